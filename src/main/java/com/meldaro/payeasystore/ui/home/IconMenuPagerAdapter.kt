/*
 * Splits a list of IconMenu items into pages of ten and serves each page to a ViewPager as a
 * five-column GridView backed by an IconGridAdapter. All pages are built once, when the secondary
 * constructor calls setIconMenuList, so the primary constructor alone leaves zero pages.
 * instantiateItem and destroyItem only attach and detach these prebuilt grids. A tap is translated
 * into a 1-based position across the whole list before it reaches the listener.
 */
package com.meldaro.payeasystore.ui.home

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.IconMenu
import com.meldaro.payeasystore.util.NonFatalLogger
import com.pelvevik.frame.util.ToolsUtil

class IconMenuPagerAdapter(val context: Context) : PagerAdapter() {
    private var gridList: ArrayList<GridView> = ArrayList()

    private var iconMenuList : List<IconMenu> = ArrayList()
    private var mIconMenuClickListener : IconMenuClickListener? = null

    constructor(context: Context, list: List<IconMenu>, listener: IconMenuClickListener?) : this(context) {
        mIconMenuClickListener = listener
        setIconMenuList(list)
    }

    private fun setIconMenuList(value: List<IconMenu>) {
        iconMenuList = value
        initGridView()
        notifyDataSetChanged()
    }

    private fun initGridView() {
        val iconSize = iconMenuList.size
        // This is ceiling division: 23 icons give 2 full pages plus a remainder of 3, so 3 pages,
        // while 20 icons give exactly 2.
        val gridCount = if (iconSize > 0) {
            val remainder = iconSize % PAGE_ITEM_COUNT
            // 若有餘數則page+1,否則以整除結果為page個數
            iconSize / PAGE_ITEM_COUNT + if (remainder > 0) 1 else 0
        } else 0
        NonFatalLogger.dLog(TAG, "iconSize: $iconSize, gridCount: $gridCount")
        for (i in 0 until gridCount) {
            val totalCount = i + 1
            val view = getIconGridView(totalCount, iconSize)

            // 起始位置=已跑完頁面*每頁的數量
            val start = i * PAGE_ITEM_COUNT
            // 結束位置=(已跑完頁面+1)*每頁的數量,若剩餘量不足以產滿一頁則取iconSize的index作為結束位置
            val end = minOf(totalCount * PAGE_ITEM_COUNT, iconSize)
            // For the third page of 23 icons, start is 20 and end is min(30, 23) = 23, so the last
            // page holds 3 icons.
            val subList = iconMenuList.subList(start, end);
            NonFatalLogger.dLog(TAG, "subList $totalCount size : gridCount: ${subList.size}")
            val adapter = IconGridAdapter(subList)
            view.adapter = adapter
            gridList.add(view)
        }
    }

    override fun getCount(): Int {
        return gridList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the grid view itself as the page key, so an identity comparison
        // is enough.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = gridList[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only detaches the view; the grid stays in gridList and is added again when the page
        // returns.
        container.removeView(obj as View)
    }

    private fun getIconGridView(totalCount: Int, size: Int): GridView {
        val gridView = GridView(context)
        // The custom selector colour is applied only on API 29 and above, so older devices keep
        // the default selector.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gridView.setSelector(R.color.icon_select_bg);
        }
        gridView.numColumns = PAGE_NUM_COLUMNS
        gridView.verticalSpacing = ToolsUtil.Dp2Px(context, PAGE_VERTICAL_SPACING.toFloat())
        gridView.gravity = Gravity.CENTER
        gridView.setOnItemClickListener { parent, view, position, id ->  // 人工介入,計算點擊位置,以利讀取item
            val item = parent.adapter.getItem(position) as IconMenu
            // 取得點擊位置
            val pos = (totalCount - 1) * PAGE_ITEM_COUNT + (position + 1)
            // pos is 1-based over the whole list and uses the page number captured at build time:
            // position 4 on page 2 gives 1 * 10 + 5 = 15. size is the total icon count.
            mIconMenuClickListener?.onClick(pos, size, item)
        }
        return gridView
    }

    interface IconMenuClickListener {
        fun onClick(itemTag: Int, totalCount: Int, item: IconMenu)
    }

    companion object {
        const val TAG = "IconMenuPagerAdapter"

        const val PAGE_ITEM_COUNT = 10  // 分頁每頁數量
        const val PAGE_NUM_COLUMNS = 5 // 每行之數量

        @JvmStatic
        val rowCount: Int
            get() {
                // Derived from the constants: 10 / 5 gives 2 rows per page.
                return PAGE_ITEM_COUNT / PAGE_NUM_COLUMNS
            }
        const val PAGE_VERTICAL_SPACING = 5  // 分頁vertical高度

        val verticalSpace: Int
            get() = PAGE_VERTICAL_SPACING
    }
}
