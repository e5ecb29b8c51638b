/*
 * Full-screen image browser on a black background that pages through pictures described by a JSON
 * array passed in the intent. initData parses the "picImgDatas" string and the start "position"
 * before initViews builds one PhotoView per array element. Glide loads each element's "picImgPath"
 * into its PhotoView, and a tap on any photo closes the activity. The views go into a
 * PhotosPageAdapter on binding.photo, which then opens at the requested page when that page
 * exists.
 */
package com.meldaro.payeasystore.ui.appraise

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityPhotoPageBinding
import com.meldaro.payeasystore.util.SystemBarHelper
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

/**
 * 图片浏览页面
 */
@AndroidEntryPoint
class PhotoPageActivity : Hilt_PhotoPageActivity<ActivityPhotoPageBinding>() {
    /**
     * Stays null when the intent has no "picImgDatas" extra, and then no pages are built.
     */
    private var picImgDatas: JSONArray? = null
    /**
     * Index of the page shown first; it defaults to 0.
     */
    private var position = 0
    /**
     * One view per JSON element, in array order, so list indices match page indices.
     */
    private val photos: ArrayList<ImageView> = ArrayList<ImageView>()
    override fun getViewBindingFactory(): (android.view.LayoutInflater) -> ActivityPhotoPageBinding {
        return ActivityPhotoPageBinding::inflate
    }



    /**
     * initData must run before initViews, because setupViewPager reads picImgDatas and position.
     */
    override fun setUI() {
        setupSystemBars()
        initData()
        initViews()
    }
    
    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, true,true)
        setSystemBarSpaceHeight()
    }
    
    private fun setSystemBarSpaceHeight() {
        val contentView = binding.root
         SystemBarHelper.setSystemBarSpaceHeightWithColor(
             contentView,
         binding.topSpace,getColor(R.color.black_000000),
            binding.bottomSpace,getColor(R.color.black_000000))
    }
    
    private fun initData() {
        try {
            // Expects a JSON array string whose elements are objects holding "picImgPath".
            val picImgDatasStr = intent.getStringExtra("picImgDatas")
            if (picImgDatasStr != null) {
                picImgDatas = JSONArray(picImgDatasStr)

            }
            position = intent.getIntExtra("position", 0)
        } catch (e: JSONException) {
            // Both a malformed array string and a missing "position" fall through here only for
            // parse errors; "position" itself has a default.
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }
    
    private fun initViews() {
        setupViewPager()
    }
    
    private fun setupViewPager() {
        if (picImgDatas != null) {
            val size = picImgDatas!!.length()
            for (i in 0 until size) {
                val photoView = PhotoView(this)
                // Fixed 400 by 400 pixel layout parameters set on each page view.
                photoView.layoutParams = LinearLayout.LayoutParams(400, 400)
                
                // 设置点击事件
                photoView.setOnPhotoTapListener(object : OnPhotoTapListener {
                    // Tap coordinates are ignored; any tap on the photo closes the browser.
                    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
                        finish()
                    }
                })
                
                try {
                    val imageObj = picImgDatas!!.getJSONObject(i)
                    // getString throws JSONException when "picImgPath" is missing, which lands in
                    // the catch below.
                    val imagePath = imageObj.getString("picImgPath")
                    
                    // 使用Glide加载图片
                    Glide.with(this)
                        .load(imagePath)

                        .into(photoView)
                        
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
                
                photos.add(photoView)
            }
            
            // The adapter receives the already-built view list rather than building views itself.
            binding.photo.adapter = PhotosPageAdapter(photos)

            
            // 设置当前页面
            if (position < photos.size) {
                // Applied only when position is below the page count, e.g. with 3 photos position
                // 5 leaves the pager on its first page.
                binding.photo.currentItem = position
            }
        }
    }
}
