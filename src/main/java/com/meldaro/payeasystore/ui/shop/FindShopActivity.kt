/*
 * Shows a paged store list that posts search, filter and device-location parameters through a
 * NetJSONAdapter, and opens the map, store detail or VIP offer screens from it. setUI reads the
 * launch extras into filter fields and a working bundle, initViews picks the endpoint and
 * parameters by findId, and getShopList binds the row mappings and starts a refresh. Each finished
 * load reaches callBack, which starts a prefetch of the next page; the data builder parks that
 * page in preloadData until onLoadMore appends it. Search results, Filter callbacks and the first
 * device location all go through reload, which drops the adapter and rebuilds it from the bundle.
 * Location work runs in the order permission, then settings check, then updates, and updates stop
 * after a fix or on pause.
 */
package com.meldaro.payeasystore.ui.shop

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityFindshopBinding
import com.meldaro.payeasystore.extension.enableStartAnimation
import com.meldaro.payeasystore.extension.startActivity
import com.meldaro.payeasystore.ui.GoogleMapActivity
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.base.BaseActivity
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvevik.frame.Const
import com.pelvevik.frame.adapter.FieldMap
import com.pelvevik.frame.adapter.INetAdapter
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.eventbus.EventInjectUtil
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.JSONUtil
import com.pelvevik.frame.net.Response
import com.pelvevik.frame.util.ToolsUtil
import com.calvatra.comm.view.xlist.XListView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FindShopActivity : BaseActivity<ActivityFindshopBinding>(), INetAdapter.LoadSuccessCallBack, XListView.IXListViewListener,
    Filter.OnFragmentInteractionListener {
    /**
     * Shows the short toasts, such as the no-data message sent through disableLoadMore.
     */
    private var dialogCreator: IDialog = DialogImpl()
    /**
     * Null until initViews creates it for findId 0, 99 or 55; reload sets it back to null so that
     * the next initViews builds a fresh adapter with fresh parameters.
     */
    private var adapterShop: NetJSONAdapter? = null
    /**
     * Set only in the findId 55 branch; it switches setAdapter to the VIP row mapping and changes
     * what a row click opens.
     */
    private var isVIPOrLimit = false
    /**
     * Title text passed to the map screen; initViews may overwrite the value chosen in setUI.
     */
    private var mtitle: String? = null
    /**
     * 0 means the pending response comes from a refresh and 1 means it comes from a page load;
     * callBack uses it to decide whether to stop the refresh header or the load-more footer.
     */
    private var actionType = 0
    /**
     * Working copy of the launch extras; search and filter changes are written back into it, so
     * reload, the map screen and the detail screen all see the current conditions.
     */
    private var bundle: Bundle = Bundle()
    /**
     * Kept as strings because they are passed unchanged to the adapter as deviceLat and deviceLng.
     */
    private var lat: String? = null
    private var lng: String? = null
    private var searchName: String? = null
    private var categoryId: String? = null
    private var areaType: String? = null
    private var areaId: String? = null
    private var storeType: String? = null
    private var user: User? = null
    /**
     * True while the next page is being fetched ahead of time or is held in preloadData; the data
     * builder checks it to decide whether a response is shown or only stored.
     */
    private var havePreloadData = false
    /**
     * True from the moment a prefetch is requested until its response reaches the data builder;
     * onLoadMore refuses to append while it is set.
     */
    private var isPreloading = false
    /**
     * Rows of the prefetched page, held back until the user pulls to load more.
     */
    private var preloadData: JSONArray? = null

    /**
     * Runs setNoData on the main looper, so data-builder code can switch list state by posting a
     * message. Returning false lets the message go on to any other handling.
     */
    private val disableLoadMore = Handler(Looper.getMainLooper()) { msg ->
        setNoData(msg)
        false
    }


    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    /**
     * Supplies the inflate function for the activity's view binding.
     */
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityFindshopBinding = ActivityFindshopBinding::inflate


    /**
     * what 0 means a prefetched page came back empty, so pull-to-load is turned off; any other
     * value means a visible page was empty and only a no-data toast is shown.
     */
    private fun setNoData(msg: Message) {
        if (msg.what == 0) {
            binding!!.shoplist.setPullLoadEnable(false)
        } else {
            dialogCreator.showToastShort(this, Const.netadapter_no_data)
        }
    }

    /**
     * requestWindowFeature must run before any content is added to the window, so it comes before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }


    override fun setUI() {

        user = UserInfo.getUser()
        setupSystemBars()
        // Asks for high-accuracy fixes every 30 seconds (30*1000 ms), and accepts them as often as
        // every 5 seconds.
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 30*1000 )
            .setMinUpdateIntervalMillis(5*1000)
            .build()
        // Takes only the first fix the app receives: once BaseApplication holds a location, later
        // results are ignored. A new fix is sent to the adapter as deviceLat/deviceLng, the list
        // is reloaded, and then updates are stopped.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {

                if(BaseApplication.instance.location != null) return

                for (location in locationResult.locations) {
                    BaseApplication.instance.location = location
                    lat = location.latitude.toString()
                    lng = location.longitude.toString()
                }
                if (locationResult.locations.isNotEmpty()) reload()

                stopLocationUpdates()
            }
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    // The permission prompt comes first; the settings check runs directly only when the permission
    // question has already been settled and the user still allows location prompts.
    if (MainActivity.needToQueryLocationPermission) {
        queryLocationPermission()
    }else{
        if (user!!.isNeedToAskForLocationPermission) {
            settingRequest()
        }
    }

        val root = binding.root
        // Content is set only here, after the location setup and before any binding views are
        // changed.
        setContentView(root)
        val extras = intent.extras
        this.bundle = extras ?: Bundle()
        mtitle = getString(R.string.findshop_title)

        // Coming from a nearby store, the search box is hidden and every filter value, coordinate
        // and the title are taken from the extras; otherwise the filters start at their defaults
        // ("0" and an empty area) and the coordinates come from BaseApplication.
        if (bundle.getBoolean("comeFromNearStore", false)) {
            binding.findFilterEdit.visibility = View.GONE
            binding.line.visibility = View.VISIBLE
            mtitle = bundle.getString("storeName")
            storeType = bundle.getString("storeType")
            categoryId = bundle.getString("categoryId")
            areaType = bundle.getString("areaType")
            areaId = bundle.getString("areaId")
            lat = bundle.getString("storeLat")
            lng = bundle.getString("storeLng")
            binding.title.text = mtitle
        } else {
            // A search keyword passed in at launch is shown in the search box before the first
            // request is built.
            if (bundle.containsKey("searchName")) {
                val searchName = bundle.getString("searchName")
                setSearchName(searchName ?: "")
            }

            areaType = "0"
            areaId = ""
            storeType = "0"
            categoryId = "0"
            lat = BaseApplication.instance.lat
            lng = BaseApplication.instance.lng

            // Both focus and click open the search screen, so the box never takes typing here; the
            // keyword comes back through searchLauncher.
            binding.findFilterEdit.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> toSearch() }
            binding.findFilterEdit.setOnClickListener { toSearch() }
        }
        binding.back.setOnClickListener { finish() }
        // true also adds the Filter fragment; reload passes false, so the fragment is added only
        // once.
        initViews(true)
        // Copies every row the adapter now holds into the shared BaseApplication.shopList,
        // clearing what was there before, and opens the map screen with the title, pager 1 and all
        // of the working bundle.
        binding.map.setOnClickListener {
            //區別地圖點入口
            val bundle = Bundle()
            bundle.putString("slot", "地圖模式")
            bundle.putString("main_page", "App Store all")
            val gAnalytics = FirebaseAnalytics.getInstance(this)
            gAnalytics.logEvent("click_button", bundle)
            gAnalytics.logEvent("店家列表_地圖模式", null)



            val b = Bundle()
            b.putInt("pager", 1)
            // Written into the working bundle before putAll below, so the map screen receives the
            // current keyword.
            this.bundle.putString("searchName", searchName)
            b.putString("title", mtitle)
            if (BaseApplication.instance.shopList == null) {
                BaseApplication.instance.shopList = ArrayList()
            } else {
                BaseApplication.instance.shopList!!.clear()
            }
            val count = adapterShop?.count ?: 0
            for (i in 0 until count) {
                // Rows that are not JSONObjects come back as null from the safe cast and are
                // skipped.
                val jsonObject = adapterShop?.getTItem(i) as JSONObject?
                if (jsonObject != null) {
                    BaseApplication.instance.shopList?.add(jsonObject)
                }
            }
            b.putAll(this.bundle)
            val intent = Intent(this@FindShopActivity, GoogleMapActivity::class.java)
            intent.putExtras(b)
            startActivity(intent)
            enableStartAnimation()

        }
        getShopList()
    }

    /**
     * Checks whether the device location settings meet locationRequest. If they do, updates start.
     * If the settings can be changed by the user, a system dialog opens, and its answer comes back
     * in onActivityResult under REQUEST_CHECK_SETTINGS. Other failure codes are ignored.
     */
    fun settingRequest(){
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        task.addOnCompleteListener {
            try {
                // getResult rethrows a failed check as ApiException, so the catch below handles
                // every unsuccessful outcome.
                it.getResult(ApiException::class.java)
                startLocationUpdates()
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            (exception as ResolvableApiException).startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                        } catch (e: IntentSender.SendIntentException) {
                            NonFatalLogger.dLog(TAG, e.message.toString())
                        } catch (e: ClassCastException){
                            NonFatalLogger.dLog(TAG, e.message.toString())
                        }
                    }
                }
            }
        }
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Request code 12 matches the request in queryLocationPermission. Granting it moves on to the
     * settings check. Denying it clears the shared flag, so neither this screen nor MainActivity
     * asks again, and shows a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 12) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                settingRequest()
            }else{
                MainActivity.needToQueryLocationPermission = false
                Toast.makeText(this, getString(R.string.not_get_location_permission), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * Restarts updates every time the activity becomes visible again after onPause stopped them;
     * the callback still ignores fixes once BaseApplication holds a location.
     */
    override fun onStart() {
        super.onStart()
        startLocationUpdates()
    }

    /**
     * Asks for fine location only when the shared flag says so. If the permission is already
     * granted, the flag is cleared and the flow moves straight on to the settings check.
     */
    private fun queryLocationPermission(){

        if (MainActivity.needToQueryLocationPermission) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    12
                )
            }else{
                MainActivity.needToQueryLocationPermission = false

                if (user!!.isNeedToAskForLocationPermission) {
                    settingRequest()
                }
            }
        }
    }



    /**
     * Stores the keyword and shows it in the search box; an empty name leaves the box text
     * unchanged.
     */
    private fun setSearchName(name: String) {
        searchName = name
        if (!name.isEmpty()) binding.findFilterEdit.setText(searchName)
    }

    private fun toSearch() {

        FirebaseAnalytics.getInstance(this).logEvent("店家列表_搜尋", null)

        // The last argument is true when there is no current keyword.
        val intent = SearchActivity.getLunchIntent(this, searchName ?: "", "listPageStore", searchName.isNullOrEmpty())
        searchLauncher.launch(intent)
    }

    /**
     * Called with the new conditions from the Filter fragment. The values are also written into
     * the working bundle because reload throws the adapter away, and initViews rebuilds its
     * parameters from the bundle.
     */
    override fun onFragmentInteraction(
        areaType: String?,
        areaId: String?,
        storeType: String?,
        categoryId: String?
    ) {
        //更新查詢條件

        adapterShop?.addparam("areaType", areaType)
        adapterShop?.addparam("areaId", areaId)
        this.bundle.putString("areaType", areaType)
        this.bundle.putString("areaId", areaId)
        this.areaType = areaType
        this.areaId = areaId

        adapterShop?.addparam("categoryId", categoryId)
        this.bundle.putString("categoryId", categoryId)

        adapterShop?.addparam("storeType", storeType)
        this.bundle.putString("storeType", storeType)

        reload()

    }

    /**
     * Must be registered as a field initializer, before the activity is started. A RESULT_OK with
     * a keyword cancels the request in flight, stores the keyword and runs search; a result with
     * no keyword extra does nothing.
     */
    private val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            adapterShop?.cancel(true)
            val result = it.data
            if (result != null && result.hasExtra("keyword")) {
                val keyword = result.getStringExtra("keyword")
                setSearchName(keyword ?: "")
                bundle.putString("searchName", searchName)
                search()
            }
        }
    }

    /**
     * Trims characters at or below a space from both ends of the box text, hides the keyboard and
     * reloads the list with the trimmed keyword.
     */
    private fun search() {
        //去除首尾空格
        val str: CharSequence = binding.findFilterEdit.getText().toString()
        var sbegin = 0
        var send = str.length - 1
        var iscontent = false

        // The range is fixed at the start, while sbegin moves forward over leading blanks; after
        // the first non-blank character, each pass reads str[send] and moves send back. Example "
        // ab ": i=0 and i=1 skip the blanks (sbegin=2), i=2 finds 'a', i=3 drops the trailing
        // blank (send=3), i=4 sees 'b' and breaks, so the result is subSequence(2,4)="ab".
        for (i in sbegin..send) {
            val c: Char = if (iscontent == false) {
                str[i]
            } else {
                str[send]
            }
            if (iscontent == false) {
                if (c.code <= ' '.code) {
                    sbegin++
                } else {
                    iscontent = true
                }
            } else {
                if (c.code <= ' '.code) {
                    send--
                } else {
                    break
                }
            }
        }

        // For empty or all-blank text, sbegin ends at send+1, so this gives an empty string rather
        // than failing.
        searchName = str.subSequence(sbegin, send + 1).toString()


        //隱藏虛擬鍵盤
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only if an input method is active and a view has focus.
        if (imm.isActive) {
            currentFocus?.let {
                imm.hideSoftInputFromWindow(
                    it.getWindowToken(),
                    0
                )
            }
        }
        reload()
    }

    /**
     * Clears the old parameters first, then sets the endpoint, row layout and parameters for the
     * findId in the extras. A missing findId reads as 0, and any value other than 0, 99 or 55
     * leaves the adapter as it was, which is null after reload.
     */
    private fun initViews(needGetSelectionName: Boolean) {
        adapterShop?.cleanParams()
        val findid = bundle.getInt("findId")
        when (findid) {
            0 -> {
                if (adapterShop == null) {
                    adapterShop = NetJSONAdapter(
                        "https://eip.shop.example/ThirdPartyWebServices/services/store/getStoreList",
                        this@FindShopActivity,
                        R.layout.shoplist_item
                    )
                }
                // The general list uses its own title and the categoryId from the bundle.
                // storeType is always sent as "0" here, whatever filter is chosen.
                mtitle = getString(R.string.slidingmenu_title)
                categoryId = bundle.getString("categoryId")
                adapterShop!!.addparam("deviceToken", user!!.deviceToken)
                adapterShop!!.addparam("deviceLat", lat)
                adapterShop!!.addparam("deviceLng", lng)
                adapterShop!!.addparam("memNum", user!!.memNum)
                adapterShop!!.addparam("source", "2")
                adapterShop!!.addparam("searchName", searchName)
                adapterShop!!.addparam("storeType", "0")
                adapterShop!!.addparam("categoryId", categoryId)
                adapterShop!!.addparam("areaType", areaType)
                adapterShop!!.addparam("areaId", areaId)
                if (needGetSelectionName) initFilter()
            }

            // Each filter value from the bundle replaces the field only when present, so defaults
            // from setUI survive missing keys. setParam then sends them along with the company and
            // employee numbers.
            99 -> {
                if (adapterShop == null) {
                    adapterShop = NetJSONAdapter(
                        "https://eip.shop.example/ThirdPartyWebServices/services/store/getStoreList",
                        this@FindShopActivity,
                        R.layout.shoplist_item
                    )
                }
                if (bundle.getString("iconName") != null) {
                    mtitle = bundle.getString("iconName")
                }
                if (bundle.getString("storeType") != null) {
                    storeType = bundle.getString("storeType")
                }
                if (bundle.getString("categoryId") != null) {
                    categoryId = bundle.getString("categoryId")
                }
                if (bundle.getString("storeType") != null) {
                    storeType = bundle.getString("storeType")
                }
                if (bundle.getString("areaType") != null) {
                    areaType = bundle.getString("areaType")
                }
                if (bundle.getString("areaId") != null) {
                    areaId = bundle.getString("areaId")
                }
                if (bundle.getString("searchName") != null) {
                    val ss = bundle.getString("searchName")
                    setSearchName(ss ?: "")
                }

                setParam(adapterShop!!)
                if (needGetSelectionName) initFilter()
            }

            // The VIP list hides search, map and filter, removes the list margins the hidden views
            // needed, and queries by giftId only.
            55 -> {
                binding.findFilterEdit.visibility = View.GONE
                binding.map.visibility = View.GONE
                binding.fragmentContainer.visibility = View.GONE

                val params = binding.shoplist.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, 0, 0) // SetMargins (left, top, right bottom)
                binding.shoplist.layoutParams = params
                mtitle = bundle.getString("giftName", "") ?: ""
                binding.title.text = mtitle

                isVIPOrLimit = true
                if (adapterShop == null) {
                    adapterShop = NetJSONAdapter(
                        "https://eip.shop.example/ThirdPartyWebServices/services/store/getVipList",
                        this@FindShopActivity, R.layout.vip_shoplist_item
                    )
                }
                adapterShop!!.addparam("giftId", bundle.getString("giftId"))
                adapterShop!!.addparam("deviceToken", user!!.deviceToken)
                adapterShop!!.addparam("source", "2")
                adapterShop!!.addparam("memNum", user!!.memNum)
            }
        }
    }

    /**
     * commitNow attaches the fragment at once, so querySelectionName runs on a fragment that is
     * already added. Text mode is used when the screen was opened from a nearby store.
     */
    private fun initFilter() { //調整Filter所顯示的內容
        val filter = Filter.newInstance(areaType, areaId, storeType, categoryId).apply {
            if (bundle.getBoolean("comeFromNearStore", false)) setTextMode()
        }
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, filter).commitNow()
        filter.querySelectionName()
    }

    private fun setParam(adapterShop1: NetJSONAdapter) {
        // The argument 30 is passed to setStep before the general parameters are added.
        adapterShop1.setStep(30)
        adapterShop1.addparam("deviceToken", user!!.deviceToken)
        adapterShop1.addparam("deviceLat", lat)
        adapterShop1.addparam("deviceLng", lng)
        adapterShop1.addparam("memNum", user!!.memNum)
        adapterShop1.addparam("source", "2")
        adapterShop1.addparam("searchName", searchName ?: "")
        adapterShop1.addparam("storeType", storeType)
        adapterShop1.addparam("categoryId", categoryId)
        adapterShop1.addparam("areaType", areaType)
        adapterShop1.addparam("areaId", areaId)
        adapterShop1.addparam("comNum", user!!.comNum) //公司代碼
        adapterShop1.addparam("empNum", user!!.empNum)
    }

    /**
     * The preload flag is reset before refresh, so the callBack for this first page starts a new
     * prefetch.
     */
    private fun getShopList() {
        setAdapter()
        havePreloadData = false
        adapterShop?.refresh()
    }

    private fun setAdapter() {
        // The storeName field also loads the row's storeImgPath image into image_shop, with a
        // cross-fade.
        adapterShop?.addField(object : FieldMap("storeName", R.id.shopname) {
            override fun fix(itemV: View, position: Int?, value: Any?, item: Any?): Any? {
                val item1 = item as JSONObject?

                Glide.with(this@FindShopActivity).load(JSONUtil.getString(item1, "storeImgPath"))
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    ).into((itemV.findViewById<View>(R.id.image_shop) as ImageView))
                return value
            }
        })
        if (!isVIPOrLimit) {
            adapterShop?.addField("normalPreferentialName", R.id.v_normalPreferentialName)
            adapterShop?.addField("avgConsumeMsg", R.id.avg_consume_msg)
            // Each badge is shown only when its flag in the row is a non-zero int, and a missing
            // key counts as 0. The preferential text and the score area are shown only when their
            // strings are not empty.
            adapterShop?.addField(object : FieldMap("haveEticket", R.id.image_ticket) {
                override fun fix(itemV: View, position: Int?, value: Any?, item: Any?): Any? {
                    val item1 = item as JSONObject?

                    val image_ticket = itemV.findViewById<View>(R.id.image_ticket)
                    image_ticket?.visibility =
                        (if (JSONUtil.getInt(item1, "haveEticket", 0) != 0) View.VISIBLE else View.GONE)

                    val image_hotel = itemV.findViewById<View>(R.id.image_hotel)
                    image_hotel?.visibility =
                        (if (JSONUtil.getInt(item1, "haveHotel", 0) != 0) View.VISIBLE else View.GONE)

                    val image_vipsp = itemV.findViewById<View>(R.id.image_vipsp)
                    image_vipsp?.visibility =
                        (if (JSONUtil.getInt(item1, "haveVip", 0) != 0) View.VISIBLE else View.GONE)

                    val image_limitedsp = itemV.findViewById<View>(R.id.image_limitedsp)
                    image_limitedsp?.visibility =
                        (if (JSONUtil.getInt(item1, "haveLimitPreferential", 0) != 0) View.VISIBLE else View.GONE)


                    val image_book = itemV.findViewById<View>(R.id.image_book)
                    image_book?.visibility = (if (JSONUtil.getInt(item1, "haveReservation", 0) != 0) View.VISIBLE else View.GONE)


                    val preferential_text = itemV.findViewById<View>(R.id.preferential_text)
                    preferential_text?.visibility = (if (JSONUtil.getString(item1, "normalPreferentialName", "").length > 0) View.VISIBLE else View.GONE)

                    val score_layout = itemV.findViewById<View>(R.id.score_layout)
                    score_layout?.visibility = (if (JSONUtil.getString(item1, "avgScoreImgPath", "").length > 0) View.VISIBLE else View.GONE)


                    val  distance = itemV.findViewById<TextView>(R.id.distance)
                    distance?.text = JSONUtil.getString(item1, "distance", "")


                    Glide.with(this@FindShopActivity).load(JSONUtil.getString(item1, "avgScoreImgPath"))
                        .transition(
                            DrawableTransitionOptions.withCrossFade()
                        ).into((itemV.findViewById<View>(R.id.score) as ImageView))
                    return value
                }
            })
        } else {
            binding.map.setImageResource(-1)
            if (bundle.getInt("findId") == 55) {
                // For findId 55 the VIP name and use date are shown only when not empty; a
                // JSONException is passed on to ExceptionHandle.
                adapterShop?.addField(object : FieldMap("vipName", R.id.vipName) {
                    override fun fix(itemV: View, position: Int?, value: Any?, item: Any?): Any? {
                        try {
                            val `object` = item as JSONObject
                            val vipName: String = JSONUtil.getString(`object`, "vipName")
                            val vipUseDate: String = JSONUtil.getString(`object`, "vipUseDate")
                            val titleView: TextView = itemV.findViewById<View>(R.id.vipName) as TextView
                            val dateView: TextView = itemV.findViewById<View>(R.id.vipUseDate) as TextView
                            titleView.visibility = if (vipName.length > 0) View.VISIBLE else View.GONE
                            titleView.text = vipName
                            dateView.visibility = if (vipUseDate.length > 0) View.VISIBLE else View.GONE
                            dateView.text = vipUseDate
                        } catch (e: JSONException) {
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                        return value
                    }
                })
            }
        }
        // Only responses with code "1" yield rows; anything else returns null. When
        // havePreloadData is set, the page's stores are kept in preloadData and an empty array is
        // returned, so nothing is shown until onLoadMore appends them.
        adapterShop?.setDataBulider { response: Response? ->
            if ("1" == response!!.code) {
                try {
                    //載入下一頁（預先載入）
                    isPreloading = false
                    var v: JSONArray? = JSONArray()
                    if (havePreloadData) {
                        val mapList = response.jSONFrom("body").getJSONArray("stores")
                        preloadData = mapList
                        adapterShop?.isShowNotMore = false
                        // An empty prefetched page means the list has no more pages, so what 0
                        // turns off pull-to-load.
                        if(preloadData!!.length() == 0){
                            disableLoadMore.sendEmptyMessage(0)
                        }
                        return@setDataBulider v
                    } else {
                        v = response.jSONFrom("body").getJSONArray("stores")
                        // An empty visible page posts what 1, which only shows the no-data toast.
                        if (v.length() == 0) {
                            disableLoadMore.sendEmptyMessage(1)
                        }
                        return@setDataBulider v
                    }
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
            return@setDataBulider null
        }
        adapterShop?.setMethod("POST")?.setType(DhNet.TYPE_JSON)
        binding.shoplist.setAdapter(adapterShop)
        binding.shoplist.setXListViewListener(this@FindShopActivity)
        binding.shoplist.setPullLoadEnable(true)
        binding.shoplist.setRefreshTime(ToolsUtil.getNowFormatTime(0))
        // The adapter index is read as position - 1. psdId falls back to "" when the row is not a
        // JSONObject. The detail bundle carries the whole working bundle plus psdId.
        binding.shoplist.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            try {
                val bundle = Bundle()
                val comefromnearstore = this@FindShopActivity.bundle.getBoolean("comeFromNearStore", false)
                val jsonObject = adapterShop?.getItem(position - 1)
                val psdId = JSONUtil.getString(jsonObject as? JSONObject, "psdId", "")
                bundle.putAll(this@FindShopActivity.bundle)
                bundle.putBoolean("comeFromNearStore", comefromnearstore)
                bundle.putString("psdId", psdId)

                if (!isVIPOrLimit) {
                    val obj = adapterShop?.getItem(position - 1) as JSONObject
                    val storeName = JSONUtil.getString(obj, "storeName", "")
                    //區別店家點入口
                    val b = Bundle()
                    b.putString("slot", "店家")
                    b.putString("slot_detail", storeName)
                    b.putString("main_page", "App Store list")
                    val gAnalytics = FirebaseAnalytics.getInstance(this)
                    gAnalytics.logEvent("click_button", b)

                    val storeBundle = Bundle()
                    storeBundle.putString("店家名稱", storeName)
                    FirebaseAnalytics.getInstance(this).logEvent("店家列表_店家", storeBundle)


                    // Store rows log the store name to Firebase Analytics before opening
                    // ShopDetailActivity.
                    startActivity(ShopDetailActivity::class.java, bundle)
                }else{
                    if (this@FindShopActivity.bundle.getInt("findId") == 55) {
                        val obj = adapterShop?.getItem(position - 1) as JSONObject
                        // For VIP rows the value passed to the offer screen is vipId, held in the
                        // storeName variable.
                        val storeName = JSONUtil.getString(obj, "vipId", "")
                        NormalPreferentialContentActivity.createVipIntent(this@FindShopActivity, psdId, storeName).run {
                            startActivity(this)
                        }
                    }
                }
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
        adapterShop?.setOnLoadSuccess(this@FindShopActivity)
    }

    /**
     * A pull-to-refresh reloads the first page; clearing havePreloadData makes the next callBack
     * start a new prefetch.
     */
    override fun onRefresh() {
        actionType = 0
        adapterShop?.refresh()
        havePreloadData = false
    }

    /**
     * While a prefetch is still pending, the pull is dropped and havePreloadData is cleared.
     * Otherwise the held page is appended at once and showNext fetches the page after it, which
     * the data builder again keeps aside because havePreloadData is still true.
     */
    override fun onLoadMore() {
        if (isPreloading) { //避免於預載入還未完成時就 showNext()
            havePreloadData = false
            return
        }
        actionType = 1
        if (havePreloadData) {
            binding.shoplist.stopLoadMore()
            adapterShop?.apply {
                //手動新增預先載入的資料
                addAll(preloadData)
                notifyDataSetChanged()
                showNext()
            }
            isPreloading = true
        }
    }

    /**
     * Closes whichever list indicator actionType points at. After a fresh first page it then
     * starts the prefetch: the flag is set before showNext so the data builder stores that
     * response instead of showing it.
     */
    override fun callBack(response: Response) {
        if (actionType == 1) {
            binding.shoplist.stopLoadMore()
        } else {
            binding.shoplist.setRefreshTime(ToolsUtil.getNowFormatTime(0))
            binding.shoplist.stopRefresh()
        }

        if (havePreloadData == false) {
            //開始預先載入資料流程
            havePreloadData = true
            adapterShop?.showNext()
            isPreloading = true
            actionType = 1
        }
    }

    /**
     * Stops location updates whenever the screen leaves the foreground; onStart asks for them
     * again.
     */
    override fun onPause() {
        super.onPause()
        EventInjectUtil.unInject(this)
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        EventInjectUtil.inject(this)
    }

    companion object {
        private const val TAG = "FindShopAct"
        /**
         * Request code shared by startResolutionForResult in settingRequest and the check in
         * onActivityResult.
         */
        private const val REQUEST_CHECK_SETTINGS = 9999
    }

    /**
     * RESULT_OK from the location-settings dialog starts updates; RESULT_CANCELED saves the user's
     * refusal through UserInfo, which turns off the user's isNeedToAskForLocationPermission, the
     * flag setUI and queryLocationPermission check before calling settingRequest.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check for the integer request code originally supplied to startResolutionForResult().
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                RESULT_OK -> {
                    startLocationUpdates()
                }
                RESULT_CANCELED -> {
                    UserInfo.setNeedToAskForLocationPermission(false)
                }
            }
        }
    }

    /**
     * Cancels the request in flight and drops the adapter, so initViews builds a new one from the
     * bundle and the current fields. false skips adding a second Filter fragment.
     */
    private fun reload(){
        adapterShop?.cancel(true)
        adapterShop = null
        initViews(false)
        getShopList()
    }

    private fun setupSystemBars(){
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
    }

    /**
     * Sizes the top and bottom spacer views for the system bars and fills them with the orange
     * theme color.
     */
    private fun setSystemBarSpaceHeight(){
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace, // 添加底部空間
        )
    }
}
