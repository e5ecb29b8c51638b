/*
 * Shows a paged list of notifications loaded by POST, opens a tapped notification and marks it
 * read on the server, and offers an edit mode where several rows can be selected and deleted.
 * initViews builds the NetJSONAdapter with its request parameters, field mappers and response
 * parser, binds it to the XListView, wires the listeners and then starts the first load. On each
 * load, onLoadSuccess switches between the list and the empty view and stops whichever indicator
 * actionType names. isEditing and each item's radioChecked value are shared by the row mapper, the
 * select and delete buttons, queryDelete and switchEditMode, which also swaps the list's click
 * listener between normal and selection behaviour.
 */
package com.meldaro.payeasystore.ui.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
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
import com.meldaro.payeasystore.databinding.ActivityNotificationListBinding
import com.meldaro.payeasystore.util.SystemBarHelper
import com.pelvevik.frame.adapter.FieldMap
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.pelvevik.frame.util.ToolsUtil
import com.calvatra.comm.transformer.BaseAnimation
import com.calvatra.comm.view.HeaderLayout
import com.calvatra.comm.view.xlist.XListView
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class NotificationListActivity :
    Hilt_NotificationListActivity<ActivityNotificationListBinding>() {

    /**
     * Supplies the inflate reference behind binding, so every binding access in this class depends
     * on it.
     */
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityNotificationListBinding =
        ActivityNotificationListBinding::inflate

    /**
     * True while rows are selectable; only switchEditMode flips it, and the row mapper reads it to
     * show or hide the checkboxes.
     */
    var isEditing = false
    /**
     * Set in initViews and dereferenced with !! by setupAdapter, the click handler and
     * queryDelete, so none of those may run before initViews.
     */
    private var app: BaseApplication? = null
    lateinit var adapter: NetJSONAdapter
    /**
     * Normal-mode click handler, kept so switchEditMode can put it back when edit mode ends.
     */
    private var listClick: AdapterView.OnItemClickListener? = null
    /**
     * 0 for a refresh, 1 for a load-more; onLoadSuccess reads it to stop the matching indicator.
     */
    private var actionType = 0
    private lateinit var dialoger: IDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because Android rejects window feature requests once content
        // has been added.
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

    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace,
            getColor(R.color.white_ffffff)
        )
    }

    private fun initViews() {
        dialoger = DialogImpl()
        app = application as BaseApplication
        // Order matters: app is assigned before setupAdapter reads it, the adapter exists before
        // setupListView binds it, and refresh comes last so the first result meets ready
        // listeners.
        setupHeaderLayout()
        setupAdapter()
        setupListView()
        setupBottomButtons()
        adapter.refresh()
    }

    private fun setupHeaderLayout() {
        // May be null when the extra is absent; it is passed to the header as is.
        val title: String? = intent.getStringExtra("title")
        val activity = this
        binding.titleBar.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setDefaultTitle(null, null)
            .setCenterTitle(title, null)
            .setLeftImage(R.drawable.nav_arrow1_2x) { activity.finish() }
            .setRightImage(R.drawable.nav_edit_2x) {
                // The edit icon and the edit text both toggle edit mode; switchEditMode later
                // replaces both handlers.
                activity.switchEditMode()
            }
            .setRightText(getString(R.string.favoritestore_edit)) {
                activity.switchEditMode()
            }
    }

    private fun setupAdapter() {
        // Sent unchanged as a request parameter, null included.
        val notificationType: String? = intent.getStringExtra("notificationType")
        adapter = NetJSONAdapter(
            "https://api.store.example/ThirdPartyWebServices/services/app/getNotificationList",
            this,
            R.layout.notification_list_item
        )
        // These parameters go with every page request the adapter makes.
        adapter.addparam("deviceToken", app!!.deviceToken)
        adapter.addparam("memNum", app!!.memNum)
        adapter.addparam("notificationType", notificationType)
        adapter.addparam("source", "2")
        // Maps JSON keys to view ids, so time and text are copied straight into each row.
        adapter.addField("time", R.id.time)
        adapter.addField("text", R.id.message)
        // This mapper is used for its side effects on the row view and returns obj unchanged:
        // unread rows ("0") get the notification colour, the others white; picImgPath is loaded
        // into the icon; the checkbox is set up.
        adapter.addField(object : FieldMap("isRead", 0) {
            override fun fix(itemV: View, position: Int, obj: Any, jo: Any): Any {
                val item = jo as JSONObject
                val view = itemV.findViewById<ImageView>(R.id.read)
                val box = itemV.findViewById<CheckBox>(R.id.is_delete)
                val layout = itemV.findViewById<RelativeLayout>(R.id.bg)
                try {
                    layout.setBackgroundColor(
                        ContextCompat.getColor(
                            this@NotificationListActivity,
                            if ("0" == item.getString("isRead")) R.color.payeasy_notification
                            else android.R.color.white
                        )
                    )
                    Glide.with(this@NotificationListActivity)
                        .load(item.getString("picImgPath"))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(view)
                    // The checkbox mirrors radioChecked only in edit mode; otherwise it is forced
                    // unchecked and hidden, so an item holding radioChecked 1 shows nothing
                    // outside edit mode.
                    if (this@NotificationListActivity.isEditing) {
                        box.isChecked = "1" == item.optString("radioChecked")
                    } else {
                        box.isChecked = false
                    }
                    box.visibility =
                        if (this@NotificationListActivity.isEditing) View.VISIBLE else View.GONE
                } catch (e: JSONException) {
                    // A row missing isRead or picImgPath ends up here.
                    ExceptionHandle.ThrowRuntimeException(e)
                }
                return obj
            }
        })
        // Only code "1" yields the body.notifications array; any other code, or a parse failure
        // after ExceptionHandle returns, falls through to null.
        adapter.setDataBulider { response ->
            if ("1" == response.code) {
                try {
                    return@setDataBulider response.jSONFrom("body").getJSONArray("notifications")
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
            null
        }
        adapter.setMethod("POST").setType(DhNet.TYPE_JSON)
        val activity = this
        adapter.setOnLoadSuccess {
            // An empty result hides the list and shows the no-data view.
            if (activity.adapter.count == 0) {
                activity.binding.list.visibility = View.GONE
                activity.binding.noData.visibility = View.VISIBLE
            } else {
                activity.binding.list.visibility = View.VISIBLE
                activity.binding.noData.visibility = View.GONE
            }
            // A load-more stops the footer indicator; a refresh also stamps the current time as
            // the last refresh time.
            if (activity.actionType == 1) {
                activity.binding.list.stopLoadMore()
            } else {
                activity.binding.list.setRefreshTime(ToolsUtil.getNowFormatTime(0))
                activity.binding.list.stopRefresh()
            }
            activity.binding.list.setPullLoadEnable(activity.adapter.hasMore())
        }
    }

    private fun setupListView() {
        binding.list.setAdapter(adapter)
        setupListClickListener()
        setupListViewListener()
        // Only pull-to-refresh is enabled at start; onLoadSuccess switches load-more on while more
        // pages remain.
        binding.list.setPullLoadEnable(false)
        binding.list.setRefreshTime(ToolsUtil.getNowFormatTime(0))
    }

    private fun setupListClickListener() {
        val activity = this
        listClick =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View, position: Int, id: Long ->
                val obj = activity.adapter.getItem(position - 1) as JSONObject
                // The notification opens before the read check, so items already read still open.
                activity.startActivity(FunctionFilter(activity).getIntent(obj))
                val map: MutableMap<String, Any?> = HashMap()
                try {
                    // Items already read send no request.
                    if ("1" == obj.getString("isRead")) {
                        return@OnItemClickListener
                    }
                    view.findViewById<View>(R.id.bg).setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            android.R.color.white
                        )
                    )
                    // Marking the JSON locally keeps the white background when the row is rebound.
                    obj.put("isRead", "1")
                    map["source"] = "2"
                    map["memNum"] = activity.app!!.memNum
                    map["deviceToken"] = activity.app!!.deviceToken
                    map["notificationId"] = obj.getString("notificationId")
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
                val net = DhNet(
                    "https://api.store.example/ThirdPartyWebServices/services/app/modifyNotificationRead",
                    map
                )
                net.setType(DhNet.TYPE_JSON)
                // The response is not used; the row stays marked read locally whatever the server
                // answers.
                net.doPost(object : NetTask(activity, activity.binding.root) {
                    override fun doInUI(response: Response, transfer: Int) {
                    }
                })
            }
        binding.list.setOnItemClickListener(listClick)
    }

    private fun setupListViewListener() {
        binding.list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Leaving edit mode after a reload clears any selections held on the old items.
                actionType = 0
                adapter.refresh()
                if (isEditing) {
                    switchEditMode()
                }
            }

            override fun onLoadMore() {
                // Uses actionType 1 so onLoadSuccess stops the load-more footer instead of the
                // refresh header.
                actionType = 1
                adapter.showNext()
                if (isEditing) {
                    switchEditMode()
                }
            }
        })
    }

    private fun setupBottomButtons() {
        val activity = this
        binding.select.setOnClickListener { view: View? ->
            val count = activity.adapter.count
            // Select-all sets radioChecked to 1 on every loaded item; notifyDataSetChanged then
            // makes the mapper tick every checkbox.
            for (i in 0 until count) {
                try {
                    (activity.adapter.getItem(i) as JSONObject).put("radioChecked", 1)
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
            activity.adapter.notifyDataSetChanged()
        }
        binding.delete.setOnClickListener { view: View? ->
            activity.dialoger.showDialog(
                activity,
                null,
                activity.getString(R.string.delete_select_message)
            ) { which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // queryDelete must run before switchEditMode, which resets every radioChecked
                    // to 0; in the other order no id would be collected.
                    activity.queryDelete()
                    activity.switchEditMode()
                }
            }
        }
    }

    // 删除查询
    private fun queryDelete() {
        val map: MutableMap<String, Any?> = HashMap()
        val array = JSONArray()
        val count = adapter.count
        // radioChecked is stored as the number 1, and getString turns it into "1", so the string
        // comparison matches checked items.
        for (i in 0 until count) {
            try {
                val obj: JSONObject = adapter.getItem(i) as JSONObject
                if ("1" == obj.getString("radioChecked")) {
                    val deleteObj = JSONObject()
                    deleteObj.put("notificationId", obj.getString("notificationId"))
                    array.put(deleteObj)
                }
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
        // With nothing selected no delete request is sent.
        if (array.length() == 0) {
            return
        }
        // Each entry in data holds only a notificationId.
        map["data"] = array
        map["source"] = "2"
        map["memNum"] = app!!.memNum
        map["deviceToken"] = app!!.deviceToken
        val net = DhNet(
            "https://api.store.example/ThirdPartyWebServices/services/app/removeNotification",
            map
        )
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                // Reloads the list after the delete call answers, whatever the response holds.
                adapter.refresh()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen always leaves edit mode, clearing selections.
        if (isEditing) {
            switchEditMode()
        }
    }

    // 切换编辑模式
    private fun switchEditMode() {
        // 编辑模式切换
        isEditing = !isEditing
        // Every loaded item's radioChecked is reset to 0 both when entering and when leaving edit
        // mode.
        val count = adapter.count
        for (i in 0 until count) {
            try {
                if (isEditing) {
                    val item = adapter.getItem(i) as JSONObject
                    item.put("radioChecked", 0)
                    val activity = this
                    binding.list.setOnItemClickListener(
                        object : AdapterView.OnItemClickListener {
                            override fun onItemClick(
                                parent: AdapterView<*>?,
                                view: View,
                                position: Int,
                                id: Long
                            ) {
                                // The edit-mode tap toggles the checkbox and stores the result, so
                                // tapping an unchecked row at position 2 sets item 1's
                                // radioChecked to 1.
                                val box = view.findViewById<CheckBox>(R.id.is_delete)
                                box.isChecked = !box.isChecked
                                try {
                                    val item =
                                        activity.adapter.getItem(position - 1) as JSONObject
                                    item.put("radioChecked", if (box.isChecked) 1 else 0)
                                } catch (e: JSONException) {
                                    ExceptionHandle.ThrowRuntimeException(e)
                                }
                            }
                        }
                    )
                } else {
                    val item = adapter.getItem(i) as JSONObject
                    item.put("radioChecked", 0)
                    // Restores the normal handler that opens notifications and marks them read.
                    binding.list.onItemClickListener = listClick
                }
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
        // 设置编辑状态下标按钮文字
        binding.titleBar.setRightText(
            getString(if (isEditing) R.string.notification_commit else R.string.favoritestore_edit)
        ) { view: View? -> switchEditMode() }
        // Both title-bar handlers are registered again on every toggle, with the text and icon
        // showing which mode a tap will enter.
        binding.titleBar.setRightImage(if (isEditing) R.drawable.nav_tick12x else R.drawable.nav_edit_2x) { view: View? -> switchEditMode() }
        adapter.notifyDataSetChanged()
        // Animates the bottom button bar, passing isEditing to pick the direction.
        BaseAnimation.startTranslate(binding.bottom, 3, isEditing)
    }
}
