/*
 * Shows two keyword lists for store search: the user's recent keywords, read from the stored user
 * info into `key`, and hot keywords loaded by a network adapter. Tapping a row in either list logs
 * two Firebase Analytics events and passes the keyword to the hosting NewSearchActivity's search,
 * with a type that says which list it came from. `key` is the shared state: the delete dialog
 * empties it, addKeyword and reorder change its order and size, and onDestroy writes it back into
 * UserInfo. The fragment needs a NewSearchActivity as its host, because the scroll and click
 * handlers cast context and activity to that class.
 */
package com.meldaro.payeasystore.ui.shop.search.store

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ListView
import androidx.fragment.app.Fragment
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

class StoreKeywordFragment: Fragment() {
    private lateinit var history: ListView
    private lateinit var hot: ListView
    private lateinit var delete: ImageView
    private var mView: View? = null
    private val user = UserInfo.getUser()
    private lateinit var historyAdapter: BeanAdapter<JSONObject>
    private lateinit var hotKeywordAdapter: NetJSONAdapter
    private lateinit var key:ArrayList<String>
    private lateinit var dialoger: IDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(mView == null) key = arrayListOf()
        // The view is inflated only once and then reused, so the adapters, listeners and dialog
        // are set up only on the first call.
        if(mView == null) {
            mView = inflater.inflate(R.layout.fragment_new_search, container, false)
            history = mView!!.findViewById(R.id.history)
            hot = mView!!.findViewById(R.id.hot)
            dialoger = DialogImpl()
            delete = mView!!.findViewById(R.id.delete)
            delete.setOnClickListener {
                dialoger.showDialog(
                    context,
                    getString(R.string.clear_seach_history),
                    getString(R.string.cancel),
                    getString(R.string.confirm)
                ){
                    // Only the confirm button clears anything; it empties both `key` and the shown
                    // rows and hides the delete icon.
                    if(it== DialogInterface.BUTTON_POSITIVE){
                        key = arrayListOf()
                        historyAdapter.clear()
                        delete.visibility = View.INVISIBLE
                    }
                }
            }
            initHistoryKeywordList()
            initHotKeywordList()
        }
        return mView
    }

    private fun initHistoryKeywordList(){
        historyAdapter = object : BeanAdapter<JSONObject>(context, R.layout.item_search_list) {
            override fun bindView(itemV: View, position: Int, jo: JSONObject) {
                ViewUtil.bindView(itemV.findViewById(R.id.keyword), jo.getString("keyword"), this@StoreKeywordFragment.context)
            }
        }

        // With no stored list, the delete icon is hidden and the history starts empty; either way
        // each keyword becomes a one-field JSONObject row, in list order.
        var sh = user.storeHistoryKeywordList
        if (sh != null) {
            key = sh
        } else {
            delete.visibility = View.INVISIBLE
            key = arrayListOf()
        }
        for (keyword in key ) {
            historyAdapter.add(JSONObject().put("keyword",keyword))
        }

        history.setAdapter(historyAdapter)
        history.setOnScrollListener(object : AbsListView.OnScrollListener{
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // A scroll started by touch hides the soft keyboard through the host activity;
                // other scroll states are ignored.
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    (context as NewSearchActivity).hideKeyboard()
                }
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }

        })
        // The keyword is read back from the row's JSONObject, two analytics events are logged, and
        // the keyword is moved to the end of `key` before the search runs.
        history.setOnItemClickListener { _, _, position, _ ->
            val keyword = (historyAdapter.getItem(position) as JSONObject).getString("keyword")
            val bundle = Bundle()
            bundle.putString("main_page","App all")
            bundle.putString("slot","店家搜尋")
            bundle.putString("slot_detail","最近搜尋")
            bundle.putString("search_term",keyword)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("search",bundle)
            val bundle1 = Bundle()
            bundle1.putString("文字",keyword)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("搜尋_店家_最近搜尋", bundle1)

            reorder(keyword!!)
            (activity as NewSearchActivity).search(keyword, SearchType.RECENT_SEARCH)
        }

    }

    private fun initHotKeywordList(){
        hotKeywordAdapter = NetJSONAdapter("https://api.store-service.example/ThirdPartyWebServices/services/store/getStoreHotKeywords",
            context, R.layout.item_search_list)
        // The request sends the member, company and device values from the current user, with
        // source fixed to "2".
        hotKeywordAdapter.addParam("memNum", user.memNum)
        hotKeywordAdapter.addParam("source", "2")
        hotKeywordAdapter.addParam("comNum", user.comNum)
        hotKeywordAdapter.addParam("deviceToken", user.deviceToken)
        // Each row's keyword view is filled from the row object's "keyword" value, and the mapped
        // value is returned unchanged.
        hotKeywordAdapter.addField(object :FieldMap("keyword", R.id.keyword){
                override fun fix(itemV: View, position: Int?, o: Any,jo: Any): Any? {
                    ViewUtil.bindView(itemV.findViewById(R.id.keyword), (jo as JSONObject).getString("keyword"), this@StoreKeywordFragment.context)
                    return o
                }
            })
        // Only response code "1" gives rows; any other code returns null. Each string in
        // body.hotKeywords is wrapped as a {keyword: ...} object so hot rows have the same shape
        // as history rows, e.g. ["tea","cake"] becomes [{"keyword":"tea"},{"keyword":"cake"}].
        hotKeywordAdapter.setDataBulider { response ->
                if (response.code == "1") {
                    val newBody = JSONArray()
                    val jo = response.jSONFrom("body")!!
                    val array = jo.getJSONArray("hotKeywords")
                    for (a in 0 until array.length()) {
                        newBody.put(JSONObject().put("keyword", array.get(a).toString()))
                    }
                    newBody
                } else null
            }
        hotKeywordAdapter.showProgressOnFrist(false)
        hotKeywordAdapter.setNextMode(false)
        hotKeywordAdapter.setMethod("POST").setType(DhNet.TYPE_JSON)

        hot.setAdapter(hotKeywordAdapter)
        hot.setOnScrollListener(object : AbsListView.OnScrollListener{
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    (context as NewSearchActivity).hideKeyboard()
                }
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }

        })
        hot.setOnItemClickListener { _, _, position, _ ->
            val keyword = (hotKeywordAdapter.getItem(position) as JSONObject).getString("keyword")
            val bundle = Bundle()
            bundle.putString("main_page","App all")
            bundle.putString("slot","店家搜尋")
            bundle.putString("slot_detail","熱門關鍵字")
            bundle.putString("search_term",keyword)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("search",bundle)
            val bundle1 = Bundle()
            bundle1.putString("文字",keyword)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("搜尋_店家_熱門關鍵字", bundle1)

            (activity as NewSearchActivity).search(keyword!!, SearchType.HOT_KEYWORD)
        }
        // The load starts only after the adapter, its fields and the listeners are all set.
        hotKeywordAdapter.refresh()
    }

    // Keeps at most 15 keywords, dropping the oldest first
    fun addKeyword(keyword: String){
        // A keyword already in `key` is only moved to the end, so the list never holds duplicates.
        // For a new keyword, when 15 are already stored the first one is removed, e.g. 15 entries
        // plus "x" leaves 15 with "x" last.
        if(reorder(keyword)) return
        if(key.size >= 15) key.removeFirstOrNull()
        key.add(keyword)
        historyAdapter.clear()
        for (k in key) historyAdapter.add(JSONObject().put("keyword", k))
        delete.visibility = View.VISIBLE
    }

    // Moves an existing keyword to the end of the list; returns false if it is not present
    private fun reorder(k: String):Boolean{
        // add appends the copy first and then removeAt(i) drops the original, which is still at
        // index i because only the end has changed. For [a,b,c], reorder("a") gives [a,b,c,a] and
        // then [b,c,a]. The method returns at once after changing the list, so the loop never goes
        // on over the changed list.
        key.forEachIndexed { i, keyword ->
            if(keyword == k){
                key.add(k)
                key.removeAt(i)
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The current `key` is written into the stored user info when the fragment is destroyed,
        // which is where initHistoryKeywordList reads it from next time.
        UserInfo.setUserInfo{
            it.copy(storeHistoryKeywordList = key)
        }
    }

}
