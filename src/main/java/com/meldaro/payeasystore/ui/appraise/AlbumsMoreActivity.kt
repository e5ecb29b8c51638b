/*
 * Shows a store's photo album, either as one AlbumsMoreFragment built from an image payload passed
 * in the intent, or as a FragmentTabHost whose tabs each host an AlbumsMoreFragment filtered by a
 * category code. setUI first reads the intent extras into type and psdId, then builds the header,
 * chooses the mode from type and styles the system bars. The tab-change listener keeps current
 * pointing at the visible fragment. The header's right icon launches AppraiseActivity through
 * appraiseLauncher, whose RESULT_OK callback refreshes current.
 */
package com.meldaro.payeasystore.ui.appraise

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityAlbumsMoreBinding
import com.meldaro.payeasystore.ui.base.BaseActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.calvatra.comm.view.HeaderLayout

/**
 * AlbumsMoreActivity - 相簿更多页面
 * 
 * 功能：
 * 1. 按页面类型以单页或标签方式显示相册
 * 2. 支持TabHost标签切换
 * 3. 支持跳转到评价页面
 * 4. 处理返回结果刷新
 */
class AlbumsMoreActivity : BaseActivity<ActivityAlbumsMoreBinding>() {

  // ==================== 成员变量 ====================
  private var current: AlbumsMoreFragment? = null
  /**
   * Page mode read from the page_type extra: "SINGLE" selects the single-fragment layout, and
   * "FOOD" or "OTHER" selects a tab set.
   */
  private lateinit var type: String
  private lateinit var psdId: String

  // ActivityResultLauncher用于处理评价页面返回结果
  private val appraiseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == RESULT_OK) {
      // 刷新当前Fragment数据
      current?.refresh()
    }
  }

  // 提供ViewBinding的创建方法
  override fun getViewBindingFactory(): (LayoutInflater) -> ActivityAlbumsMoreBinding = ActivityAlbumsMoreBinding::inflate

  // ==================== 生命周期方法 ====================

  override fun setUI() {
    // initData must run before initViews, because initViews reads the lateinit type and psdId that
    // initData assigns.
    initData()
    initViews()
    setupSystemBars()
  }

  // ==================== 初始化方法 ====================

  /**
   * 初始化数据
   */
  private fun initData() {
    // A missing extra becomes an empty string, which is not "SINGLE", so the tab layout is shown
    // but neither tab set matches and no tabs are added.
    type = intent.getStringExtra("page_type") ?: ""
    psdId = intent.getStringExtra("psdId") ?: ""
  }

  /**
   * 初始化视图
   */
  private fun initViews() {
    setupHeaderLayout()
    
    if ("SINGLE" == type) {
      setupSingleMode()
    } else {
      setupTabMode(type, psdId)
    }
  }

  /**
   * 设置标题栏
   */
  private fun setupHeaderLayout() {
    // The left icon closes the page, the right icon opens the appraise page, and the centre title
    // is the storeName extra.
    binding.titleBar.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
      .setCenterFindText(false, null, null)
      .setDefaultTitle(null, null)
      .setRightText(null, null)
      .setCenterTitle(intent.getStringExtra("storeName"), null)
      .setLeftImage(R.drawable.nav_arrow1_2x) { finish() }
      .setRightImage(R.drawable.nav_comment) { toAppraise() }
  }

  /**
   * 设置单图模式
   */
  private fun setupSingleMode() {
    // 找到传入的Intent的参数放入arguments
    val tabHost = findViewById<androidx.fragment.app.FragmentTabHost>(android.R.id.tabhost)
    // Only the content container is used here and the tab host is hidden; current is never
    // assigned in this mode, so an appraise result refreshes nothing.
    tabHost.visibility = View.GONE
    binding.content.visibility = View.VISIBLE
    
    val transaction = supportFragmentManager.beginTransaction()
    // The image data and page type are copied unchanged from the activity intent into the
    // fragment's arguments.
    val bundle = Bundle().apply {
      putString("picImgDatas", intent.getStringExtra("picImgDatas"))
      putString("page_type", intent.getStringExtra("page_type"))
    }
    
    val fragment = AlbumsMoreFragment().apply { arguments = bundle }
    transaction.replace(R.id.content, fragment)
    transaction.commit()
  }

  /**
   * 设置标签模式
   */
  private fun setupTabMode(type: String, psdId: String) {
    val tabHost = findViewById<androidx.fragment.app.FragmentTabHost>(android.R.id.tabhost)
    // setup has to run before any addTab call so the host knows its FragmentManager and the
    // tabcontent container; styling runs last because it walks the tab views that addTab creates.
    tabHost.visibility = View.VISIBLE
    
    // 设置tab切换监听器
    tabHost.setOnTabChangedListener { tabId ->
      current = supportFragmentManager.findFragmentByTag(tabId) as? AlbumsMoreFragment
      // The fragment for this tag may not be attached yet when the listener fires, so the lookup
      // is retried once on the main thread 100 ms later; if it is still absent, current stays
      // null.
      if (current == null) {
        // 如果Fragment还未创建，延迟获取
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
          current = supportFragmentManager.findFragmentByTag(tabId) as? AlbumsMoreFragment
        }, 100)
      }
    }
    
    // 设置tab
    tabHost.setup(this, supportFragmentManager, android.R.id.tabcontent)
    
    // 根据类型添加不同的标签
    if ("FOOD" == type) {
      setupFoodTabs(psdId, tabHost)
    } else if ("OTHER" == type) {
      setupOtherTabs(psdId, tabHost)
    }
    
    // 设置标签样式
    setupTabStyling(tabHost)
  }

  /**
   * 设置食物页面标签
   */
  private fun setupFoodTabs(psdId: String, tabHost: androidx.fragment.app.FragmentTabHost) {
    val bundle1 = Bundle().apply {
      putString("page_type", "FOOD")
      putString("psdId", psdId)
      // The four tabs differ only in imgCategory; page_type and psdId are the same for each.
      putString("imgCategory", "A")
    }
    // The tag "1" given to newTabSpec is the tag the tab-change listener later passes to
    // findFragmentByTag.
    tabHost.addTab(
      tabHost.newTabSpec("1").setIndicator(getString(R.string.albums_tab_1)),
      AlbumsMoreFragment::class.java, bundle1
    )
    
    val bundle2 = Bundle().apply {
      putString("page_type", "FOOD")
      putString("psdId", psdId)
      putString("imgCategory", "1")
    }
    tabHost.addTab(
      tabHost.newTabSpec("2").setIndicator(getString(R.string.albums_tab_2)),
      AlbumsMoreFragment::class.java, bundle2
    )
    
    val bundle3 = Bundle().apply {
      putString("page_type", "FOOD")
      putString("psdId", psdId)
      putString("imgCategory", "2")
    }
    tabHost.addTab(
      tabHost.newTabSpec("3").setIndicator(getString(R.string.albums_tab_3)),
      AlbumsMoreFragment::class.java, bundle3
    )
    
    val bundle4 = Bundle().apply {
      putString("page_type", "FOOD")
      putString("psdId", psdId)
      putString("imgCategory", "3")
    }
    tabHost.addTab(
      tabHost.newTabSpec("4").setIndicator(getString(R.string.albums_tab_4)),
      AlbumsMoreFragment::class.java, bundle4
    )
  }

  /**
   * 设置其他页面标签
   */
  private fun setupOtherTabs(psdId: String, tabHost: androidx.fragment.app.FragmentTabHost) {
    // OTHER pages get three tabs, and the second and third use the albums_tab_3 and albums_tab_5
    // labels under tags "2" and "3", so tag numbers do not match label or category numbers.
    val bundle1 = Bundle().apply {
      putString("page_type", "OTHER")
      putString("psdId", psdId)
      putString("imgCategory", "A")
    }
    tabHost.addTab(
      tabHost.newTabSpec("1").setIndicator(getString(R.string.albums_tab_1)),
      AlbumsMoreFragment::class.java, bundle1
    )
    
    val bundle2 = Bundle().apply {
      putString("page_type", "OTHER")
      putString("psdId", psdId)
      putString("imgCategory", "2")
    }
    tabHost.addTab(
      tabHost.newTabSpec("2").setIndicator(getString(R.string.albums_tab_3)),
      AlbumsMoreFragment::class.java, bundle2
    )
    
    val bundle3 = Bundle().apply {
      putString("page_type", "OTHER")
      putString("psdId", psdId)
      putString("imgCategory", "4")
    }
    tabHost.addTab(
      tabHost.newTabSpec("3").setIndicator(getString(R.string.albums_tab_5)),
      AlbumsMoreFragment::class.java, bundle3
    )
  }

  /**
   * 设置标签样式
   */
  private fun setupTabStyling(tabHost: androidx.fragment.app.FragmentTabHost) {
    // There is one child per added tab, so this loop does nothing when type matched neither tab
    // set.
    for (i in 0 until tabHost.tabWidget.childCount) {
      val tabView = tabHost.tabWidget.getChildAt(i)
      tabView.setBackgroundResource(R.drawable.img_tab_background)
      // 40 dp converted to pixels: at density 3.0 this is 120 px.
      tabView.layoutParams.height = (40 * resources.displayMetrics.density).toInt()
      
      val tabTextView = tabView.findViewById<TextView>(android.R.id.title)
      // getDimension already returns pixels, so the size is applied in px units to avoid scaling
      // it a second time.
      tabTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tab_text_size))
      tabTextView.gravity = android.view.Gravity.CENTER
      tabTextView.layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
      tabTextView.layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
      tabTextView.setTextColor(ContextCompat.getColor(this, R.color.payeasy_text_black))
    }
  }

  /**
   * 设置系统栏外观
   */
  private fun setupSystemBars() {
    SystemBarHelper.setSystemBarAppearance(this, false,true)
      setSystemBarSpaceHeight();
  }
    /**
     * 设置系统栏占位高度及颜色
     */
    private fun setSystemBarSpaceHeight() {
        // The top spacer is painted orange and the bottom spacer white behind the system bars.
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace,
            getColor(R.color.white_ffffff))
    }

  /**
   * 跳转到评价页面
   */
  private fun toAppraise() {
    val intent = Intent(this, AppraiseActivity::class.java).apply {
      // The shop-detail bundle this page received is passed on unchanged to AppraiseActivity.
      putExtra("come_from_shop_detail", this@AlbumsMoreActivity.intent.getBundleExtra("come_from_shop_detail"))
    }
    // Launching through the registered launcher means a RESULT_OK return reloads the fragment held
    // in current.
    appraiseLauncher.launch(intent)
  }
}
