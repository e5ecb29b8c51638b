/*
 * Shows a notification centre: a server-loaded list of notifications, four category buttons with
 * unread badges, a sort spinner and an edit mode for bulk deletion. initViews wires the pieces in
 * a fixed order, and the list adapter must exist before the spinner because each spinner selection
 * writes an orderType parameter into that adapter and reloads it. Each list row is a JSONObject
 * held by the adapter. Edit mode adds a radioChecked key to every row, the row binder reads that
 * key to show and tick the delete box, and leaving edit mode removes it. Every network call posts
 * JSON carrying source "2", memNum and deviceToken, and read-marking and deletion use the
 * notificationId taken from the rows.
 */
package com.meldaro.payeasystore.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.FunctionFilter
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityNotificationCenterBinding
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.adapter.FieldMap
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.transformer.BaseAnimation
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 通知中心 Activity
 * 負責顯示通知列表和管理通知的編輯、刪除功能
 */
@AndroidEntryPoint
class NotificationCenterActivity : Hilt_NotificationCenterActivity<ActivityNotificationCenterBinding>() {

    /**
     * Holds the loaded rows as JSONObjects; list clicks, edit mode, select-all and delete all read
     * and change these objects in place.
     */
    private lateinit var adapter: NetJSONAdapter
    /**
     * Flipped only by switchEditMode; row binding and onResume read it.
     */
    private var isEditing = false
    /**
     * Used only for the delete confirmation.
     */
    private var dialoger: IDialog? = null
    /**
     * Normal-mode row handler, kept in a field so switchEditMode can put it back after edit mode
     * installs a checkbox toggler.
     */
    private lateinit var listClick: AdapterView.OnItemClickListener
    /**
     * Supplies memNum and deviceToken for every request. It is set in initViews, so nothing that
     * reads it may run before that.
     */
    private lateinit var app: BaseApplication

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityNotificationCenterBinding {
        return ActivityNotificationCenterBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, which is why this comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun setUI() {
        setupSystemBars()
        initViews()
    }


    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
    }

    /**
     * 設定系統狀態列空間高度
     */
    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root, // 传递整个布局作为 constraintLayout
            binding.topSpace, // 顶部
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace, // 底部
            getColor(R.color.white_ffffff)
        )
    }


    /**
     * 初始化所有 Views 和相關設定
     */
    private fun initViews() {
        dialoger = DialogImpl()
        // Must be set before setupAdapter and GetAllTypeNotificationCounts, which read memNum and
        // deviceToken from it.
        app = application as BaseApplication
        setupHeaderLayout()
        setupTypeClickListeners()
        setupOrderButton()
        // setupAdapter has to run before setupSpinner, because the spinner's selection handler
        // adds parameters to this adapter and refreshes it.
        setupAdapter()
        setupSpinner()
        setupBottomButtons()
        // Badge counts are fetched once here; after that, category clicks only clear badges
        // locally.
        GetAllTypeNotificationCounts()

    }

    /**
     * 設定Header
     */
    private fun setupHeaderLayout() {
        // Both the right image and the right text toggle edit mode; switchEditMode later rewrites
        // them for the current mode.
        binding.titleBar.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null).setDefaultTitle(null, null)
            .setCenterTitle(getString(R.string.notification_title), null)
            .setLeftImage(R.drawable.nav_arrow1_2x, {finish()})
            .setRightImage(R.drawable.nav_edit_2x, {switchEditMode()})
            .setRightText(getString(R.string.favoritestore_edit), {switchEditMode()})
    }

    /**
     * 設置通知类型点击事件
     */
    private fun setupTypeClickListeners() {
        // 0:優惠訊息 2:點數訊息 3:商品訊息 4:重大訊息
        binding.type1.setOnClickListener {
            val title =getString(R.string.point_title)
            logAnalyticsEvent("訊息種類",title)
            startNotificationListActivity(getString(R.string.point_title), "2")
            // Clears this category's badge on the spot: setCounts with "0" hides the button
            // without asking the server.
            setCounts(binding.count1,"0")

        }
        binding.type2.setOnClickListener {
            val title =getString(R.string.product_title)
            logAnalyticsEvent("訊息種類",title)
            startNotificationListActivity(getString(R.string.product_title), "3")
            setCounts(binding.count2,"0")
        }
        binding.type3.setOnClickListener {
            val title =getString(R.string.promotion_title)
            logAnalyticsEvent("訊息種類",title)
            startNotificationListActivity(getString(R.string.promotion_title), "0")
            setCounts(binding.count3,"0")
        }
        binding.type4.setOnClickListener {
            val title =getString(R.string.important_title)
            logAnalyticsEvent("訊息種類",title)
            startNotificationListActivity(getString(R.string.important_title), "4")
            setCounts(binding.count4,"0")
        }
    }

    /**
     * 設定訂單按鈕事件
     */
    private fun setupOrderButton() {
        binding.toOrder.setOnClickListener {
            logAnalyticsEvent("訊息種類", "查詢訂單明細")
            val bundle = Bundle()
            // WebViewActivity receives findId 0 together with the url below.
            bundle.putInt("findId", 0)
            bundle.putString(
                "url",
                "https://m.store.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.store.example/mobile/Member/MyOrder?sid=96960080"
            )
            startActivity(Intent(this, WebViewActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * [Analytics] 紀錄事件
     */
    private fun logAnalyticsEvent(key: String, value: String) {
        // Each call logs one event under a fixed event name, carrying a single string parameter.
        val bundle = Bundle()
        bundle.putString(key, value)
        FirebaseAnalytics.getInstance(this).logEvent("通知中心", bundle)
    }

    /**
     * 啟動通知列表 Activity
     */
    private fun startNotificationListActivity(title: String, notificationType: String) {
        // NotificationListActivity receives the display title and the category code; the codes
        // match the ones GetAllTypeNotificationCounts maps to each badge.
        startActivity(Intent(this, NotificationListActivity::class.java).putExtra("title", title)
                .putExtra("notificationType", notificationType)
            )
    }

    /**
     * 設置Adapter
     */
    private fun setupAdapter() {
        adapter = NetJSONAdapter(
            "https://eip.store.example/ThirdPartyWebServices/services/app/getNotificationList", this,
            R.layout.notification_list_item
        )
        // These base parameters go with every load. notificationType "1" is not one of the four
        // codes the category buttons use (0, 2, 3 and 4).
        adapter.addparam("deviceToken", app.deviceToken)
        adapter.addparam("memNum", app.memNum)
        adapter.addparam("source", "2")
        adapter.addparam("notificationType", "1")
        adapter.addField("time", R.id.time)
        adapter.addField("text", R.id.message)
        // Runs on each row bind. It only styles the row and returns obj unchanged.
        adapter.addField(object : FieldMap("isRead", 0) {
            override fun fix(itemV: View, position: Int, obj: Any, jo: Any): Any {
                val jsonObj = jo as JSONObject
                val iconImageView = itemV.findViewById<ImageView>(R.id.read)
                val toggleCheckBox = itemV.findViewById<CheckBox>(R.id.is_delete)
                val rlayout = itemV.findViewById<RelativeLayout>(R.id.bg)
                try {
                    // An isRead of "0" gets the notification highlight colour and any other value
                    // gets white; for example, isRead "1" makes the row white.
                    rlayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this@NotificationCenterActivity,
                            if ("0" == jsonObj.getString("isRead")) R.color.payeasy_notification else android.R.color.white
                        )
                    )
                    Glide.with(this@NotificationCenterActivity) // 上下文
                        .load(jsonObj.getString("picImgPath")) // 图片资源
                        .transition(DrawableTransitionOptions.withCrossFade())// 可选：设置加载动画
                        .into(iconImageView)
                    // Outside edit mode the box is forced unchecked, so a reused row view cannot
                    // carry over an earlier tick.
                    if (isEditing) {
                        toggleCheckBox.isChecked = "1" == jsonObj.optString("radioChecked")
                    } else {
                        toggleCheckBox.isChecked = false
                    }
                    // Visibility depends on whether the radioChecked key exists. switchEditMode
                    // adds the key on entry and removes it on exit, so the box shows only while
                    // editing.
                    toggleCheckBox.visibility =
                        if (jsonObj.isNull("radioChecked")) View.GONE else View.VISIBLE
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
                return obj
            }
        })
        // Only response code "1" yields the body.notifications array; any other code, or a failed
        // parse, falls through to null.
        adapter.setDataBulider { response ->
            if ("1" == response.code) try {
                return@setDataBulider response
                    .jSONFrom("body").getJSONArray("notifications")
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
            null
        }
        adapter.setMethod("POST").setType(DhNet.TYPE_JSON)
        // After each load, either the list or the empty-state view is shown, depending on whether
        // any rows arrived.
        adapter.setOnLoadSuccess {
            if (adapter.count == 0) {
                binding.list.visibility = View.GONE
                binding.noData.visibility = View.VISIBLE
            } else {
                binding.list.visibility = View.VISIBLE
                binding.noData.visibility = View.GONE
            }
        }
        binding.list.adapter = adapter
        setupListClickListener()
    }

    /**
     * Setup list item click listener
     */
    private fun setupListClickListener() {
        // Normal-mode click: marks the row read, tells the server, then opens the notification's
        // target.
        listClick = AdapterView.OnItemClickListener { _, view, i, _ ->
            val item = adapter.getItem(i) as JSONObject
            val map = HashMap<String, Any>()
            try {
                // The row turns white at once, and isRead becomes "1", so a later rebind through
                // the field binder keeps it white.
                view.findViewById<View>(R.id.bg).setBackgroundColor(
                    ContextCompat.getColor(
                        this@NotificationCenterActivity,
                        android.R.color.white
                    )
                )
                item.put("isRead", "1")
                map["source"] = "2"
                map["memNum"] = app.memNum
                map["deviceToken"] = app.deviceToken
                map["notificationId"] = item.getString("notificationId")
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
            // The read-marking result is ignored (doInUI is empty), and navigation goes ahead
            // without waiting for it.
            val net = DhNet("https://eip.store.example/ThirdPartyWebServices/services/app/modifyNotificationRead", map)
            net.setType(DhNet.TYPE_JSON)
            net.doPost(object : NetTask(this@NotificationCenterActivity, binding.root) {
                override fun doInUI(response: Response, transfer: Int) {
                }
            })
            // FunctionFilter builds the destination intent from the whole row object.
            startActivity(FunctionFilter(this).getIntent(item))
        }
        binding.list.onItemClickListener = listClick
    }

    /**
     * Setup order type spinner
     */
    private fun setupSpinner() {
        // This local adapter shadows the list adapter field, which is why the handler below
        // qualifies the field with this@NotificationCenterActivity.
        val adapter = ArrayAdapter.createFromResource(
            this, R.array.order_list,
            R.layout.spinner_item
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.orderSpinner.adapter = adapter
        binding.orderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Leaves edit mode before reloading, so edit state does not carry over into the
                // reloaded rows.
                if (isEditing) switchEditMode()
                // Spinner positions 0 to 3 send orderType "A", "0", "1" and "2"; for example,
                // picking position 2 reloads with orderType "1". Any other position changes
                // nothing.
                when (position) {
                    0 -> {
                        this@NotificationCenterActivity.adapter.addparam("orderType", "A")
                        this@NotificationCenterActivity.adapter.refresh()
                    }
                    1 -> {
                        this@NotificationCenterActivity.adapter.addparam("orderType", "0")
                        this@NotificationCenterActivity.adapter.refresh()
                    }
                    2 -> {
                        this@NotificationCenterActivity.adapter.addparam("orderType", "1")
                        this@NotificationCenterActivity.adapter.refresh()
                    }
                    3 -> {
                        this@NotificationCenterActivity.adapter.addparam("orderType", "2")
                        this@NotificationCenterActivity.adapter.refresh()
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Setup bottom buttons
     */
    private fun setupBottomButtons() {
        // Select-all sets radioChecked to int 1 on every row. The field binder compares optString
        // against "1", and org.json renders int 1 as "1", so every box shows ticked after the
        // rebind.
        binding.select.setOnClickListener {
            val len = adapter.count
            for (i in 0 until len) {
                try {
                    val jo = adapter.getItem(i) as JSONObject
                    jo.put("radioChecked", 1)
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
            adapter.notifyDataSetChanged()
        }
        binding.delete.setOnClickListener {
            dialoger?.showDialog(
                this,
                null,
                getString(R.string.delete_select_message)
            ) { i ->
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    // queryDelete has to read radioChecked before switchEditMode removes it, so
                    // this order matters. The delete request is asynchronous, so the list
                    // refreshes later.
                    queryDelete()
                    switchEditMode()
                }
            }
        }
    }

    /**
     * Handle delete query
     */
    private fun queryDelete() {
        val map: MutableMap<String, Any> = HashMap()
        val ja = JSONArray()
        val len = adapter.count
        for (i in 0 until len) {
            try {
                val jo = adapter.getItem(i) as JSONObject
                // getString turns the int values stored by edit mode into strings, so a ticked row
                // reads "1". A row without the key throws a JSONException.
                if ("1" == jo.getString("radioChecked")) {
                    val jo1 = JSONObject()
                    jo1.put("notificationId", jo.getString("notificationId"))
                    ja.put(jo1)
                }
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
        // When no row is ticked, no request is sent.
        if (ja.length() == 0) return
        map["data"] = ja
        map["source"] = "2"
        map["memNum"] = app.memNum
        map["deviceToken"] = app.deviceToken
        val net = DhNet("https://eip.store.example/ThirdPartyWebServices/services/app/removeNotification", map)
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this@NotificationCenterActivity,binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                // The list is reloaded whenever the response arrives; the response code is not
                // checked.
                adapter.refresh()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen always drops edit mode, which clears the ticks and restores the
        // normal click handler.
        if (isEditing) {
            switchEditMode()
        }
    }

    /**
     *取得未讀取通知則數
     */
    private fun GetAllTypeNotificationCounts() {
        // Asks for unread counts for all categories in one request.
        val map: MutableMap<String, Any> = HashMap()
        map["source"] = "2"
        map["memNum"] = app.memNum
        map["deviceToken"] = app.deviceToken
        val net = DhNet(
            "https://eip.store.example/ThirdPartyWebServices/services/app/getAllTypeUnqueriedNotificationCnt", map
        )
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this@NotificationCenterActivity, binding.root) {
                override fun doInUI(response: Response, transfer: Int) {
                    if ("1" == response.code) {
                        try {
                            val array = response.jSONFrom("body").getJSONArray("notifiCntDatas")
                            val length = array.length()
                            for (i in 0 until length) {
                                val jsonObject = array.get(i) as JSONObject
                                val notificationType = jsonObject.getString("notificationType")
                                if (notificationType != null) {
                                    // Server types map to badges the same way the click listeners
                                    // do: "2" to count1, "3" to count2, "0" to count3 and "4" to
                                    // count4. Any other type is ignored.
                                    when (notificationType) {
                                        "0" -> setCounts(
                                            binding.count3,
                                            jsonObject.getString("count")
                                        )

                                        "2" -> setCounts(
                                            binding.count1,
                                            jsonObject.getString("count")
                                        )

                                        "3" -> setCounts(
                                            binding.count2,
                                            jsonObject.getString("count")
                                        )

                                        "4" -> setCounts(
                                            binding.count4,
                                            jsonObject.getString("count")
                                        )
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                    }
                }
            })
    }


    /**
     * Shows or hides a badge button from a count string. For example, "150" shows "99+", "0" or an
     * empty string hides the button, and "7" shows "7".
     */
    internal fun setCounts(b: Button, counts: String) {
        var i = 0
        // An empty string leaves i at 0, which hides the badge.
        if (!counts.isEmpty()) try {
            i = counts.toInt()
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
        // In the display branch the raw string is used as the label, so "-3" would show "-3".
        if (i > 99) {
            b.visibility = View.VISIBLE
            b.text = String.format(Locale.getDefault(), "%d+", 99)
        } else if (i == 0) {
            b.visibility = View.GONE
        } else {
            b.visibility = View.VISIBLE
            b.text = counts
        }
    }

    /**
     * Handle edit mode switch
     */
    private fun switchEditMode() {
        // Toggles the mode first, so everything below reads the new value.
        val b = !isEditing
        isEditing = b
        val len = adapter.count
        for (i in 0 until len) {
            try {
                // On entry each row gets radioChecked 0, and the click handler is replaced by one
                // that flips the row's box and stores 1 or 0 in that row's JSON.
                if (b) {
                    val jo = adapter.getItem(i) as JSONObject
                    jo.put("radioChecked", 0)
                    binding.list.onItemClickListener =
                        AdapterView.OnItemClickListener { _, view, i1, _ ->
                            val checkBox = view.findViewById<CheckBox>(R.id.is_delete)
                            checkBox.isChecked = !checkBox.isChecked
                            try {
                                val item = adapter.getItem(i1) as JSONObject
                                item.put("radioChecked", if (checkBox.isChecked) 1 else 0)
                            } catch (e: JSONException) {
                                ExceptionHandle.ThrowRuntimeException(e)
                            }
                        }
                } else {
                    // On exit the key is removed so the field binder hides the box, and listClick
                    // is restored as the click handler.
                    val jo = adapter.getItem(i) as JSONObject
                    jo.remove("radioChecked")
                    binding.list.onItemClickListener = listClick
                }
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
        // The right text and image are rebuilt with their toggle handlers, switching between the
        // commit label with a tick icon and the edit label with the edit icon.
        binding.titleBar.setRightText(
            if (this.isEditing
            ) getString(R.string.notification_commit) else getString(R.string.favoritestore_edit),
            { this.switchEditMode() })
        binding.titleBar.setRightImage(
            if (this.isEditing) R.drawable.nav_tick12x else R.drawable.nav_edit_2x
        ) { this.switchEditMode() }
        // Rebinds every row so the field binder applies the new checkbox visibility and ticks.
        adapter.notifyDataSetChanged()
        // While editing, the four category buttons are hidden. binding.bottom is passed to
        // startTranslate with true on entry and false on exit.
        if (this.isEditing) {
            binding.type1.visibility = View.GONE
            binding.type2.visibility = View.GONE
            binding.type3.visibility = View.GONE
            binding.type4.visibility = View.GONE
            BaseAnimation.startTranslate(binding.bottom, 3, true)
        } else {
            binding.type1.visibility = View.VISIBLE
            binding.type2.visibility = View.VISIBLE
            binding.type3.visibility = View.VISIBLE
            binding.type4.visibility = View.VISIBLE
            BaseAnimation.startTranslate(binding.bottom, 3, false)
        }
    }
}
