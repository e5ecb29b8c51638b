/*
 * Shows one store review followed by its paged messages, and lets the user post or delete
 * messages, delete the review and toggle a like on it. Setup reads the review JSON and its flags
 * from the launching intent, then a NetJSONAdapter posts for message pages. Its data builder puts
 * the review at the top of the first page and holds each later page back in preloadData until the
 * list asks for more. One field binder draws both row kinds, telling a review from a message by
 * whether msgNum is present. Posting, deleting and liking each call the server and then adjust
 * local counters, which takeDataBack writes into the result intent for the caller.
 */
package com.meldaro.payeasystore.ui.appraise

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityCommentaryDetailBinding
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.adapter.FieldMap
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.pelvevik.frame.util.ToolsUtil
import com.pelvevik.frame.util.ViewUtil
import com.calvatra.comm.view.HeaderLayout
import com.calvatra.comm.view.xlist.XListView

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class CommentaryDetailActivity : Hilt_CommentaryDetailActivity<ActivityCommentaryDetailBinding>() {

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityCommentaryDetailBinding {
        return ActivityCommentaryDetailBinding::inflate
    }


    private val dialoger: IDialog = DialogImpl()
    /**
     * The adapter's data builder posts to this handler when a prefetched page comes back empty,
     * which switches off pull-up loading on the main looper.
     */
    private val disableLoadMore = MyHandler(this)
    lateinit var user: User
    private var data: JSONObject? = null
    /**
     * Like count of the review and whether this user liked it. Both start from the intent's review
     * JSON, change when the like button is toggled, and go back to the caller through
     * takeDataBack.
     */
    private var totalGoodRows = 0
    /**
     * Message count reported back to the caller: addMessage adds one and deleteMessage subtracts
     * one.
     */
    var totalMsgRows = 0
    private var isPushGood = 0
    /**
     * Row position passed in by the caller, or -1 if none was passed. It is returned unchanged so
     * the caller can find the row to update or remove.
     */
    var dataPosition = 0
    private var psgNum: String? = null
    /**
     * "1" hides the like and reply area and the message input row. "2" is required before the
     * review's delete button can appear.
     */
    var psgStatus: String? = null
    private var storeName: String? = null
    /**
     * Pictures of the review row. The field is set when that row is bound, and the thumbnail click
     * listeners read it at click time, not when they are created.
     */
    var picImgDatas: JSONArray? = null
    /**
     * 0 for a refresh and 1 for a load-more. onLoadSuccess uses it to decide whether to stop the
     * header or the footer.
     */
    private var actionType = 0
    /**
     * False while the first page is built, so the data builder puts the review in front of it.
     * True for pages fetched after that.
     */
    private var isQueryMoreData = false
    /**
     * The next page, fetched ahead of time and held until onLoadMore adds it to the adapter.
     */
    private var preloadData: JSONArray? = null
    var adapter: NetJSONAdapter? = null
    /**
     * True while a page is being fetched or held ahead of the user's scroll. The data builder
     * reads it, and onLoadSuccess and onLoadMore flip it.
     */
    private var preload = false

    /**
     * Holds the activity only through a weak reference, so a queued message does not keep a
     * finished activity alive. If the activity has been collected, the message does nothing.
     */
    private class MyHandler(activity: CommentaryDetailActivity) : Handler(Looper.getMainLooper()) {
        private val commentaryDetailActivityWeakReference: WeakReference<CommentaryDetailActivity>

        init {
            commentaryDetailActivityWeakReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val commentaryDetailActivity = commentaryDetailActivityWeakReference.get()
            commentaryDetailActivity?.setNoMoreData()
        }
    }

    private fun setNoMoreData() {
        binding.list.setPullLoadEnable(false)
    }

    /**
     * The order matters. initData fills user, psgNum and storeName before the header and the
     * adapter read them. setupListView comes last because it attaches the adapter and starts the
     * first request.
     */
    public override fun setUI() {
        setupSystemBars()
        initData()
        initViews()
        setupEventListeners()
        setupAdapter()
        setupListView()
    }


    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
    }

    /**
     * Fills the top spacer with the orange colour and the bottom spacer with white, leaving room
     * for the system bars.
     */
    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace,
            getColor(R.color.white_ffffff)
        )
    }

    private fun initData() {
        user = UserInfo.getUser()
        try {
            val stringExtra = intent.getStringExtra("data")
            // Without a data extra, data stays null: the counts fall back to 0 and psgNum stays
            // null, which the request builders send as an empty string.
            if (null != stringExtra) {
                data = JSONObject(stringExtra)
            }
            // getInt and getString throw JSONException for a missing or non-numeric key. The throw
            // jumps to the catch below, and every assignment after the failing one is skipped.
            totalGoodRows = data?.getInt("totalGoodRows") ?: 0
            totalMsgRows = data?.getInt("totalMsgRows") ?: 0
            isPushGood = data?.getInt("isPushGood") ?: 0
            dataPosition = intent.getIntExtra("position", -1)
            psgStatus = intent.getStringExtra("psgStatus")
            psgNum = data?.getString("psgNum")
            storeName = intent.getStringExtra("storeName")
        } catch (e: JSONException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }


    private fun initViews() {
        // storeName from initData becomes the centre title, and the left arrow closes the screen.
        binding.headerLayout.init(HeaderLayout.HeaderStyle.DEFAULT_TITLE_2)
            .setCenterFindText(false, null, null)
            .setDefaultTitle(null, null)
            .setCenterTitle(storeName, null)
            .setLeftImage(R.drawable.nav_arrow1_2x) { finish() }
            .setRightText(null, null)

        // The caller can open the screen with the message input already focused.
        if (intent.getBooleanExtra("openKeyboard", false)) {
            binding.input.requestFocus()
        }
    }


    private fun setupEventListeners() {
        binding.send.setOnClickListener(View.OnClickListener {
            // An empty input is refused with an information dialog instead of being sent.
            // Whitespace-only text is not empty and is still sent.
            if (binding.input.text.toString().isEmpty()) {
                dialoger.showDialogYes(
                    this@CommentaryDetailActivity,
                    null,
                    getString(R.string.not_post_message),
                    null
                )
                return@OnClickListener
            }
            addMessage()
        })
    }

    private fun setupAdapter() {
        // Each adapter request posts the user's device token, member number, source "2" and psgNum
        // to the message list service.
        adapter = NetJSONAdapter(
            "https://api.shop.example/ThirdPartyWebServices/services/storegrade/getStoreGradeMsgList",
            this,
            R.layout.item_commentary_detail,
        )

        adapter?.addparam("deviceToken", user.deviceToken)
        adapter?.addparam("memNum", user.memNum)
        adapter?.addparam("source", "2")
        adapter?.addparam("psgNum", psgNum ?: "")
        adapter?.setPageNo(2)
        adapter?.setMethod("POST")?.setType(DhNet.TYPE_JSON)
        adapter?.setOnLoadSuccess {

            // After a load-more, pull-up stays enabled only while the adapter reports more pages.
            // After a refresh, it is enabled once at least 10 rows are shown. The review row
            // counts, so the review plus 9 messages makes 10 and enables it.
            if (actionType == 1) {
                binding.list.stopLoadMore()
                binding.list.setPullLoadEnable(adapter?.hasMore() ?: false)
            } else {
                binding.list.setRefreshTime(
                    ToolsUtil.getNowFormatTime(0)
                )
                binding.list.stopRefresh()
                binding.list.setPullLoadEnable(
                    (adapter?.count ?: 0) >= 10
                )
            }

            // When no page is held in reserve, the next page is fetched at once. isQueryMoreData
            // and preload both become true, so the data builder stores that page in preloadData.
            // If that fetch also ends here, preload is already true, so no further request is
            // chained.
            if (!preload) {
                isQueryMoreData = true
                preload = true
                adapter?.showNext()
            }
        }

        // Turns each response into rows, and any code other than "1" gives null. On the first page
        // (isQueryMoreData false) the review goes in front of the messages. On a prefetch (both
        // flags true) the page goes to preloadData and null is returned. On a page requested by
        // onLoadMore (preload false) the messages are returned as they are.
        adapter?.setDataBulider {
            if ("1" == it.code) {
                try {
                    if (isQueryMoreData) {
                        if (preload) {
                            preloadData = it.jSONFrom("body").getJSONArray("msgDatas")
                            adapter?.isShowNotMore = false
                            // An empty prefetched page means there are no more messages, so the
                            // handler turns off pull-up loading.
                            if (preloadData?.length() == 0) {
                                disableLoadMore.sendEmptyMessage(0)
                            }
                        } else {
                            return@setDataBulider it.jSONFrom("body").getJSONArray("msgDatas")
                        }
                    } else {
                        val jsonArray = it.jSONFrom("body").getJSONArray("msgDatas")
                        return@setDataBulider addOtherMsg(jsonArray)
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
            return@setDataBulider null
        }

        //评价内容的展示
        adapter?.addField(object : FieldMap("memImgPath", 0) {
            // Binds both row kinds. A row with msgNum is a message and shows layout kind2. A row
            // without it is the review added by addOtherMsg and shows kind1. The return value is
            // null in every case.
            override fun fix(itemV: View, position: Int, o: Any?, jo: Any?): Any? {
                val jsonObject = jo as JSONObject
                try {
                    if (!jsonObject.isNull("msgNum")) {
                        itemV.findViewById<View>(R.id.kind1).visibility = View.GONE
                        itemV.findViewById<View>(R.id.kind2).visibility = View.VISIBLE
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.message_header_photo),
                            jsonObject.getString("memImgPath"),
                            this@CommentaryDetailActivity
                        )
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.msg_nickname),
                            jsonObject.getString("nickname"),
                            this@CommentaryDetailActivity
                        )
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.msg_content),
                            jsonObject.getString("msgContent"),
                            this@CommentaryDetailActivity
                        )
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.msg_date),
                            jsonObject.getString("createDate"),
                            this@CommentaryDetailActivity
                        )

                        // 留言的删除按钮
                        setupMessageDeleteButton(itemV, jsonObject)
                    } else {
                        // Stores the review's picture list in the shared field before setupImages
                        // and the thumbnail click listeners read it.
                        picImgDatas = jsonObject.getJSONArray("picImgDatas")
                        itemV.findViewById<View>(R.id.kind1).visibility = View.VISIBLE
                        itemV.findViewById<View>(R.id.kind2).visibility = View.GONE
                        Glide.with(this@CommentaryDetailActivity)
                            .load(jsonObject.getString("memImgPath"))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(itemV.findViewById<ImageView>(R.id.header_photo))
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.content),
                            jsonObject.getString("content"),
                            this@CommentaryDetailActivity
                        )
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.nickname),
                            jsonObject.getString("nickname"),
                            this@CommentaryDetailActivity
                        )
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.score),
                            jsonObject.getString("psgScoreImgPath"),
                            this@CommentaryDetailActivity
                        )
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.avg),
                            jsonObject.getString("avgConsumeMsg"),
                            this@CommentaryDetailActivity
                        )
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.date),
                            jsonObject.getString("saveDate"),
                            this@CommentaryDetailActivity
                        )
                        ViewUtil.bindView(
                            itemV.findViewById(R.id.good_counts),
                            jsonObject.getString("totalGoodRows"),
                            this@CommentaryDetailActivity
                        )

                        // psgStatus 为 "1" 时隐藏操作区和点赞计数
                        if (psgStatus == "1") {
                            itemV.findViewById<View>(R.id.action).visibility = View.GONE
                            itemV.findViewById<View>(R.id.good_counts_label).visibility =
                                View.GONE
                            itemV.findViewById<View>(R.id.good_counts).visibility = View.GONE
                            // msgRow belongs to the activity, not to the row, so binding the
                            // review also hides the message input for the whole screen.
                            binding.msgRow.visibility = View.GONE
                        }

                        // 评价的删除按钮
                        setupDeleteButton(itemV, jsonObject)

                        // 评价的回复
                        setupMessageButton(itemV)

                        // 评价的点赞按钮
                        setupGoodButton(itemV, jsonObject)

                        // 评价图片
                        setupImages(itemV)
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
                return null
            }
        })
    }


    /**
     * The review's delete button appears only when psgStatus is "2" and the review's isCanDelete
     * is "1". The positive dialog button calls deletePost, and any other button does nothing.
     */
    fun setupDeleteButton(itemV: View, jsonObject: JSONObject) {
        val delete = itemV.findViewById<Button>(R.id.delete)
        if ("2" == psgStatus && "1" == jsonObject.getString("isCanDelete")) {
            delete.visibility = View.VISIBLE
            delete.setOnClickListener {
                dialoger.showDialog(this, null, getString(R.string.delete_post_message)
                ) { which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        deletePost()
                    }
                }
            }
        } else {
            delete.visibility = View.GONE
        }
    }

    fun setupMessageButton(itemV: View) {
        val message = itemV.findViewById<ImageButton>(R.id.message)
        message.setOnClickListener {
            binding.input.requestFocus()

            // Focuses the shared input and asks for the keyboard; the flag 1 is
            // InputMethodManager.SHOW_IMPLICIT.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.input, 1)
        }
    }

    /**
     * The button's selected state mirrors isPushGood in the row JSON. A tap flips it and writes
     * the new value back into that JSON, so the next bind of this row shows the same state. It
     * then updates the shown count and the totals, and finally tells the server.
     */
    fun setupGoodButton(itemV: View, jsonObject: JSONObject) {
        val push = itemV.findViewById<ImageButton>(R.id.push)
        push.isSelected = "1" == jsonObject.getString("isPushGood")
        push.setOnClickListener {
            (it).isSelected = !it.isSelected
            try {
                jsonObject.put("isPushGood", if (push.isSelected) "1" else "0")
            } catch (e1: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e1)
            }
            //同步计数然后提交服务器
            val goodCounts = itemV.findViewById<TextView>(R.id.good_counts)
            editGoodCounts(it, goodCounts)
            try {
                jsonObject.put("totalGoodRows", goodCounts.text.toString().toInt())
            } catch (e1: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e1)
            }
            modifyGoodStatus(it.isSelected)
        }
    }

    /**
     * All four thumbnails are hidden first, so a bound view never keeps slots from earlier data,
     * and then up to four are shown. With 6 pictures, min(6,4)-1 = 3, so slots 0 to 3 are filled.
     * With 2 pictures, slots 0 and 1 are filled. With no pictures the range is 0..-1, which is
     * empty.
     */
    fun setupImages(itemV: View) {
        itemV.findViewById<View>(R.id.im1).visibility = View.GONE
        itemV.findViewById<View>(R.id.im2).visibility = View.GONE
        itemV.findViewById<View>(R.id.im3).visibility = View.GONE
        itemV.findViewById<View>(R.id.im4).visibility = View.GONE

        for (i in 0..min(picImgDatas?.length() ?: 0, 4) - 1) {
            when (i) {
                0 -> setupImage(itemV, R.id.im1, i)
                1 -> setupImage(itemV, R.id.im2, i)
                2 -> setupImage(itemV, R.id.im3, i)
                3 -> setupImage(itemV, R.id.im4, i, true)
            }
        }
    }

    /**
     * Every slot but the last opens the photo pager at its own index and loads that picture's
     * littlePicImgPath thumbnail. The fourth slot (isLast) instead opens the album screen with the
     * whole picture list, which includes any pictures beyond the four slots.
     */
    private fun setupImage(itemV: View, imageId: Int, position: Int, isLast: Boolean = false) {
        val imageView = itemV.findViewById<ImageView>(imageId)
        imageView.visibility = View.VISIBLE

        if (isLast) {
            imageView.setOnClickListener {
                startActivity(Intent(
                    this@CommentaryDetailActivity,
                    AlbumsMoreActivity::class.java
                )
                    .putExtra("picImgDatas", picImgDatas.toString())
                    .putExtra("storeName", storeName)
                    .putExtra("page_type", "SINGLE"))
            }
        } else {
            imageView.setOnClickListener {
                startActivity(
                    Intent(this@CommentaryDetailActivity, PhotoPageActivity::class.java)
                        .putExtra("picImgDatas", picImgDatas.toString())
                        .putExtra("position", position)
                )
            }
            try {
                Glide.with(this@CommentaryDetailActivity)
                    .load(picImgDatas?.getJSONObject(position)?.getString("littlePicImgPath"))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
    }

    /**
     * Captures this row's msgNum at bind time, so a confirmed delete sends the number of the
     * message whose button was tapped. The button shows only when the row's isCanDelete is "1".
     */
    fun setupMessageDeleteButton(itemV: View, jsonObject: JSONObject) {
        val pmsg = itemV.findViewById<Button>(R.id.message_delete)
        val currentMsgNum = jsonObject.getString("msgNum")
        if ("1" == jsonObject.getString("isCanDelete")) {
            pmsg.visibility = View.VISIBLE
            pmsg.setOnClickListener {
                dialoger.showDialog(this, null, getString(R.string.delete_message)
                ) { which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        deleteMessage(currentMsgNum)
                    }
                }
            }
        } else {
            pmsg.visibility = View.GONE
        }
    }


    /**
     * Attaches the adapter and turns both pull gestures off. onLoadSuccess turns load-more back on
     * after the first page arrives, and the closing refresh sends the first request.
     */
    private fun setupListView() {
        binding!!.list.setAdapter(adapter)
        binding!!.list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // actionType 0 makes onLoadSuccess stop the refresh header and recheck the row
                // count. Clearing preload lets the next success start a fresh prefetch.
                actionType = 0
                adapter?.refresh()
                preload = false
            }

            // Acts only when a page is held. The held rows are added and shown at once, and
            // showNext asks for the following page, which the builder returns directly because
            // preload is now false. With nothing held, the gesture does nothing here.
            override fun onLoadMore() {
                actionType = 1
                if (preload && preloadData != null) {
                    preload = false
                    binding!!.list.stopLoadMore()
                    adapter?.addAll(preloadData)
                    preloadData = null
                    adapter?.notifyDataSetChanged()
                    adapter?.showNext()
                }
            }
        })
        binding!!.list.setRefreshTime(ToolsUtil.getNowFormatTime(0))
        binding!!.list.setPullRefreshEnable(false)
        binding!!.list.setPullLoadEnable(false)
        adapter?.refresh()
    }

    /**
     * Rebuilds the result after every count change, so whenever the screen closes the caller gets
     * the latest message count, like count, like flag and its own row position.
     */
    fun takeDataBack() {
        val data = Intent()
        data.putExtra("totalMsgRows", totalMsgRows)
        data.putExtra("totalGoodRows", totalGoodRows)
        data.putExtra("position", dataPosition)
        data.putExtra("isPushGood", isPushGood)
        setResult(RESULT_OK, data)
    }

    /*
	 * 修改点赞计数
	 */
    private fun editGoodCounts(v: View?, GoodCounts: TextView) {
        // Moves the shown number one step in the direction of the new state. When selected, "5"
        // becomes 6 and totalGoodRows rises by one; when unselected, "6" becomes 5. The shown text
        // must be a plain integer for toInt.
        if (v!!.isSelected) {
            val new_good_row = GoodCounts.text.toString().toInt() + 1
            GoodCounts.text = String.format(
                Locale.getDefault(),
                "%d",
                new_good_row
            )
            totalGoodRows = totalGoodRows + 1
            isPushGood = 1
        } else {
            val new_good_row = GoodCounts.text.toString().toInt() - 1
            GoodCounts.text = String.format(
                Locale.getDefault(),
                "%d",
                new_good_row
            )
            totalGoodRows = totalGoodRows - 1
            isPushGood = 0
        }
        takeDataBack()
    }

    /**
     * 把主信息插入到集合的最顶部
     * @param msgDatas
     * @return
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun addOtherMsg(msgDatas: JSONArray): JSONArray {
        // Builds a new array with the review from the intent first and then every message of the
        // page, so the review is row 0 of the list. A page of 3 messages gives 4 rows. With no
        // review JSON, only the messages are returned.
        val jsonArray = JSONArray()
        if (null != data) {
            jsonArray.put(data)
        }
        val length = msgDatas.length()
        for (i in 0 until length) {
            jsonArray.put(msgDatas.getJSONObject(i))
        }
        return jsonArray
    }

    /**
     * 增加一个评论
     */
    private fun addMessage() {
        // Sends the typed text. On result "1", a row is built locally from the user's profile, the
        // same text and the current time, instead of reloading the list.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["source"] = "2"
        params["memNum"] = user.memNum
        params["psgNum"] = psgNum ?: ""
        params["deviceToken"] = user.deviceToken
        params["msgContent"] = binding.input.text.toString()
        val addMessage = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/storegrade/createStoreGradeMsg",
            params
        )
        addMessage.setType(DhNet.TYPE_JSON)
        addMessage.doPostInDialog(object : NetTask(this@CommentaryDetailActivity, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                // 评论时间格式
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                try {
                    val jsonObject = response.jSON()
                    if ("1" == jsonObject.getString("result")) {
                        val obj = JSONObject()
                        obj.put("memImgPath", user.memberImageUrl)
                        obj.put("nickname", user.nickname)
                        // Reads the input before it is cleared a few steps later; clearing it
                        // first would store an empty message in the row.
                        obj.put("msgContent", binding.input.text.toString())
                        obj.put("createDate", simpleDateFormat.format(Date()))
                        // The msgNum from the response body lets the new row be deleted, and
                        // isCanDelete "1" shows its delete button.
                        obj.put("msgNum", response.jSONFrom("body").getString("msgNum"))
                        obj.put("isCanDelete", "1")
                        adapter?.add(obj)
                        binding.input.setText("")
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.input.getWindowToken(), 0)
                        totalMsgRows = totalMsgRows + 1
                        takeDataBack()
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        })
    }

    /**
     * The removal service takes a data array holding one object with psgNum, next to the usual
     * user fields.
     */
    private fun deletePost() {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["source"] = "2"
        params["memNum"] = user.memNum
        params["deviceToken"] = user.deviceToken

        val jsonArray = JSONArray()
        val obj = JSONObject()
        try {
            obj.put("psgNum", psgNum)
        } catch (e: JSONException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
        jsonArray.put(obj)
        params["data"] = jsonArray
        val deletePost = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/storegrade/removeStoreGrade",
            params
        )
        deletePost.setType(DhNet.TYPE_JSON)
        deletePost.doPost(object : NetTask(this@CommentaryDetailActivity, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                try {
                    val jsonObject = response.jSON()
                    // On success the caller gets isDelete set to true along with the row position,
                    // and the screen closes. Any other result leaves the screen open.
                    if ("1" == jsonObject.getString("result")) {
                        val data = Intent()
                        data.putExtra("position", dataPosition)
                        data.putExtra("isDelete", true)
                        setResult(RESULT_OK, data)
                        finish()
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        })
    }

    /**
     * Sends this message's msgNum along with the review's psgNum. On result "1", the local list
     * and the message count are updated and written to the result.
     */
    private fun deleteMessage(msgNum: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["source"] = "2"
        params["memNum"] = user.memNum
        params["psgNum"] = psgNum ?: ""
        params["msgNum"] = msgNum
        params["deviceToken"] = user.deviceToken
        val deleteMsg = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/storegrade/removeStoreGradeMsg",
            params
        )
        deleteMsg.setType(DhNet.TYPE_JSON)
        deleteMsg.doPost(object : NetTask(this@CommentaryDetailActivity, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                try {
                    val jsonObject = response.jSON()
                    if ("1" == jsonObject.getString("result")) {
                        adapter?.let { a -> a.remove((0 until a.count).first { (a.getItem(it) as JSONObject).optString("msgNum") == msgNum }) }
                        totalMsgRows = totalMsgRows - 1
                        takeDataBack()
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        })
    }

    /**
     * Sends the new like state to the server, "1" for liked and "0" otherwise. The local count and
     * the row JSON were already changed before this call.
     */
    private fun modifyGoodStatus(select: Boolean) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["source"] = "2"
        params["memNum"] = user.memNum
        params["psgNum"] = psgNum ?: ""
        params["deviceToken"] = user.deviceToken
        params["goodStatus"] = if (select) "1" else "0"
        val deleteMsg = DhNet(
            "https://api.shop.example/ThirdPartyWebServices/services/storegrade/modifyStoreGradeGood",
            params
        )
        deleteMsg.setType(DhNet.TYPE_JSON)
        deleteMsg.doPost(object : NetTask(this@CommentaryDetailActivity, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {

            }
        })
    }
}
