/*
 * Shows stores on a Google map, either as paged markers fetched from a store-list API or as one
 * pinned store. setUI reads intent extras into location, search and filter fields and requests the
 * map asynchronously. It then builds parameters on the shared DhNet object and adds the Filter
 * fragment. Later, onMapReady picks fromShopList or fromDetail by the "pager" extra. Search
 * results, filter changes and the page arrows all change params on that net object and end in
 * getShopList, whose callback replaces shopList and redraws markers through fromShopList.
 */
package com.meldaro.payeasystore.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityMapBinding
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.ui.shop.Filter
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.eventbus.EventInjectUtil
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class GoogleMapActivity : Hilt_GoogleMapActivity<ActivityMapBinding>(), OnMapReadyCallback,
        Filter.OnFragmentInteractionListener {

    /**
     * Intent extras captured in setUI. Nearby-store mode, pager, findId and the filter overrides
     * are all read from it again later, so a null bundle turns every one of those branches off.
     */
    private var bundle: Bundle? = null
    /**
     * Coordinate strings: the app-wide device location in normal mode, or the store's own
     * coordinates when "comeFromNearStore" is set. They are sent as deviceLat/deviceLng and parsed
     * to doubles for markers.
     */
    private var lat: String? = null
    private var lng: String? = null
    private var searchName: String? = null
    /**
     * Created in initFilterViews only when findId is 0 or 99. Every later search, filter or page
     * change adds params to this same object, and getShopList does nothing while it is null.
     */
    private var net: DhNet? = null
    /**
     * In normal mode these start as "0", "0", "0" and "". Non-null intent extras override them in
     * initFilterViews, and they are passed to Filter.newInstance.
     */
    private var storeType: String? = null
    private var categoryId: String? = null
    private var areaType: String? = null
    private var areaId: String? = null
    private lateinit var user: User
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityMapBinding {
        return ActivityMapBinding::inflate
    }

    /**
     * Order matters here: lat/lng and searchName must be set before initFilterViews copies them
     * into the request params.
     */
    override fun setUI() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
        user = UserInfo.getUser()
        bundle = intent.extras
        // Assigns the same list object that BaseApplication holds, so rows added later by
        // fromShopList and getShopList are visible there as well.
        shopList = BaseApplication.instance.shopList
        if (bundle != null) {
            // Normal mode: the search field opens SearchActivity rather than being edited in
            // place.
            if (!bundle!!.getBoolean("comeFromNearStore", false)) {
                areaType = "0"
                areaId = ""
                storeType = "0"
                categoryId = "0"
                lat = BaseApplication.instance.lat
                lng = BaseApplication.instance.lng
                bundle!!.getString("searchName").also { searchName = it }
                if (!searchName.isNullOrEmpty()) {
                    binding.findFilterEdit.setText(searchName)
                }

                // The focus listener ignores whether focus was gained or lost, so it calls
                // toSearch in both cases.
                binding.findFilterEdit.setOnFocusChangeListener { _: View?, _: Boolean ->
                    toSearch()
                }
                binding.findFilterEdit.setOnClickListener { toSearch() }
            } else {
                // Nearby-store mode hides the search field and takes its title and centre from the
                // store extras.
                binding.findFilterEdit.visibility = View.GONE
                binding.title.text = bundle!!.getString("storeName")
                lat = bundle!!.getString("storeLat")
                lng = bundle!!.getString("storeLng")
            }
        }
        //將地圖控制器和Fragment連結在一起
        (supportFragmentManager.findFragmentById(
                R.id.mapFragment
        ) as SupportMapFragment?)?.getMapAsync(this)
        initViews()
        initFilterViews()
    }

    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
                binding.root,
                binding.topSpace,
                getColor(R.color.payeasy_orange_1),
                binding.bottomSpace
        )
    }

    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires. Only a RESULT_OK result updates the field and triggers search, which then reads
     * the field text.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val searchName = it.data?.getStringExtra("keyword")
            setSearchName(searchName)
            search()
        }
    }

    private fun setSearchName(searchName: String?) {
        this.searchName = searchName
        if (!TextUtils.isEmpty(this.searchName)) {
            binding.findFilterEdit.setText(this.searchName)
        }
    }

    private fun toSearch() {
        FirebaseAnalytics.getInstance(this).logEvent("店家地圖列表_搜尋",null)
        // The last argument is true only while searchName is still null. An empty string is passed
        // as the keyword when there is none.
        val intent = SearchActivity.getLunchIntent(this, searchName.orEmpty(), "listPageStore", searchName == null)
        searchLauncher.launch(intent)
    }

    private fun search() {
        // Trims every character up to and including a space at both ends. The field text, not the
        // returned keyword, becomes what is sent.
        searchName = binding.findFilterEdit.text.toString().trim { it <= ' ' }

        //加到net參數中傳給API
        net?.addParam("searchName", searchName)

        //收鍵盤
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when an input method is active and some view has focus,
        // because hideSoftInputFromWindow needs that view's window token.
        if (imm.isActive && currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        reload()
    }

    var currentPager = 1
    /**
     * Any search or filter change restarts at page 1 with hasMore reset and old markers dropped
     * before the fetch.
     */
    private fun reload() {
        currentPager = 1
        isMore = false
        hasMore = true
        markerList?.clear()
        getShopList(currentPager.toString())
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            finish()
            // Drops the app-level list so this screen's results are not kept after leaving.
            BaseApplication.instance.shopList = null
        }
    }

    private var googleMap: GoogleMap? = null
    /**
     * SupportMapFragment calls this once getMapAsync completes. Until then googleMap is null,
     * addMarker returns null and camera calls are skipped. A "pager" of 1 draws the list and 2
     * draws the single store; a missing key reads as 0 and draws nothing.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        initGmap()
        when (bundle?.getInt("pager")) {
            1 -> fromShopList()
            2 -> fromDetail()
        }
    }

    /**
     * Clears the map and rebuilds markers from shopList in list order, using hue 120 for listed
     * stores. The current store or device position is added as a hue-0 marker, together with a
     * matching JSON appended to shopList. The info-window handler below maps a tapped marker's
     * index in markerList to the same index in shopList.
     */
    internal fun fromShopList() {
        binding.searchbar.visibility = View.VISIBLE
        binding.choiceMoreBar.visibility = View.VISIBLE
        googleMap?.clear()
        if (markerList == null) {
            markerList = ArrayList()
        }
        // With no stores, the map stays cleared and the pager label, camera and click listener are
        // left untouched.
        if (shopList == null || shopList!!.size == 0) {
            return
        }
        var option: Marker?
        markerList!!.clear()
        for (i in shopList!!.indices) {
            try {
                val jsonObject = shopList!![i]
                // In nearby-store mode, entries whose coordinates exactly equal the store extras,
                // compared as parsed doubles, are not drawn here; a null placeholder keeps marker
                // indices in step with shopList. That store is drawn once below in a different
                // colour.
                if (bundle != null && bundle!!.getBoolean("comeFromNearStore", false)
                        && jsonObject.getDouble("storeLat") == bundle!!.getString("storeLat")?.toDouble()
                        && jsonObject.getDouble("storeLng") == bundle!!.getString("storeLng")?.toDouble()
                ) {
                    //與目前店家座標相同者會在下方另外標示，這裡略過
                    markerList!!.add(null)
                    continue
                }
                option = addMarker(
                        LatLng(
                                jsonObject.getDouble("storeLat"),
                                jsonObject.getDouble("storeLng")
                        ), jsonObject.getString("storeName"), "", 120f
                )
                markerList!!.add(option)
            } catch (e: JSONException) {
                // JSON errors on a row are handed to ExceptionHandle.ThrowRuntimeException.
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
        // The appended JSON uses the same keys as API rows, so the click handler can read its
        // storeName and psdId.
        if (bundle != null && bundle!!.getBoolean("comeFromNearStore", false)) {
            try {
                val shop = JSONObject()
                shop.put("storeLat", lat!!.toDouble())
                shop.put("storeLng", lng!!.toDouble())
                shop.put("storeName", bundle!!.getString("storeName"))
                // With org.json, putting a null value removes the key. Without a psdId extra,
                // has("psdId") is then false and tapping this marker does nothing.
                shop.put("psdId", if (bundle != null) bundle!!.getString("psdId") else null)
                shopList!!.add(shop)
                option = addMarker(
                        LatLng(shop.getDouble("storeLat"), shop.getDouble("storeLng")),
                        shop.getString("storeName"), "", 0f
                )
                markerList!!.add(option)
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        } else if (bundle?.getString("storeName") == null) {
            if (!lat.isNullOrEmpty()) {
                try {
                    val shop = JSONObject()
                    shop.put("storeLat", lat)
                    shop.put("storeLng", lng)
                    shop.put("storeName", getString(R.string.now_position))
                    shop.put("psdId", if (bundle != null) bundle!!.getString("psdId") else null)
                    shopList!!.add(shop)
                    option = addMarker(
                            LatLng(shop.getDouble("storeLat"), shop.getDouble("storeLng")),
                            shop.getString("storeName"), "", 0f
                    )
                    markerList!!.add(option)
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        }
        // With no markers there is nothing to centre on, so the rest is skipped.
        if (markerList!!.size == 0) return
        // Shows the item range for 15 per page. For example, page 3 gives 31 to 45, whatever the
        // real count is.
        binding.pagerIndex.text = String.format(
                getString(R.string.order),
                (currentPager - 1) * 15 + 1,
                currentPager * 15
        )
        if (googleMap != null) {
            // Centres at zoom 15 on the first marker added. That is the first list store, or the
            // appended marker if it is the only one.
            googleMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            markerList!!.first { it != null }!!.position,
                            15f
                    )
            )
        }
        // Re-enables the arrows that pageTurning disabled when they were clicked.
        binding.toLeft.isClickable = true
        binding.toRight.isClickable = true
        if (googleMap != null) {
            googleMap!!.setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener { marker: Marker ->
                var position = 0
                for (i in markerList!!.indices) {
                    if (marker.position == markerList!![i]?.position) {
                        position = i
                        break
                    }
                }
                // Rows without psdId cannot open a detail page, so the tap is ignored.
                if (!shopList!![position].has("psdId")) {
                    return@OnInfoWindowClickListener
                }
                try {
                    // This local bundle shadows the field, which is why the field is reached below
                    // through this@GoogleMapActivity.
                    val bundle = Bundle().apply {
                        putString("slot", "店家地圖列表_店家")
                        putString("main_page", "App Store map")
                        putString("slot_detail", shopList!![position].getString("storeName"))
                    }
                    FirebaseAnalytics.getInstance(this).logEvent("click_button", bundle)

                    val googleBundle = Bundle().apply {
                        putString("店家名稱", shopList!![position].getString("storeName"))
                    }
                    FirebaseAnalytics.getInstance(this).logEvent("店家地圖列表_店家", googleBundle)

                    val shopBundle = Bundle().apply {
                        putString("psdId", shopList!![position].getString("psdId"))
                        putBoolean(
                                "comeFromNearStore",
                                this@GoogleMapActivity.bundle?.getBoolean("comeFromNearStore") ?: false
                        )
                    }
                    startActivity(Intent(this@GoogleMapActivity, ShopDetailActivity::class.java).putExtras(shopBundle))
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            })
        }
    }

    /**
     * Single-store mode shows one red marker with the address as its snippet and hides the search
     * field, filter and paging bar. Missing coordinates fall back to 0.0, and the camera falls
     * back to (0,0) if no marker was added.
     */
    private fun fromDetail() {
        binding.searchbar.visibility = View.VISIBLE
        binding.findFilterEdit.visibility = View.GONE
        binding.fragmentContainer.visibility = View.GONE
        binding.choiceMoreBar.visibility = View.GONE
        val option = addMarker(
                LatLng(
                        bundle?.getString("storeLat")?.toDouble() ?: 0.0,
                        bundle?.getString("storeLng")?.toDouble() ?: 0.0
                ), bundle?.getString("storeName"),
                bundle?.getString("storeAddress"), 0f
        )
        if (googleMap != null) {
            googleMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            option?.position ?: LatLng(0.0, 0.0),
                            15f
                    )
            )
        }
    }

    /**
     * Keeps the map north-up and flat by turning off the rotate and tilt gestures.
     */
    private fun initGmap() {
        googleMap?.apply {
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
        }
    }

    /**
     * The icon argument is a hue for the default marker, for example 0 for red and 120 for green.
     * The result is null while googleMap is null, and ll must be non-null.
     */
    private fun addMarker(ll: LatLng?, title: String?, snippet: String?, icon: Float): Marker? {
        val op = MarkerOptions()
                .position(ll!!)
                .title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(icon))
                .snippet(snippet)
        return googleMap?.addMarker(op)
    }

    /**
     * Markers currently drawn, in the order they were added. reload clears the list and
     * fromShopList rebuilds it.
     */
    private var markerList: ArrayList<Marker?>? = null

    /**
     * Store JSON rows for the current page. Each getShopList response replaces them, and
     * fromShopList appends the extra current-location row.
     */
    internal var shopList: ArrayList<JSONObject>? = null

    // 換頁用
    internal var isMore = false
    /**
     * Becomes false once a page returns fewer than 15 stores, and only reload sets it back to
     * true.
     */
    internal var hasMore = true
    /**
     * The arrows stay unclickable until fromShopList re-enables them after drawing. On page 1 a
     * left press fetches nothing, so that arrow stays disabled until another load draws markers.
     */
    fun pageTurning(v: View) {
        when (v.id) {
            R.id.toLeft -> {
                binding.toLeft.isClickable = false
                if (currentPager > 1) {
                    // Because currentPager is above 1 here, the result is always at least 1.
                    currentPager = (currentPager - 1).coerceAtLeast(1)
                    getShopList(currentPager.toString())
                }
            }
            R.id.toRight -> {
                binding.toRight.isClickable = false
                if (hasMore) {
                    isMore = true
                    // Pre-increments, so moving from page 1 requests "2". currentPager keeps the
                    // new value whether or not the request succeeds.
                    getShopList((++currentPager).toString())
                }
            }
            else -> {
            }
        }
    }

    /**
     * Fills the shared request with device, member and filter params. A findId of 0 or 99 sends
     * the same set, and 99 adds comNum and empNum. Any other findId, or no bundle, leaves net
     * null, so no store list is ever fetched.
     */
    private fun initFilterViews() {
        if (net != null) {
            net!!.clear()
        }
        if (bundle != null) {
            if (bundle!!.getString("storeType") != null) {
                storeType = bundle!!.getString("storeType")
            }
            if (bundle!!.getString("categoryId") != null) {
                categoryId = bundle!!.getString("categoryId")
            }
            if (bundle!!.getString("areaType") != null) {
                areaType = bundle!!.getString("areaType")
            }
            if (bundle!!.getString("areaId") != null) {
                areaId = bundle!!.getString("areaId")
            }
            when (bundle!!.getInt("findId")) {
                0 -> {
                    if (net == null) {
                        net = DhNet(
                                "https://store-api.example/ThirdPartyWebServices/services/store/getStoreList"
                        )
                    }
                    net!!.addParam("deviceToken",user.deviceToken)
                    net!!.addParam("deviceLat", lat)
                    net!!.addParam("deviceLng", lng)
                    net!!.addParam("memNum", user.memNum)
                    net!!.addParam("source","2")
                    net!!.addParam("searchName", searchName)
                    net!!.addParam("storeType", storeType)
                    net!!.addParam("categoryId", categoryId)
                    net!!.addParam("areaType", areaType)
                    net!!.addParam("areaId", areaId)
                }
                99 -> {
                    if (net == null) {
                        net = DhNet(
                                "https://store-api.example/ThirdPartyWebServices/services/store/getStoreList"
                        )
                    }
                    net!!.addParam("deviceToken",user.deviceToken)
                    net!!.addParam("deviceLat", lat)
                    net!!.addParam("deviceLng", lng)
                    net!!.addParam("memNum", user.memNum)
                    net!!.addParam("source","2")
                    net!!.addParam("searchName", searchName)
                    net!!.addParam("storeType", storeType)
                    net!!.addParam("categoryId", categoryId)
                    net!!.addParam("areaType", areaType)
                    net!!.addParam("areaId", areaId)
                    net!!.addParam("comNum", user.comNum)
                    net!!.addParam("empNum", user.empNum)
                }
            }
        }
        initFilter()
    }

    // 建立篩選功能
    private fun initFilter() {
        // The Filter fragment gets the current selection, so its labels match what the request
        // sends.
        val filterFragment = Filter.newInstance(areaType, areaId, storeType, categoryId)

        //從nearStore過來的只需要上方text
        bundle?.let {
            if(it.getBoolean("comeFromNearStore",false)){
                filterFragment.setTextMode()
            }
        }

        // commitNow attaches the fragment synchronously, so querySelectionName runs on an added
        // fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, filterFragment)
                .commitNow()
        filterFragment.querySelectionName()
    }

    /**
     * Adds page size 15 and the page index to the shared request and posts it. doInUI then
     * replaces shopList with the returned stores and redraws through fromShopList. A page shorter
     * than 15 shows a toast and sets hasMore to false, which stops the right arrow from fetching.
     */
    private fun getShopList(pager: String) {
        net?.apply {
            addParam("pageSize", "15")
            addParam("pageIndex", pager)
            setType(DhNet.TYPE_JSON)
            doPostInDialog(object : NetTask(this@GoogleMapActivity, binding.root) {
                override fun doInUI(response: Response, action: Int) {
                    var result: JSONObject? = null
                    var array: JSONArray? = null
                    try {
                        result = response.jSONFrom("body")
                        array = result.getJSONArray("stores")
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                    // If "stores" is missing or unreadable, the callback returns without
                    // redrawing, leaving the previous markers in place.
                    if (array == null) return
                    if (array.length() < 15) {
                        Toast.makeText(
                                this@GoogleMapActivity, getString(R.string.no_more), Toast.LENGTH_SHORT
                        ).show()
                        hasMore = false
                    }
                    // Both branches clear shopList and refill it from this page, so each page
                    // replaces the last rather than adding to it. If shopList is null, nothing is
                    // stored.
                    if (isMore) {
                        shopList?.clear()
                        for (i in 0 until array.length()) {
                            try {
                                shopList?.add(array.getJSONObject(i))
                            } catch (e: JSONException) {
                                ExceptionHandle.ThrowRuntimeException(e)
                            }
                        }
                    } else {
                        shopList?.clear()
                        for (i in 0 until array.length()) {
                            try {
                                shopList?.add(array.getJSONObject(i))
                            } catch (e: JSONException) {
                                ExceptionHandle.ThrowRuntimeException(e)
                            }
                        }
                    }
                    fromShopList()
                }
            })
        }
    }

    /**
     * Event injection follows the resumed state: injected in onResume and removed here.
     */
    override fun onPause() {
        super.onPause()
        EventInjectUtil.unInject(this)
    }

    override fun onResume() {
        super.onResume()
        EventInjectUtil.inject(this)
    }

    /**
     * Filter calls this with a new selection. It overwrites the four filter params on the shared
     * request and reloads from page 1, leaving the activity's own filter fields unchanged.
     */
    override fun onFragmentInteraction(areaType: String, areaId: String, storeType: String, categoryId: String) {
        this.net?.apply{
            addParam("areaType",areaType)
            addParam("areaId",areaId)
            addParam("categoryId",categoryId)
            addParam("storeType",storeType)
        }
        reload()
    }
}
