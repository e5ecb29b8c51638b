/*
 * Shows the user's own reviews in three tabs under an orange-topped title bar, and toggles an edit
 * mode for the drafts tab. setUI builds everything in one fixed order: system bars, title bar, the
 * tab host, then tab styling. Tabs "1" and "2" each host a CommentaryListFragment with a different
 * "type" argument, and tab "3" hosts DraftFragment. The right-hand title button appears only while
 * tab "3" is selected. Its label and the isEdit flag are kept in step by switchTitle, while
 * DraftFragment.switchEditMode changes the list itself.
 */
package com.meldaro.payeasystore.ui.appraise

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTabHost
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityMyCommentaryBinding
import com.meldaro.payeasystore.util.SystemBarHelper
import com.calvatra.comm.view.HeaderLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的点评
 */
@AndroidEntryPoint
class MyCommentary : Hilt_MyCommentary<ActivityMyCommentaryBinding>() {
    /**
     * True after switchTitle has shown the cancel label, meaning the drafts list is in edit mode;
     * false while the label reads edit.
     */
    private var isEdit = false//是否是编辑状态
    /**
     * Each tap first flips the title label and flag, then tells the drafts fragment to switch
     * mode, so the label and the list change together.
     */
    private val clickListener = HeaderLayout.onRightTextButtonClickListener {
        switchTitle()
        // The cast expects DraftFragment in the tab content container, which holds for the tab
        // change listener because it attaches this listener only while tab "3" is selected.
        val draftFragment = supportFragmentManager.findFragmentById(R.id.realtabcontent) as DraftFragment

        draftFragment.switchEditMode()
    }
    override fun getViewBindingFactory(): (android.view.LayoutInflater) -> ActivityMyCommentaryBinding {
        return ActivityMyCommentaryBinding::inflate
    }
    /**
     * The tab host must be populated before setupTabStyling runs, because styling loops over the
     * tab widget's existing children.
     */
    override fun setUI() {
        setupSystemBars()
        initViews()
        setupTabHost()
        setupTabStyling()
    }
    
    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, false,true)
        setSystemBarSpaceHeight()
    }
    
    private fun setSystemBarSpaceHeight() {

        val contentView = binding.root
         // Paints the top spacer orange and the bottom spacer white.
         SystemBarHelper.setSystemBarSpaceHeightWithColor(
             contentView,
         binding.topSpace,getColor(R.color.payeasy_orange_1),
            binding.bottomSpace,getColor(R.color.white_ffffff))
    }
    
    /**
     * Back arrow finishes the activity; passing null to setRightText starts the title bar with no
     * right button.
     */
    private fun initViews() {
        binding.titleBar.init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
            .setCenterFindText(false, null, null)
            .setDefaultTitle(null, null)
            .setCenterTitle(getString(R.string.my_commentary), null)
            .setLeftImage(R.drawable.nav_arrow1_2x) {
                finish()
            }
            .setRightText(null, null)
    }
    
    private fun setupTabHost() {
        val mTabHost = findViewById<FragmentTabHost>(android.R.id.tabhost)
        mTabHost.setup(this, supportFragmentManager, R.id.realtabcontent)
        
        // A fresh Bundle is used for each tab so the two list fragments do not share one argument
        // object.
        var bundle = Bundle()
        // Tab "1" passes type "2" and tab "2" passes type "1"; the tab tag and the type value are
        // not the same.
        bundle.putString("type", "2")
        mTabHost.addTab(mTabHost.newTabSpec("1")
            .setIndicator(getString(R.string.commentary_tab_1)),
            CommentaryListFragment::class.java, bundle)
        
        bundle = Bundle()
        bundle.putString("type", "1")
        mTabHost.addTab(mTabHost.newTabSpec("2")
            .setIndicator(getString(R.string.commentary_tab_2)),
            CommentaryListFragment::class.java, bundle)
        
        mTabHost.addTab(mTabHost.newTabSpec("3")
            .setIndicator(getString(R.string.commentary_tab_3)),
           DraftFragment::class.java, null)
        // Tab "3" gets the edit button, and any other tab clears the right button.
        mTabHost.setOnTabChangedListener { tabId ->
            if ("3" == tabId) {
                binding.titleBar.setRightText(getString(R.string.favoritestore_edit), clickListener)
            } else {
                binding.titleBar.setRightText(null, null)
            }
        }
    }
    
    private fun setupTabStyling() {
        val mTabHost = findViewById<FragmentTabHost>(android.R.id.tabhost)
        for (i in 0 until mTabHost.tabWidget.childCount) {
            mTabHost.tabWidget.getChildAt(i).setBackgroundResource(R.drawable.tab_background)
            // Converts 40 dp to pixels, e.g. density 3.0 gives 120 px.
            mTabHost.tabWidget.getChildAt(i).layoutParams.height = (40 * resources.displayMetrics.density).toInt()
            
            val tv = mTabHost.tabWidget.getChildTabViewAt(i).findViewById<TextView>(android.R.id.title)
            // getDimension already returns pixels, so the size is set in px to avoid scaling it a
            // second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tab_text_size))
            tv.gravity = Gravity.CENTER
            tv.layoutParams.height = LayoutParams.MATCH_PARENT
            tv.layoutParams.width = LayoutParams.WRAP_CONTENT
            tv.setTextColor(ContextCompat.getColor(this, R.color.payeasy_text_black))
        }
    }
    /**
     * Forces the label back to edit and leaves isEdit false, without calling switchEditMode on the
     * fragment.
     */
    fun setDefault() {
        isEdit = true
        switchTitle()
    }
    
    /**
     * Picks the label from the current flag, then flips it: from false the label becomes cancel
     * and the flag becomes true, and the next call restores edit and false.
     */
    private fun switchTitle() {
        if (isEdit) {
            binding.titleBar.setRightText(getString(R.string.favoritestore_edit), clickListener)
        } else {
            binding.titleBar.setRightText(getString(R.string.cancel), clickListener)
        }
        isEdit = !isEdit
    }
}
