/*
 * Shows the reviews for one store in a paged list, lets the user expand long reviews, browse
 * review photos, like reviews and open a review's detail screen. Setup runs in a fixed order: read
 * the user and the extras, build the adapter, then wire the list. Paging is driven by the
 * `preload` flag. After a page is shown, the next page is fetched at once and stored in
 * `preloadData`, and a load-more gesture adds that stored page before fetching again. Each row is
 * bound through one custom field hook that calls the `setup…` helpers. Likes and detail-screen
 * results write back into the row's JSONObject, so later rebinds show the changed state.
 */
package com.meldaro.payeasystore.ui.appraise

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityCommentStoreListBinding
import com.meldaro.payeasystore.ui.base.BaseActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.adapter.FieldMap
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.pelvevik.frame.util.ToolsUtil
import com.pelvevik.frame.util.ViewUtil
import com.calvatra.comm.view.HeaderLayout
import com.calvatra.comm.view.xlist.XListView
import java.util.Locale
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 门店评价列表页面 - 使用ViewBinding和BaseActivity
 */
class CommentStoreList : BaseActivity<ActivityCommentStoreListBinding>() {

    /**
     * Records which gesture started the current load (0 = first load or refresh, 1 = load more),
     * so the load-success listener knows which list indicator to stop.
     */
    private var actionType: Int = 0
    private lateinit var commentAdapter: NetJSONAdapter
    /**
     * True once a next page has been requested ahead of time. The data builder stores that page in
     * `preloadData` instead of returning it for display.
     */
    private var preload: Boolean = false
    private var preloadData: JSONArray? = null
    private lateinit var storeName: String
    private lateinit var psdId: String
    private lateinit var user: User

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityCommentStoreListBinding =
        ActivityCommentStoreListBinding::inflate

    /**
     * initData must run before initViews, because the adapter parameters read `user` and `psdId`,
     * and the header reads `storeName`.
     */
    override fun setUI() {
        initData()
        initViews()
        setupSystemBars()
    }

    private fun initData() {
        // 获取用户信息
        user = UserInfo.getUser()
        
        // 获取页面参数
        storeName = intent.getStringExtra("storeName") ?: ""
        psdId = intent.getStringExtra("psdId") ?: ""
    }

    private fun initViews() {
        setupHeaderLayout()
        setupAdapter()
        setupListView()
    }

    private fun setupHeaderLayout() {
        val titleBar = findViewById<HeaderLayout>(R.id.titleBar)
        titleBar.init(HeaderLayout.HeaderStyle.DEFAULT_TITLE_2)
            .setCenterFindText(false, null, null)
            .setDefaultTitle(null, null)
            .setCenterTitle(storeName, null)
            .setLeftImage(R.drawable.nav_arrow1_2x) { finish() }
            .setRightText(null, null)
    }

    private fun setupAdapter() {
        commentAdapter = NetJSONAdapter(
            "https://api.store.example/ThirdPartyWebServices/services/storegrade/getStoreGradeList",
            this,
            R.layout.item_store_comment
        )
        
        // These parameters are sent with every page request the adapter makes, including refreshes
        // and `showNext` calls.
        commentAdapter.addparam("deviceToken", user.deviceToken)
        commentAdapter.addparam("memNum", user.memNum)
        commentAdapter.addparam("source", "2")
        commentAdapter.addparam("psdId", psdId)
        commentAdapter.setMethod("POST").setType(DhNet.TYPE_JSON)
        
        // 添加字段映射
        commentAdapter.addField("nickname", R.id.nickname)
        commentAdapter.addField("avgConsumeMsg", R.id.avg)
        commentAdapter.addField("saveDate", R.id.date)
        
        // 添加自定义字段处理
        commentAdapter.addField(object : FieldMap("saveDate", 0) {
            override fun fix(itemV: View, position: Int, o: Any?, jo: Any?): Any? {
                val jsonObject = jo as JSONObject
                try {
                    setupUserPhoto(itemV, jsonObject)
                    // setupContentAndMore must run before setupPhotoImages. It hides all four
                    // photo slots, and setupPhotoImages then shows again only the ones that have
                    // data.
                    setupScoreImage(itemV, jsonObject)
                    setupContentAndMore(itemV, jsonObject)
                    setupActionButtons(itemV, jsonObject, position)
                    setupGoodAndMessageCounts(itemV, jsonObject)
                    setupPhotoImages(itemV, jsonObject)
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
                return null
            }
        })
        
        // 设置数据构建器
        commentAdapter.setDataBulider({ response ->
            var json: JSONArray? = null
            if ("1" == response.code) {
                try {
                    // In preload mode the fetched page is held back in `preloadData` for the next
                    // load-more gesture. If that page is empty, pull-to-load is turned off,
                    // because there is nothing more to show.
                    if (preload) {
                        preloadData = response.jSONFrom("body").getJSONArray("grades")
                        commentAdapter.isShowNotMore = false
                        if (preloadData != null && preloadData!!.length() == 0) {
                            binding.list.setPullLoadEnable(false)
                        }
                    } else {
                        json = response.jSONFrom("body").getJSONArray("grades")
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
            json
        })
    }

    /**
     * Pull-to-refresh and pull-to-load both start disabled. The load-success listener turns
     * load-more on later, based on how many items there are.
     */
    private fun setupListView() {
        // 设置ListView
        binding.list.setAdapter(commentAdapter)
        val lvListener = object : XListView.IXListViewListener {
            // A refresh clears `preload`, so the first page returned after it is displayed and
            // then triggers a new look-ahead fetch.
            override fun onRefresh() {
                actionType = 0
                commentAdapter.refresh()
                preload = false
                preloadData = null
            }

            // Load-more only acts when a preloaded page is waiting. It appends that page right
            // away, then calls `showNext` to request the page after it.
            override fun onLoadMore() {
                actionType = 1
                if (preload && preloadData != null) {
                    preload = false
                    binding.list.stopLoadMore()
                    commentAdapter.addAll(preloadData)
                    preloadData = null
                    commentAdapter.notifyDataSetChanged()
                    commentAdapter.showNext()
                }
            }
        }
        binding.list.setXListViewListener(lvListener)
        binding.list.setPullRefreshEnable(false)
        binding.list.setPullLoadEnable(false)
        // The list's click position is reduced by one before indexing the adapter. The add-message
        // button instead passes the adapter position unchanged.
        binding.list.setOnItemClickListener { _, _, position, _ ->
            toDetail(position - 1, false)
        }
        
        // 设置加载成功监听器
        commentAdapter.setOnLoadSuccess { nets ->
            if (actionType == 1) {
                binding.list.stopLoadMore()
                binding.list.setPullLoadEnable(commentAdapter.hasMore() && !(preload && preloadData?.length() == 0))
            } else {
                // After the first load or a refresh, load-more is offered only when at least 5
                // items are present and the preloaded page is not empty.
                binding.list.setPullLoadEnable(commentAdapter.count >= 5 && !(preload && preloadData?.length() == 0))
                binding.list.setRefreshTime(ToolsUtil.getNowFormatTime(0))
                binding.list.stopRefresh()
            }
            
            // After any load that was not itself a preload, the next page is requested at once in
            // preload mode. The flag is set before `showNext`, so the data builder stores that
            // response instead of displaying it.
            if (!preload) {
                preload = true
                commentAdapter.showNext()
            }
        }
        
        // 首次加载数据
        commentAdapter.refresh()
    }

    /**
     * Loads the reviewer's avatar from "memImgPath", cropped to a circle with a cross-fade.
     */
    fun setupUserPhoto(itemV: View, j: JSONObject) {
        Glide.with(this).load(JSONUtil.getString(j, "memImgPath"))
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(itemV.findViewById<View>(R.id.header_photo) as ImageView)
    }

    /**
     * The score is shown as an image loaded from the URL in "psgScoreImgPath", not as text.
     */
    fun setupScoreImage(itemV: View, j: JSONObject) {
        Glide.with(this).load(JSONUtil.getString(j, "psgScoreImgPath"))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemV.findViewById<View>(R.id.score) as ImageView)
    }

    fun setupContentAndMore(itemV: View, j: JSONObject) {
        // Rows are recycled, so all photo slots are reset to hidden here before setupPhotoImages
        // shows the ones this item needs.
        itemV.findViewById<View>(R.id.im1).visibility = View.GONE
        itemV.findViewById<View>(R.id.im2).visibility = View.GONE
        itemV.findViewById<View>(R.id.im3).visibility = View.GONE
        itemV.findViewById<View>(R.id.im4).visibility = View.GONE
        
        val content = itemV.findViewById<View>(R.id.content) as TextView
        val more = itemV.findViewById<View>(R.id.more) as Button
        content.text = j.getString("content")
        // The text is first limited to 7 lines. The check is posted to the view's message queue so
        // that `lineCount` is measured after layout.
        content.maxLines = 7
        content.post {
            if (content.lineCount >= 7) {
                // A missing "isExpandable" key means the review has not been expanded yet, so the
                // "more" button is shown. Once the key is set, a rebound row opens fully without
                // the button.
                if (j.isNull("isExpandable")) {
                    more.visibility = View.VISIBLE
                } else {
                    more.visibility = View.GONE
                    content.maxLines = Int.MAX_VALUE
                    content.ellipsize = null
                }
                more.setOnClickListener {
                    try {
                        // Marks the item as expanded in its JSON, so the expansion survives row
                        // recycling. It then removes the line limit and the ellipsis.
                        j.put("isExpandable", "1")
                        more.visibility = View.GONE
                        content.maxLines = Int.MAX_VALUE
                        content.ellipsize = null
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            } else {
                more.visibility = View.GONE
            }
        }

    }

    fun setupActionButtons(itemV: View, j: JSONObject, position: Int) {
        // The buttons stay unfocusable, so the row itself can still receive the list's item
        // clicks.
        itemV.findViewById<View>(R.id.action).visibility = View.VISIBLE
        val addMessage = itemV.findViewById<View>(R.id.add_message) as ImageButton
        addMessage.isFocusable = false
        addMessage.setOnClickListener(View.OnClickListener { view: View? ->
            this.setResult(RESULT_OK)
            this.toDetail(position, true)
        })

        val push = itemV.findViewById<View>(R.id.push) as ImageButton
        // The like state is restored from "isPushGood", where "1" means liked.
        push.isSelected = "1" == j.getString("isPushGood")
        push.isFocusable = false
        push.setOnClickListener { v: View ->
            setResult(RESULT_OK)
            // The button state is flipped first. The count, the JSON and the request all read the
            // new state. For example, if it was not selected before the click, the count goes up
            // and goodStatus is sent as "1".
            v.isSelected = !v.isSelected
            this.editGoodCounts(v, itemV, j)
            try {
                // Writing the new state back into the item keeps the like state correct when the
                // row is rebound.
                j.put("isPushGood", if (v.isSelected) "1" else "0")
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
            val params = HashMap<String, String>()
            params["source"] = "2"
            params["memNum"] = user.memNum
            try {
                params["psgNum"] = j.getString("psgNum")
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
            params["deviceToken"] = user.deviceToken
            params["goodStatus"] = if (v.isSelected) "1" else "0"

            val dh = DhNet("https://api.store.example/ThirdPartyWebServices/services/storegrade/modifyStoreGradeGood", params)
            dh.setType(DhNet.TYPE_JSON)
            // The response is ignored: the display was already updated before the request was
            // sent.
            dh.doPost(object : NetTask(this, binding.list) {
                override fun doInUI(response: Response, transfer: Int) {
                }
            })
        }

    }

    fun setupGoodAndMessageCounts(itemV: View, j: JSONObject) {
        // A count and its label are shown only when the value is above zero. Otherwise both are
        // hidden. The same rule applies to message counts below.
        if (j.getInt("totalGoodRows") > 0) {
            itemV.findViewById<View>(R.id.good_counts).visibility = View.VISIBLE
            itemV.findViewById<View>(R.id.good_label).visibility = View.VISIBLE
            ViewUtil.bindView(itemV.findViewById<View>(R.id.good_counts), j.getString("totalGoodRows"),this)
        } else {
            itemV.findViewById<View>(R.id.good_counts).visibility = View.GONE
            itemV.findViewById<View>(R.id.good_label).visibility = View.GONE
        }

        if (j.getInt("totalMsgRows") > 0) {
            itemV.findViewById<View>(R.id.message).visibility = View.VISIBLE
            itemV.findViewById<View>(R.id.message_label).visibility = View.VISIBLE
            ViewUtil.bindView(itemV.findViewById<View>(R.id.message), j.getString("totalMsgRows"),this)
        } else {
            itemV.findViewById<View>(R.id.message).visibility = View.GONE
            itemV.findViewById<View>(R.id.message_label).visibility = View.GONE
        }

    }

    fun setupPhotoImages(itemV: View, j: JSONObject) {
        // At most four photos are shown. Each index gets its own fixed ImageView slot, and extra
        // photos are reached only through the fourth slot.
        val picImgDatas = j.getJSONArray("picImgDatas")
        val length = min(picImgDatas.length(), 4)

        for (i in 0 until length) {
            when (i) {
                0 -> setupPhotoImage(itemV, R.id.im1, picImgDatas, i, i)
                1 -> setupPhotoImage(itemV, R.id.im2, picImgDatas, i, i)
                2 -> setupPhotoImage(itemV, R.id.im3, picImgDatas, i, i)
                3 -> setupPhotoImage(itemV, R.id.im4, picImgDatas, i, i, true)
            }
        }
    }

    private fun setupPhotoImage(
        itemV: View, imageId: Int, picImgDatas: JSONArray,
        imgIndex: Int, position: Int, isLastImage: Boolean = false
    ) {
        val img = itemV.findViewById<View>(imageId) as ImageView
        img.visibility = View.VISIBLE

        // The fourth slot opens the album screen with the whole photo array. The other slots open
        // the photo pager at their own index.
        if (isLastImage) {
            img.setOnClickListener {
                startActivity(
                    Intent(this@CommentStoreList, AlbumsMoreActivity::class.java)
                        .putExtra("picImgDatas", picImgDatas.toString())
                        .putExtra("storeName", storeName)
                        .putExtra("page_type", "SINGLE")
                )
            }
        } else {
            img.setOnClickListener {
                startActivity(
                    Intent(this@CommentStoreList, PhotoPageActivity::class.java)
                        .putExtra("picImgDatas", picImgDatas.toString())
                        .putExtra("position", position)
                )
            }
        }

        try {
            // Each thumbnail comes from the "littlePicImgPath" URL of its entry in the array.
            val imageUrl = picImgDatas.get(imgIndex) as JSONObject
            Glide.with(this)
                .load(imageUrl.getString("littlePicImgPath"))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img)
        } catch (e: JSONException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    /**
     * The result callback is registered as a field initializer, so it is in place before the
     * activity starts, as the Activity Result API requires. It applies changes made on the detail
     * screen to the item at the returned "position".
     */
    private val commentaryDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    // A result with "isDelete" set removes the reviewed item. A missing position
                    // defaults to -1, and the resulting error is passed to ExceptionHandle.
                    if (intent != null && intent.getBooleanExtra("isDelete", false)) {
                        try {
                            commentAdapter
                                .remove(intent.getIntExtra("position", -1))
                        } catch (e: Exception) {
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                    } else {
                        try {
                            // Otherwise the item's message count, like count and like state are
                            // replaced with the values returned by the detail screen. The item is
                            // then removed and inserted again at the same position, so the row is
                            // rebuilt.
                            val j =
                                commentAdapter
                                    .getItem(if (intent != null) intent.getIntExtra("position", -1) else -1) as JSONObject
                            j.put("totalMsgRows", if (intent != null) intent.getIntExtra("totalMsgRows", -1) else -1)
                            j.put("totalGoodRows", if (intent != null) intent.getIntExtra("totalGoodRows", -1) else -1)
                            j.put("isPushGood", if (intent != null) intent.getIntExtra("isPushGood", -1) else -1)
                            commentAdapter
                                .remove(if (intent != null) intent.getIntExtra("position", -1) else -1)
                            commentAdapter
                                .insert(if (intent != null) intent.getIntExtra("position", -1) else -1, j)
                            commentAdapter.notifyDataSetChanged()
                        } catch (e: JSONException) {
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                    }
                }
            })

    /**
     * Sets the system bar appearance, then sizes and colours the top and bottom spacer views.
     */
    private fun setupSystemBars() {
        // 设置系统栏外观
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        
        // 设置状态栏和导航栏区域高度和颜色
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

    /**
     * Sends the whole item as a JSON string together with its adapter position. The position comes
     * back in the result, so the launcher callback can update or remove the same row.
     */
    private fun toDetail(position: Int, openKeyboard: Boolean) {
        commentaryDetailLauncher.launch(
            Intent(this, CommentaryDetailActivity::class.java)
                .putExtra("data", commentAdapter.getItem(position).toString())
                .putExtra("storeName", storeName)
                .putExtra("psgStatus", "2")
                .putExtra("position", position)
                .putExtra("openKeyboard", openKeyboard)
        )
    }

    /**
     * Updates the visible like count locally, without waiting for the server. Liking a row whose
     * count is hidden first shows it at "0" and then adds one, so it reads "1".
     */
    private fun editGoodCounts(v: View, itemV: View, j: JSONObject) {
        val goodCounts = itemV.findViewById<TextView>(R.id.good_counts)
        val goodLabel = itemV.findViewById<TextView>(R.id.good_label)
        if (v.isSelected) {
            if (View.GONE == goodCounts.visibility) {
                goodCounts.visibility = View.VISIBLE
                goodLabel.visibility = View.VISIBLE
                goodCounts.text = "0"
            }
            goodCounts.text = String.format(
                Locale.getDefault(),
                "%d",
                goodCounts.text.toString().toInt() + 1
            )
        } else {
            // Un-liking subtracts one. When the count reaches "0", the number and its label are
            // hidden again, for example going from "1" to "0".
            goodCounts.text = String.format(
                Locale.getDefault(),
                "%d",
                goodCounts.text.toString().toInt() - 1
            )

            if ("0" == goodCounts.text.toString()) {
                goodCounts.visibility = View.GONE
                goodLabel.visibility = View.GONE
            }
        }
        try {
            // The new count is stored in the item as a string. JSONObject.getInt in
            // setupGoodAndMessageCounts still reads it, because org.json converts numeric strings.
            j.put("totalGoodRows", goodCounts.text.toString())
        } catch (e: JSONException) {
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

}
