/*
 * Lets the user type a keyword for either product search or store search, chosen by a two-tab
 * pager, and passes the final keyword on to the next screen. While text is non-empty the tab host
 * is hidden and a suggestion list is shown; on the product tab each text change builds a new
 * network-backed adapter that POSTs the current text and highlights it in each returned keyword. A
 * keyword submitted from the keyboard or tapped in the list goes through search(). search() uses
 * the shared `tag` to pick the store or product flow, adds the keyword to that tab's fragment and
 * records it through the view model. Once the view model calls back, the keyword is either
 * returned to the caller or used to launch a results screen, and the activity finishes. `tag` is
 * set by tab selection and by the launch intent, and it must match the visible tab before any
 * search.
 */
package com.meldaro.payeasystore.ui.shop.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.TextView
import androidx.activity.viewModels
import com.meldaro.payeasystore.CompatibleUtil
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.data.datasource.member.SearchChannel
import com.meldaro.payeasystore.data.datasource.member.SearchType
import com.meldaro.payeasystore.databinding.ActivityNewSearchBinding
import com.meldaro.payeasystore.ui.shop.FindShopActivity
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity
import com.meldaro.payeasystore.ui.shop.search.product.ProductKeywordFragment
import com.meldaro.payeasystore.ui.shop.search.store.StoreKeywordFragment
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.adapter.FieldMap
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class NewSearchActivity : Hilt_NewSearchActivity<ActivityNewSearchBinding>() {

    /**
     * Stays null until setUI creates it; search() then finds no fragment and skips the addKeyword
     * step.
     */
    private var searchFragmentsAdapter: SearchFragmentsAdapter? = null
    private lateinit var tabTitle: List<String>
    internal lateinit var dialoger: IDialog
    /**
     * Holds PRODUCT or STORE. It decides the blank-input hint, whether suggestions are fetched,
     * which analytics events are sent and which flow search() takes.
     */
    private var tag = PRODUCT
    /**
     * Replaced by a fresh instance on every non-empty text change made on the product tab.
     */
    private var suggestAdapter: NetJSONAdapter? = null
    /**
     * The last text typed on the product tab. It is assigned before the adapter that reads it is
     * created, so the highlight mapper and the click logging always see a value.
     */
    lateinit var suggestKeyword: String
    private val viewModel: NewSearchViewModel by viewModels()

    /**
     * Read once when the activity object is constructed; every suggestion request sends this same
     * snapshot.
     */
    private val user = UserInfo.getUser()

    companion object {

        // Used as a value of `tag` and of the SEARCH_TYPE extra, and as the default when that
        // extra is absent.
        const val PRODUCT = "Product"

        const val STORE = "Store"

        // Intent extra key that chooses the starting tab.
        const val SEARCH_TYPE = "search_type"
    }

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityNewSearchBinding =
            ActivityNewSearchBinding::inflate


    override fun setUI() {
        // Order matters: position 0 is product and position 1 is store, matching the tab listener,
        // the mediator labels and search().
        tabTitle = listOf(getString(R.string.find_product), getString(R.string.findshop_title))
        dialoger = DialogImpl()
        binding.cancel.setOnClickListener {
            hideKeyboard()
            this.finish()
        }

        // Swiping is disabled, so pages change only through tab selection or code.
        binding.viewPager.isUserInputEnabled = false
        searchFragmentsAdapter = SearchFragmentsAdapter(supportFragmentManager, lifecycle, tabTitle)
        binding.viewPager.adapter = searchFragmentsAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val targetPosition = it.position
                    hideKeyboard()
                    // Position 1 means store; every other position means product.
                    tag = if (targetPosition == 1) STORE else PRODUCT
                    binding.viewPager.setCurrentItem(targetPosition, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        // Links the tabs to the adapter pages, labelling each tab from tabTitle by its position.
        TabLayoutMediator(binding.tabLayout,binding.viewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()

        with(binding.findFilterEdit){
            // Prefills the keyword passed by the caller.
            setText(intent?.getStringExtra("keyword"))
            // Places the cursor after the prefilled text.
            setSelection(length())
            // Returns true to consume the key so the editor does no default handling, and false
            // otherwise.
            setOnEditorActionListener { v, actionID:Int, event ->
                if ((event == null && actionID == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.action == KeyEvent.ACTION_DOWN && (actionID == EditorInfo.IME_ACTION_SEARCH || event.keyCode == KeyEvent.KEYCODE_ENTER))) {
                    hideKeyboard()
                    // The trim removes spaces and control characters from both ends, so "  tea "
                    // becomes "tea". Input that is blank after trimming shows a hint for the
                    // current tab instead of searching.
                    if ("" == v.text.toString().trim { it <= ' ' }) {
                        dialoger.showDialogYes(
                                this@NewSearchActivity,
                                null,
                                if (this@NewSearchActivity.tag == PRODUCT) getString(R.string.input_product_hint) else getString(R.string.inputshop_hint),
                                null
                        )
                    } else {
                        sentSearchEvent(v.text.toString().trim { it <= ' ' })
                        search(v.text.toString().trim { it <= ' ' }, SearchType.SELF_SEARCH)
                    }
                    true
                }
                else {
                    false
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int,
                        i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Empty text restores the tab host. Non-empty text shows the suggestion list, but
                // requests suggestions only on the product tab.
                override fun afterTextChanged(editable: Editable) {
                    if ("" == editable.toString()) {
                        binding.suggest.visibility = View.GONE
                        binding.clTabHost.visibility = View.VISIBLE
                        return
                    }

                    binding.suggest.visibility = View.VISIBLE
                    binding.clTabHost.visibility = View.GONE

                    if (this@NewSearchActivity.tag == STORE) {
                        // On the store tab no request is made and the current suggestions are
                        // cleared.
                        suggestAdapter?.clear()
                        return
                    }

                    suggestKeyword = editable.toString()
                    val requester = "https://api.shop.example/ThirdPartyWebServices/services/product/getProductSearchKeywords"

                    // A new adapter is built for every change; the previous one is simply dropped
                    // when the list takes the new one.
                    suggestAdapter = NetJSONAdapter(requester, this@NewSearchActivity, R.layout.item_suggest_list)
                    suggestAdapter?.apply {
                        addparam("deviceToken", user.deviceToken)
                        addparam("memNum", user.memNum)
                        addparam("source", "2")
                        addparam("keyword", editable)
                        addparam("comNum", user.comNum)

                        // Highlights the typed text inside each suggestion
                        addField(object : FieldMap("keyword", 0) {
                            // Wraps every case-sensitive occurrence of the typed text in a
                            // coloured font tag and renders the result as HTML into the word view.
                            // For example, typing "tea" turns "green tea" into "green
                            // <font…>tea</font>". The return value o is unchanged because the view
                            // is set directly.
                            override fun fix(itemV: View, position: Int?, o: Any, jo: Any): Any {
                                jo as JSONObject
                                val text = jo.getString("keyword")
                                val td = text.replace(
                                        suggestKeyword,
                                        "<font color=#fd570a>$suggestKeyword</font>",
                                        false
                                )
                                itemV.findViewById<TextView>(R.id.word).text =
                                        CompatibleUtil.fromHtml(td)
                                return o
                            }
                        })
                        // Turns a response into an array of {"keyword": …} objects. For example,
                        // searchKeywords ["a","b"] becomes [{"keyword":"a"},{"keyword":"b"}]. A
                        // code other than "1", a missing body or a JSON error all give an empty
                        // array.
                        setDataBulider { response->
                            val ja = JSONArray()
                            if ("1" == response.code) {
                                try {
                                    val jo = response.jSONFrom("body")
                                    if (jo!=null) {
                                        val ja2 = JSONUtil.getJSONArray(jo,"searchKeywords")
                                        for (i in 0 until ja2.length()) {
                                            ja.put(JSONObject().put("keyword", ja2[i].toString()))
                                        }
                                    }


                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            ja
                        }
                    }

                    binding.suggest.adapter = suggestAdapter
                    // Starting a touch scroll hides the keyboard so more of the list is visible.
                    binding.suggest.setOnScrollListener(object : AbsListView.OnScrollListener {
                        override fun onScrollStateChanged(absListView: AbsListView, i: Int) {
                            if (i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) hideKeyboard()
                        }

                        override fun onScroll(
                                absListView: AbsListView,
                                i: Int,
                                i1: Int,
                                i2: Int
                        ) {}
                    })

                    // The item is the JSONObject built by the data builder above. The tapped
                    // keyword is searched as a self search and logged together with the typed
                    // text, joined by an underscore, for example "te_tea".
                    binding.suggest.setOnItemClickListener { _, _, i, _ ->
                        val jo = binding.suggest.adapter.getItem(i) as JSONObject
                        val keyword = jo.getString("keyword")
                        search(keyword, SearchType.SELF_SEARCH)
                        val b = Bundle()
                        b.putString("搜尋文字_文字", "${suggestKeyword}_${keyword}")
                        FirebaseAnalytics.getInstance(this@NewSearchActivity)
                                .logEvent("搜尋_送出_商品_系統", b)
                    }
                    // Settings are applied before refresh(), which starts the request. There is no
                    // progress indicator on the first load and no next-page loading.
                    suggestAdapter?.showProgressOnFrist(false)
                    suggestAdapter?.setNextMode(false)
                    suggestAdapter?.setMethod("POST")?.setType(DhNet.TYPE_JSON)
                    suggestAdapter?.refresh()
                }
            })
        }

        // The let runs even when extras is null. A null or unrecognised value matches no branch,
        // which leaves `tag` at PRODUCT and the pager on its first page.
        intent.extras?.getString(SEARCH_TYPE, PRODUCT).let {
            when (it) {
                PRODUCT -> {
                    tag = PRODUCT
                }

                STORE -> {
                    tag = STORE
                    binding.viewPager.setCurrentItem(1)
                }
            }
        }

    }

    /**
     * Sends a generic "search" event built from the shared fields plus a tab-specific slot, and a
     * tab-specific channel event carrying the text. If `tag` is neither constant, nothing is
     * logged.
     */
    private fun sentSearchEvent(searchText: String) {
        val bundle = Bundle().apply {
            putString("main_page", "App all")
            putString("slot_detail", "自主搜尋")
            putString("search_term", searchText)
        }
        val bChannel = Bundle().apply {
            putString("文字", searchText)
        }
        when (tag) {
            STORE -> {
                bundle.putString("slot", "店家搜尋")
                FirebaseAnalytics.getInstance(this).run {
                    logEvent("search", bundle)
                    logEvent("搜尋_送出_店家_顧客", bChannel)
                }
            }
            PRODUCT -> {
                bundle.putString("slot", "商品搜尋")
                FirebaseAnalytics.getInstance(this).run {
                    logEvent("search", bundle)
                    logEvent("搜尋_送出_商品_顧客", bChannel)
                }
            }
        }
    }

    /**
     * Hides the keyboard only while an input method is active, using the focused view's window
     * token; if no view has focus, that token is null.
     */
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
        }
    }

    /**
     * Navigation waits for the recordUserSearch callback. When launched with come_from_find_shop,
     * the keyword is returned as the result; otherwise FindShopActivity is started with findId and
     * searchName. In both cases the activity finishes.
     */
    private fun toFindShop(keyword: String, type: SearchType) {
        hideKeyboard()
        viewModel.recordUserSearch(type, SearchChannel.SPECIAL_STORE, keyword) {
            if (intent.getBooleanExtra("come_from_find_shop", false)) {
                val bundle = Intent()
                bundle.putExtra("keyword", keyword)
                setResult(Activity.RESULT_OK, bundle)
            } else {
                val findShopIntent = Intent(this, FindShopActivity::class.java)
                val findShopBundle = Bundle()
                findShopBundle.putInt("findId", 99)
                findShopBundle.putString("searchName", keyword)
                findShopIntent.putExtras(findShopBundle)
                startActivity(findShopIntent)
            }
            finish()
        }
    }

    /**
     * The value passed to the callback is sent on as keywordNum: either in the result for a caller
     * that set come_from_product_list, or to ProductListActivity.launch. The activity finishes in
     * both cases.
     */
    private fun toFindProduct(keyword: String, type: SearchType, ppcNum: String) {
        hideKeyboard()
        viewModel.recordUserSearch(type, SearchChannel.SHOPPING_ZONE, keyword) {
            if (intent.getBooleanExtra("come_from_product_list", false)) {
                val bundle = Intent()
                val data = Bundle()
                data.putString("keyword", keyword)
                data.putString("keywords_type", "2")
                data.putString("keywordNum", it)
                bundle.putExtras(data)
                setResult(Activity.RESULT_OK, bundle)
            } else {
                ProductListActivity.launch(this, keyword, "2", "userkeywords_app", it, ppcNum)
            }
            finish()
        }
    }

    /**
     * Fragments are looked up by fixed position, 1 for store and 0 for product. The safe cast
     * skips addKeyword when there is no adapter or the page is a different type, but navigation
     * still happens.
     */
    fun search(keyword: String, type: SearchType) {
        if (tag == STORE) {
            val fragment =
                if (searchFragmentsAdapter != null) searchFragmentsAdapter!!.getFragment(1) else null
            (fragment as? StoreKeywordFragment)?.addKeyword(keyword)
            toFindShop(keyword, type)
        } else if (tag == PRODUCT) {
            val fragment =
                if (searchFragmentsAdapter != null) searchFragmentsAdapter!!.getFragment(0) else null
            (fragment as? ProductKeywordFragment)?.addKeyword(keyword)
            // ppcNum is always empty on this path.
            toFindProduct(keyword, type, "")
        }
    }
}
