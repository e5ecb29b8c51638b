/*
 * Shows a pull-to-refresh list of gifts fetched by POST through a NetJSONAdapter, and opens
 * FindShopActivity for a tapped gift. setUI sets up the adapter and its request parameters first,
 * then binds the fields, the response parser and the listeners, and starts the first refresh. The
 * preload flag and preloadData are shared by the parser, the load-success callback and onLoadMore.
 * After a page loads, the callback sets preload and calls showNext; the parser then keeps that
 * response in preloadData instead of returning it, and onLoadMore appends the kept rows. A kept
 * page that is empty posts to a main-thread handler that turns off pull-up loading.
 */
package com.meldaro.payeasystore.ui.shop

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityVipBinding
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.adapter.INetAdapter
import com.pelvevik.frame.adapter.NetJSONAdapter
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.Response
import com.pelvevik.frame.util.ToolsUtil
import com.calvatra.comm.view.HeaderLayout
import com.calvatra.comm.view.xlist.XListView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class VIPActivity :
    Hilt_VIPActivity<ActivityVipBinding>(),
    XListView.IXListViewListener,
    INetAdapter.LoadSuccessCallBack {

    private var adapterShop: NetJSONAdapter? = null

    // 0 = refresh, 1 = load more
    private var actionType = 0
    /**
     * Set once a load has finished and showNext has been called; while it is set, parsed pages go
     * to preloadData rather than into the list.
     */
    private var preload = false
    /**
     * Holds the page fetched ahead of time; it is appended on the next pull-up and cleared once
     * appended.
     */
    private var preloadData: JSONArray? = null
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityVipBinding = ActivityVipBinding::inflate

    override fun setUI() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
        initTitle()
        initViews()
        getShopList()
    }

    // 初始化标题栏
    private fun initTitle() {
        binding.titleBar.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setCenterTitle(getString(R.string.home_vip), null)
            .setDefaultTitle(null, null)
            .setLeftImage(R.drawable.nav_arrow1_2x) { finish() }
            .setRightText(null, null)
    }

    private fun initViews() {
        // On a reused adapter the old params are cleared first so the three below are not added
        // twice; on the first call adapterShop is still null and this does nothing.
        adapterShop?.cleanParams()
        if (adapterShop == null) {
            adapterShop = NetJSONAdapter("https://eip.store-service.example/ThirdPartyWebServices/services/store/getGifts", this@VIPActivity, R.layout.vip_shoplist_item)
        }
        adapterShop?.addparam("deviceToken", "")
        adapterShop?.addparam("source", "2")
        adapterShop?.addparam("memNum", UserInfo.getUser().memNum)
    }

    // 门店列表
    private fun getShopList() {
        val adapter = adapterShop ?: return
        adapter.addField("giftName", R.id.shopname)
        adapter.addField("giftImgPath", R.id.image_shop)
        adapter.setDataBulider { response ->
            var jsonArray: JSONArray? = null
            // Only code "1" is parsed; any other code yields null, so that response adds no rows.
            if ("1" == response.code) {
                try {
                    // While preloading, the array is stored and null is returned, so the adapter
                    // gets nothing now and onLoadMore adds the rows later.
                    if (preload) {
                        preloadData = response.jSONFrom("body").getJSONArray("stores")
                        adapter.isShowNotMore = false
                        if (preloadData?.length() == 0) {
                            // 数据加载完成，设置 disableLoadMore
                            disableLoadMore.sendEmptyMessage(0)
                        }
                    } else {
                        jsonArray = response.jSONFrom("body").getJSONArray("stores")
                    }
                } catch (e: JSONException) {
                    // A body without a stores array is passed to ExceptionHandle rather than
                    // silently dropped.
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
            jsonArray
        }
        adapter.setMethod("POST").setType(DhNet.TYPE_JSON)
        binding.shoplist.setAdapter(adapter)
        binding.shoplist.setXListViewListener(this)
        binding.shoplist.setPullLoadEnable(true)
        binding.shoplist.setRefreshTime(ToolsUtil.getNowFormatTime(0))
        binding.shoplist.setOnItemClickListener { _, _, position, _ ->
            try {
                // Row positions run one ahead of adapter indices, so position 1 reads item 0.
                val `object` = adapter.getItem(position - 1) as JSONObject
                val intent = Intent(this@VIPActivity, FindShopActivity::class.java)
                val bundle = Bundle()
                bundle.putString("psdId", `object`.getString("psdId"))
                bundle.putInt("findId", 55)
                bundle.putString("giftId", `object`.getString("giftId"))
                bundle.putString("giftName", `object`.getString("giftName"))
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
        adapter.setTempLoadSuccessCallBackOnlyOne(false)
        adapter.setOnTempLoadSuccess(this@VIPActivity)
        adapter.refresh()
        // Cleared after refresh() is issued so that the first response goes straight into the
        // list.
        preload = false
    }

    private val disableLoadMore = MyHandler(this)

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive; if
     * the activity is gone, the message does nothing.
     */
    private class MyHandler(activity: VIPActivity) : Handler(Looper.getMainLooper()) {
        private val vipActivityWeakReference: WeakReference<VIPActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity: VIPActivity? = vipActivityWeakReference.get()
            activity?.setNoMoreData()
        }
    }

    private fun setSystemBarSpaceHeight() {
        val root = binding.root
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            root,
            binding.topSpace,
            this.getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }

    private fun setNoMoreData() {
        // 没有更多数据，禁用上拉加载
        binding.shoplist.setPullLoadEnable(false)
    }

    override fun onRefresh() {
        actionType = 0
        adapterShop?.refresh()
        // Reset so the refreshed first page is returned to the list instead of being kept in
        // preloadData.
        preload = false
    }

    override fun onLoadMore() {
        actionType = 1
        // Without a kept page nothing is appended here, and the footer is only stopped later in
        // callBack.
        if (preload) {
            preload = false
            binding.shoplist.stopLoadMore()
            preloadData?.let { shopData ->
                preloadData = null
                adapterShop?.addAll(shopData)
                adapterShop?.notifyDataSetChanged()
                adapterShop?.showNext()
            }
        }
    }

    override fun callBack(response: Response) {
        val shoplist = binding.shoplist
        // actionType picks which indicator to stop: the footer after a pull-up, otherwise the
        // header, whose refresh time is also updated.
        if(actionType == 1) {
            shoplist.stopLoadMore()
        }else {
            shoplist.setRefreshTime(ToolsUtil.getNowFormatTime(0))
            shoplist.stopRefresh()
        }
        // Only the first success after preload was cleared calls showNext, and the parser keeps
        // that next result in preloadData.
        if (!preload) {
            preload = true
            adapterShop?.showNext()
        }
    }
}
