/*
 * Shows the product search screen's two keyword lists: the user's recent searches, kept in a
 * string list, and popular keywords loaded over the network. Recent keywords come from the stored
 * user info when the view is first built, are mirrored into a list adapter, and are written back
 * to user info in onDestroy. Tapping either list logs two analytics events and hands the keyword
 * to the host NewSearchActivity, which must be the hosting activity because several casts assume
 * it. addKeyword and reorder keep the history capped and ordered oldest-first.
 */
package com.meldaro.payeasystore.ui.shop.search.product

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.data.datasource.member.SearchType
import com.meldaro.payeasystore.ui.shop.search.NewSearchActivity
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.adapter.BeanAdapter
import com.pelvevik.frame.adapter.FieldMap
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.util.ViewUtil
import org.json.JSONArray
import org.json.JSONObject

class ProductKeywordFragment : Fragment() {

    private val user = UserInfo.getUser()
    /**
     * Cached root view; onCreateView inflates and wires everything only once and returns the same
     * view on later calls.
     */
    private var mView: View? = null
    private lateinit var historyAdapter: BeanAdapter<JSONObject>
    private lateinit var hotKeywordAdapter: NetJSONAdapter
    private lateinit var history: ListView
    private lateinit var hot: ListView
    /**
     * Recent keywords, oldest first; this is the list saved back to user info on destroy.
     */
    private lateinit var key: ArrayList<String>
    private lateinit var app: BaseApplication
    private lateinit var dialoger: IDialog
    private lateinit var delete: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_new_search, container, false)
            // Throws if the fragment has no activity or the application is not a BaseApplication.
            app = (activity?.application as BaseApplication?)!!
            history = mView!!.findViewById(R.id.history)
            hot = mView!!.findViewById(R.id.hot)
            dialoger = DialogImpl()
            delete = mView!!.findViewById(R.id.delete)
            delete.setOnClickListener {
                dialoger.showDialog(
                    context,
                    getString(R.string.clear_seach_history),
                    getString(R.string.cancel),
                    getString(R.string.confirm),
                    i@{ i ->
                        if (i != DialogInterface.BUTTON_POSITIVE)
                            // Only the positive button clears; any other button leaves the history
                            // untouched.
                            return@i

                        // Replaces the list instead of emptying it, so onDestroy saves an empty
                        // history.
                        key = ArrayList()
                        historyAdapter.clear()
                        delete.visibility = View.INVISIBLE
                    }
                )
            }
            // Must run after delete is looked up, because the history setup may hide that icon.
            initHistoryKeywordList()
            initHotKeywordList()
        }
        return mView
    }

    private fun initHistoryKeywordList() {
        historyAdapter = object : BeanAdapter<JSONObject>(context, R.layout.item_search_list) {
            override fun bindView(itemV: View, position: Int, jo: JSONObject) {
                ViewUtil.bindView(itemV.findViewById(R.id.keyword), jo.getString("keyword"), this@ProductKeywordFragment.context)
            }
        }
        // With no saved list, starts empty and hides the clear icon since there is nothing to
        // clear.
        user.productHistoryKeywordList?.also { key = it } ?: run {
            delete.visibility = View.INVISIBLE
            key = ArrayList()
        }
        // Wraps each string as a JSON object with a keyword field so the adapter's bindView can
        // read it.
        key.forEach {
            historyAdapter.add(JSONObject().put("keyword", it))
        }
        history.adapter = historyAdapter
        history.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // Hides the keyboard as soon as the user starts dragging the list with a finger.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    (context as NewSearchActivity).hideKeyboard()
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })

        history.setOnItemClickListener { _, _, i, _ ->
            val d = historyAdapter.getItem(i) as JSONObject
            val s = d.getString("keyword")
            val bundle = Bundle()
            bundle.putString("main_page","App all")
            bundle.putString("slot","商品搜尋")
            bundle.putString("slot_detail","最近搜尋")
            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, s)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("search", bundle)
            val faBundle = Bundle().apply {
                putString("文字", s)
            }
            FirebaseAnalytics.getInstance(requireContext()).logEvent("搜尋_商品_最近搜尋", faBundle)
            // Moves the tapped keyword to the newest end of the saved history; the list on screen
            // keeps its current order.
            reorder(s)
            (activity as NewSearchActivity).search(s, SearchType.RECENT_SEARCH)
        }


    }

    private fun initHotKeywordList() {
        hotKeywordAdapter = NetJSONAdapter(
            "https://api.store.example/ThirdPartyWebServices/services/product/getProductHotKeywords",
            context, R.layout.item_search_list
        )
        // Request parameters sent with the hot keyword query, taken from the application and user
        // info.
        hotKeywordAdapter.addParam("memNum", app.memNum)
        hotKeywordAdapter.addParam("source", "2")
        hotKeywordAdapter.addParam("comNum", user.comNum)
        hotKeywordAdapter.addParam("deviceToken", app.deviceToken)
        hotKeywordAdapter.addField(object : FieldMap("keyword", R.id.keyword) {
            // Binds the keyword text itself and returns the field unchanged.
            override fun fix(
                itemV: View,
                i: Int?,
                field: Any,
                data: Any
            ): Any {
                ViewUtil.bindView(
                    itemV.findViewById(R.id.keyword),
                    (data as JSONObject).getString("keyword"),
                    context
                )
                return field
            }
        })
        // Maps a response whose code is "1" into objects of the form {"keyword": ...}, one per
        // entry of body.hotKeywords; any other code yields null. A missing body throws.
        hotKeywordAdapter.setDataBulider { result ->
            if ("1" == result.code) {
                val beans = JSONArray()
                val body = result.jSONFrom("body")!!
                val jKeywords = body.getJSONArray("hotKeywords")
                val len = jKeywords.length()
                for (i in 0 until len)
                    beans.put(JSONObject().put("keyword", jKeywords.get(i).toString()))

                beans
            } else
                null
        }
        hotKeywordAdapter.showProgressOnFrist(false)
        hotKeywordAdapter.setNextMode(false)

        // POST with a JSON body, set before the first load.
        hotKeywordAdapter.setMethod("POST")
            .setType(DhNet.TYPE_JSON)

        hot.adapter = hotKeywordAdapter
        hot.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    (context as NewSearchActivity).hideKeyboard()
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })
        hot.setOnItemClickListener { _, _, i, _ ->
            val d = hotKeywordAdapter.getItem(i) as JSONObject
            val s = d.getString("keyword")
            val bundle = Bundle()
            bundle.putString("main_page","App all")
            bundle.putString("slot","商品搜尋")
            bundle.putString("slot_detail","熱門關鍵字")
            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, s)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("search", bundle)
            val faBundle = Bundle().apply {
                putString("文字", s)
            }
            FirebaseAnalytics.getInstance(requireContext()).logEvent("搜尋_商品_熱門關鍵字", faBundle)
            (activity as NewSearchActivity).search(s, SearchType.HOT_KEYWORD)
        }
        // Starts the first load only after the parameters, field mapping and builder are all in
        // place.
        hotKeywordAdapter.refresh()

    }

    /**
     * Adds a search to the history. A keyword already present is only moved to the end. Otherwise
     * the oldest entry is dropped when there are already 15, so with 15 entries and a new "x" the
     * first is removed and "x" is appended, leaving 15.
     */
    fun addKeyword(keyword: String) {
        if (reorder(keyword))
            return

        if (key.size >= 15)
            key.removeFirstOrNull()

        key.add(keyword)
        historyAdapter.clear()
        key.forEach {
            historyAdapter.add(JSONObject().put("keyword", it))
        }
        delete.visibility = View.VISIBLE
    }

    // Moves an existing keyword to the end of the history; returns false if it is not present.
    private fun reorder(keyword: String): Boolean {
        // Appends the copy before removing the old one; i stays valid because the append goes
        // after it. For ["a","b","c"] and "a": ["a","b","c","a"], then removeAt(0) gives
        // ["b","c","a"]. The return leaves reorder right away, so iteration never continues over
        // the changed list.
        key.withIndex().forEach { (i, v) ->
            if (v == keyword) {
                key.add(keyword)
                key.removeAt(i)
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the current history into user info when the fragment is destroyed, including
        // changes made by addKeyword, reorder and clearing.
        UserInfo.setUserInfo { it.copy(productHistoryKeywordList = key) }
    }
}
