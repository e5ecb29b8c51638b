/*
 * Builds the store home screen from three independent POST requests, each sent with the device
 * token, member number and the signed-in user's company and employee numbers: an auto-playing
 * banner slider, a paged grid of shortcut icons, and a grid of promotions. Each response's
 * body.contents array drives one section. Every item in that array carries an actType that picks
 * the tap target: "0" opens WebViewActivity with webUrl, and "1" opens FindShopActivity with area,
 * store type, category and search name. Each tap also logs a generic click_button event and a
 * section-specific event to Firebase Analytics. The icon section shares gridList, appIcons and the
 * pager between the response handler, the indicator dots and the page listener.
 */
package com.meldaro.payeasystore.ui.main

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityMainStoreBinding
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.ui.shop.FindShopActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.adapter.BeanAdapter
import com.pelvevik.frame.adapter.FieldMap
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.pelvevik.frame.util.ToolsUtil
import com.calvatra.BaseActivity
import com.calvatra.comm.view.MeasureGridView
import com.calvatra.comm.view.slider.ImageIndicatorAutoPlayManager
import com.calvatra.comm.view.slider.ImageIndicatorView
import java.util.HashMap
import java.util.Objects
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MainStoreActivity : BaseActivity() {
    /**
     * Read once at construction and used by the icon and promo requests, while getBigBanners reads
     * UserInfo.getUser() again at call time.
     */
    private val user: User = UserInfo.getUser()
    private lateinit var app: BaseApplication
    private lateinit var adapterPromos: NetJSONAdapter
    private lateinit var autoImageIndicatorView: ImageIndicatorView
    private lateinit var gridsPager: ViewPager
    private lateinit var indicateLayout: LinearLayout
    private lateinit var promosGrid: MeasureGridView
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: ActivityMainStoreBinding

    var currentGridView: GridView? = null  // 当前页的GridView

    /**
     * Holds one GridView per pager page, so index i is both the ViewPager position and the i-th
     * child of indicateLayout.
     */
    val gridList: ArrayList<GridView> = ArrayList()
    /**
     * Assigned only inside the icon response. Grids are created only after that assignment, so the
     * icon click listener, which reads its length, cannot run before it is set.
     */
    lateinit var appIcons: JSONArray
    /**
     * The binding is inflated before the views are taken from it, and app is assigned before any
     * request starts, because all three requests read app.deviceToken and app.memNum.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        SystemBarHelper.setStatusBarAppearance(this, false)
        binding = ActivityMainStoreBinding.inflate(layoutInflater)
        autoImageIndicatorView = binding.indicateView
        gridsPager = binding.grid
        indicateLayout = binding.indicaterLayout2
        promosGrid = binding.promos
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        app = application as BaseApplication
        setContentView(binding.root)

        // With edge-to-edge on, the search bar gets a top margin equal to the system bar height so
        // it sits below the status bar. Returning CONSUMED stops these insets from reaching the
        // search bar's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.searchbar) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = insets.top
            v.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }
        // Bottom padding equal to the system bar height keeps the last scroll content above the
        // navigation bar. Left, right and top padding are kept as they are.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llScrollContent) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }


        binding.back.setOnClickListener { finish() }

        // The search screen launches on any focus change, whether gaining or losing focus, and a
        // click launches it too.
        binding.findFilterEdit.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> toSearch() }
        binding.findFilterEdit.setOnClickListener { toSearch() }
        // The three loads run in parallel and each fills only its own section, so their order here
        // does not matter.
        getBigBanners()
        getGridPage()
        getPromosGrid()
    }

    private fun toSearch() {
        SearchActivity.launch(this, fromPage = "mainStore");
    }

    /**
     * Only a response code of "1" updates the slider. Any other code leaves the banner view
     * unchanged, with no message shown.
     */
    private fun getBigBanners() {
        val user = UserInfo.getUser()
        val map = HashMap<String, Any?>()
        map["deviceToken"] = app.deviceToken
        map["memNum"] = app.memNum
        map["comNum"] = user.comNum
        map["empNum"] = user.empNum
        map["source"] = "2"
        val net = DhNet("https://eip.store.example/ThirdPartyWebServices/services/storepage/getStoreBanners", map)
        net.setType(DhNet.TYPE_JSON)
        net.doPost(object : NetTask(this@MainStoreActivity, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        val resultObject = response.jSONFrom("body")
                        val resArray = resultObject.getJSONArray("contents")
                        // The banner array is passed on whole. Its length and positions are reused
                        // later for the analytics strings.
                        iniAutoImageIndicator(resArray)
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }

    /**
     * Old items and indicator dots are cleared first, so calling this again replaces the banners
     * instead of adding to them.
     */
    fun iniAutoImageIndicator(resArray: JSONArray) {
        autoImageIndicatorView.clearViewItem()
        autoImageIndicatorView.clearIndicateLayout()
        autoImageIndicatorView.setOnItemClickListener { view: View?, position: Int ->
            val ja = JSONUtil.getJSONObjectAt(resArray, position)
            val eventValue = Bundle()
            val event = Bundle()
            val actType_T = ja.getString("actType")
            // Only "0" and "1" navigate. For any other actType nothing opens, but click_button is
            // still logged and the section event is logged with an empty bundle.
            if ("0" == actType_T) {
                //外部网页
                val bundle = Bundle()
                bundle.putString("url", ja.getString("webUrl"))
                bundle.putInt("findId", 1)
                startActivity(WebViewActivity::class.java, bundle)
                // The value is total, 1-based position and URL joined by underscores. For example,
                // tapping position 2 of 5 banners gives "5_3_" followed by the webUrl.
                eventValue.putString(
                    "總數_順序_網址",
                    resArray.length().toString() + "_" + (position + 1).toString() + "_" + JSONUtil.getString(
                        JSONUtil.getJSONObjectAt(
                            resArray,
                            position
                        ), "webUrl"
                    )
                )
                event.putString(
                    "click_url",
                    JSONUtil.getString(JSONUtil.getJSONObjectAt(resArray, position), "webUrl")
                )
            } else if ("1" == actType_T) {
                //跳内部搜索
                val newLogActValue = Bundle()
                newLogActValue.putInt("findId", 99)
                newLogActValue.putString("areaId", ja.getString("areaId"))
                newLogActValue.putString("storeType", ja.getString("storeType"))
                newLogActValue.putString("areaType", ja.getString("areaType"))
                newLogActValue.putString("categoryId", ja.getString("categoryId"))
                newLogActValue.putString("searchName", ja.getString("searchName"))
                startActivity(FindShopActivity::class.java, newLogActValue)
                eventValue.putString(
                    "總數_順序_關鍵字",
                    resArray.length()
                        .toString() + "_" + (position + 1).toString() + "_" + JSONUtil.getString(
                        JSONUtil.getJSONObjectAt(resArray, position), "searchName")
                )
            }
            // Logged for every tap whatever the actType, using picName instead of the URL or
            // search name.
            event.putString(
                "slot_detail", resArray.length().toString() + "_" + (position + 1).toString()
                        + "_" + JSONUtil.getString(JSONUtil.getJSONObjectAt(resArray, position), "picName")
            )
            event.putString("main_page", "App Store home")
            event.putString("slot", "大Banner")
            mFirebaseAnalytics.logEvent("click_button", event)
            mFirebaseAnalytics.logEvent("特約商店首頁_大banner", eventValue)
        }
        autoImageIndicatorView.setIndicateStyle(3)
        // Each banner image is loaded from its element's "picPath" key.
        autoImageIndicatorView.setupLayoutByDrawable(resArray, "picPath", this)
        autoImageIndicatorView.show()
        // A new auto-play manager is created on every call and drives the same indicator view. It
        // loops with both interval arguments set to 7000 ms.
        val autoImageIndicatorAutoPlayManager = ImageIndicatorAutoPlayManager(autoImageIndicatorView)
        autoImageIndicatorAutoPlayManager.setBroadcastEnable(true)
        autoImageIndicatorAutoPlayManager.setBroadCastTimes(15) //重复播放15次
        autoImageIndicatorAutoPlayManager.setBroadcastTimeIntevel(7000L, 7000L)
        autoImageIndicatorAutoPlayManager.loop()
    }

    /**
     * 屏幕滚动时，刷新页卡标识view
     */
    fun refreshIndicateView() {
        // A single page hides the dots with INVISIBLE rather than GONE, so the row keeps its
        // height and the layout below does not shift.
        if (1 == gridList.size) {
            indicateLayout.visibility = View.INVISIBLE
            return
        }
        indicateLayout.visibility = View.VISIBLE
        for (i in gridList.indices) {
            // This relies on indicateLayout holding at least gridList.size ImageView children,
            // which initIndicate guarantees by building one per page.
            val imageView = indicateLayout.getChildAt(i) as ImageView
            // Only the dot matching the pager's current item gets the focus drawable. With 3 pages
            // on page 1, dots 0 and 2 use image_indicator and dot 1 uses image_indicator_focus.
            if (gridsPager.currentItem == i) {
                imageView.setBackgroundResource(R.drawable.image_indicator_focus)
            } else {
                imageView.setBackgroundResource(R.drawable.image_indicator)
            }
        }
    }

    /**
     * 初始化页卡标识view，同时调用一次 refreshIndicate方法
     */
    fun initIndicate() {
        // The dots are rebuilt from scratch so their count always matches the current number of
        // pages.
        indicateLayout.removeAllViews()
        for (i in gridList.indices) {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The margin is a raw pixel value, so the spacing between dots varies with screen
            // density.
            params.rightMargin = 15
            imageView.layoutParams = params
            indicateLayout.addView(imageView, i)
        }
        refreshIndicateView()
    }

    private fun getGridPage() {
        val map = HashMap<String, Any?>()
        // An empty device token is replaced with a fixed literal for this request only; the banner
        // and promo requests send the value unchanged.
        val token = if (("" == app.deviceToken)) "faketoken" else app.deviceToken
        map["deviceToken"] = token
        map["memNum"] = app.memNum
        map["comNum"] = user.comNum
        map["empNum"] = user.empNum
        map["source"] = "2"
        val net = DhNet("https://eip.store.example/ThirdPartyWebServices/services/storepage/getStoreIcons", map)
        net.setType(DhNet.TYPE_JSON)
        net.doPost(object : NetTask(this@MainStoreActivity, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    try {
                        // Pages from any earlier response are dropped before the new icon list is
                        // split.
                        gridList.clear()
                        val resultObject = response.jSONFrom("body")
                        appIcons = resultObject.getJSONArray("contents")
                        // The first page and its adapter exist before the loop, so the loop can
                        // keep adding into the current adapter and only swap to a new one when a
                        // page fills.
                        var grid = getGridView()
                        var adp: BeanAdapter<JSONObject?> =
                            ////////////////////// 加载第一页 //////////////////////
                            object : BeanAdapter<JSONObject?>(
                                this@MainStoreActivity,
                                R.layout.item_store_icon
                            ) {
                                override fun bindView(
                                    itemV: View,
                                    position: Int,
                                    bean: JSONObject?
                                ) {
                                    try {
                                        Glide.with(this@MainStoreActivity)
                                            .load(bean?.getString("picPath"))
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .into(itemV.findViewById<View>(R.id.icon) as ImageView)
                                    } catch (e: JSONException) {
                                        ExceptionHandle.ThrowRuntimeException(e)
                                    }
                                }
                            }

                        // 每页8个图标
                        for (i in 0 until appIcons.length()) {
                            adp.add(appIcons.getJSONObject(i))
                            if (0 == (i + 1) % 8) {
                                grid.adapter = adp
                                gridList.add(grid)
                                grid = getGridView()
                                // Each page gets its own adapter, so a page shows only the icons
                                // added since the last page closed.
                                adp = object : BeanAdapter<JSONObject?>(
                                    this@MainStoreActivity,
                                    R.layout.item_store_icon
                                ) {
                                    override fun bindView(
                                        itemV: View,
                                        position: Int,
                                        bean: JSONObject?
                                    ) {
                                        try {
                                            Glide.with(this@MainStoreActivity)
                                                .load(bean?.getString("picPath"))
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .into(itemV.findViewById<View>(R.id.icon) as ImageView)
                                        } catch (e: JSONException) {
                                            ExceptionHandle.ThrowRuntimeException(e)
                                        }
                                    }
                                }
                            }
                        }
                        // A partial last page is added only when the count is not a multiple of 8.
                        // With 16 icons the fresh empty grid made after i = 15 is dropped, giving
                        // exactly 2 pages.
                        if (!((appIcons.length() % 8) == 0)) {
                            grid.adapter = adp
                            gridList.add(grid)
                        }
                        // The pager adapter is set before initIndicate, because
                        // refreshIndicateView reads gridsPager.currentItem to choose the focused
                        // dot.
                        gridsPager.adapter = GridsPageAdapter(gridList)
                        initIndicate()

                        //默认当前页为第一页
                        currentGridView = gridList.getOrNull(0)
                        // Only page selection matters here: the selected position picks both
                        // currentGridView and the focused dot. Scroll callbacks are left empty.
                        gridsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageSelected(position: Int) {
                                //刷新页卡标识
                                currentGridView = gridList.get(position)
                                refreshIndicateView()
                            }

                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }
                        })
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            }
        })
    }


    /**
     * @功能描述 取得页面
     */
    fun getGridView(): GridView {
        // Each call makes a new, independent page. All pages share the same click listener, which
        // reads the tapped item from its own parent adapter.
        val grid = GridView(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            grid.setSelector(R.color.icon_select_bg)
        }
        // Four columns at 8 icons per page lays each full page out as two rows.
        grid.numColumns = 4
        // The 5 dp gap is converted to pixels for the current screen density.
        grid.verticalSpacing = ToolsUtil.Dp2Px(Objects.requireNonNull(this), 5f)
        grid.gravity = Gravity.CENTER
        grid.onItemClickListener = gridOnItemClickListener
        return grid
    }

    /**
     * Two analytics events are logged before navigation, so a tap is recorded even when the
     * actType matches neither branch.
     */
    private val gridOnItemClickListener =
        AdapterView.OnItemClickListener { parent, itemV, position, id ->
            val clickIcon = parent.getItemAtPosition(position) as JSONObject
            var currentIndex = 0
            currentIndex = if (gridsPager.getCurrentItem() == 0) {
                1
            } else {
                gridsPager.getCurrentItem() * 8 + 1
            }
            val eventValueItem = Bundle()
            eventValueItem.putString("main_page", "App Store home")
            eventValueItem.putString("slot", "icon")
            eventValueItem.putString(
                "slot_detail",
                appIcons.length().toString() + "_" + (currentIndex + position).toString() + "_" + clickIcon.getString(
                    "picName"
                )
            )
            mFirebaseAnalytics.logEvent("click_button", eventValueItem)
            val eventIcon = Bundle()
            eventIcon.putString(
                "總數_順序_功能名稱",
                (appIcons.length().toString() + "_" + (currentIndex + position).toString()
                        + "_" + clickIcon.getString("picName"))
            )
            mFirebaseAnalytics.logEvent("特約商店首頁_icon", eventIcon)
            try {
                // The JSON reads used for navigation sit inside this try, and a missing key goes
                // to ExceptionHandle.
                val actType = clickIcon.getString("actType")
                if ("0" == actType) {
                    //跳外部网页
                    val bundle = Bundle()
                    bundle.putString("url", clickIcon.getString("webUrl"))
                    bundle.putInt("findId", 1)
                    startActivity(WebViewActivity::class.java, bundle)
                } else if ("1" == actType) {
                    //跳内部搜索
                    val newLogActValue = Bundle()
                    newLogActValue.putInt("findId", 99)
                    newLogActValue.putString("areaId", clickIcon.getString("areaId"))
                    newLogActValue.putString("storeType", clickIcon.getString("storeType"))
                    newLogActValue.putString("areaType", clickIcon.getString("areaType"))
                    newLogActValue.putString("categoryId", clickIcon.getString("categoryId"))
                    newLogActValue.putString("searchName", clickIcon.getString("searchName"))
                    startActivity(FindShopActivity::class.java, newLogActValue)
                }
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }


    /**
     * The adapter fetches the promo list itself. Here the fields, request parameters, method and
     * response parsing are set up, and loading starts only with refresh().
     */
    private fun getPromosGrid() {
        adapterPromos = NetJSONAdapter(
            "https://eip.store.example/ThirdPartyWebServices/services/storepage/getStorePromos",
            this,
            R.layout.item_store_grid
        )
        // fix loads the image itself with Glide, then returns o unchanged as the field's value.
        adapterPromos.addField(object : FieldMap("picPath", R.id.photo) {
            override fun fix(itemV: View, position: Int, o: Any, jo: Any): Any {
                val jsonObject = jo as JSONObject
                Glide.with(this@MainStoreActivity)
                    .load(JSONUtil.getString(jsonObject, "picPath"))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemV.findViewById<View>(R.id.photo) as ImageView)
                return o
            }
        })
        // The same identifying fields as the other two requests, except that an empty device token
        // is sent as it is.
        adapterPromos.addparam("deviceToken", app.deviceToken)
        adapterPromos.addparam("memNum", app.memNum)
        adapterPromos.addparam("comNum", user.comNum)
        adapterPromos.addparam("empNum", user.empNum)
        adapterPromos.addparam("source", "2")

        adapterPromos.setNextMode(false)
        // The data builder pulls body.contents out of the raw response. If parsing fails it
        // cancels the adapter's task and returns null.
        adapterPromos.setDataBulider { doc ->
            var details: JSONArray? = null
            try {
                val body = doc.jSONFrom("body")
                details = body.getJSONArray("contents")
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
                adapterPromos.cancel(true)
            }
            details
        }

        // POST matches the other two requests. It is set before refresh() so the first load uses
        // it.
        adapterPromos.setMethod("POST").setType(DhNet.TYPE_JSON)
        // The adapter is attached before refresh(), so loaded items appear in the grid as soon as
        // the data arrives.
        promosGrid.adapter = adapterPromos
        promosGrid.isFocusable = false
        adapterPromos.refresh()
        // The item comes from adapterPromos itself, so positions match what was loaded.
        // slot_detail uses getTotal and a 1-based position: the first of 6 promos gives "6_1_"
        // followed by picName.
        promosGrid.setOnItemClickListener { parent, view, position, id ->
            val jsonObject = adapterPromos.getItem(position) as JSONObject
            val eventPromos = Bundle()
            eventPromos.putString("main_page", "App Store home")
            eventPromos.putString("slot", "精選優惠")
            eventPromos.putString(
                "slot_detail",
                adapterPromos.getTotal().toString() + "_" + (position + 1) + "_" + jsonObject.getString(
                    "picName"
                )
            )
            mFirebaseAnalytics.logEvent("click_button", eventPromos)
            val eventValue = Bundle()
            val actType_T = jsonObject.getString("actType")
            if ("0" == actType_T) {
                //跳外部网页
                val bundle = Bundle()
                bundle.putString("url", jsonObject.getString("webUrl"))
                bundle.putInt("findId", 1)
                startActivity(WebViewActivity::class.java, bundle)
                // Both branches log under the same key, but the third part differs: webUrl here,
                // searchName for internal search.
                eventValue.putString(
                    "總數_順序_商家名稱",
                    "" + adapterPromos.getTotal() + "_" + (position + 1) + "_" + jsonObject.getString(
                        "webUrl"
                    )
                )
            } else if ("1" == actType_T) {
                //跳内部搜索
                val newLogActValue = Bundle()
                newLogActValue.putInt("findId", 99)
                newLogActValue.putString("areaId", jsonObject.getString("areaId"))
                newLogActValue.putString("storeType", jsonObject.getString("storeType"))
                newLogActValue.putString("areaType", jsonObject.getString("areaType"))
                newLogActValue.putString("categoryId", jsonObject.getString("categoryId"))
                newLogActValue.putString("searchName", jsonObject.getString("searchName"))
                startActivity(FindShopActivity::class.java, newLogActValue)
                eventValue.putString(
                    "總數_順序_商家名稱",
                    "" + adapterPromos.getTotal() + "_" + (position + 1) + "_" + jsonObject.getString(
                        "searchName"
                    )
                )
            }
            // For actTypes other than "0" and "1" this event is logged with an empty bundle.
            mFirebaseAnalytics.logEvent("特約商店首頁_主題名稱", eventValue)
        }
    }
}
