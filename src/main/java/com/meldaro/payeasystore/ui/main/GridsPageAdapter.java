/*
 * Feeds a ViewPager from a list of GridView pages, and each page object is the GridView itself.
 * The list is kept by reference, so callers change it and then call notifyDataSetChanged to make
 * the pager rebuild every page.
 */
package com.meldaro.payeasystore.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class GridsPageAdapter extends PagerAdapter {
    private final ArrayList<GridView> photos;
    /**
     * Counts how many coming getItemPosition calls still have to report POSITION_NONE.
     */
    private int mChildCount = 0;

    public GridsPageAdapter(ArrayList<GridView> photos) {
        this.photos =  photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 grids, the next 3 queries return POSITION_NONE, so the pager destroys and
        // re-creates every page. After that the default answer returns.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A GridView that already has a parent is not added again, since adding a view that has a
        // parent throws.
        if (photos.get(position).getParent() == null) {
            container.addView(photos.get(position));
        }
        return photos.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so an identity check is enough.
        return view == object;
    }
}
