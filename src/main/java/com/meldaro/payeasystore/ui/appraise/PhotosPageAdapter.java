/*
 * Pages through a given list of ImageViews in a ViewPager, using each ImageView itself as its page
 * key.
 */
package com.meldaro.payeasystore.ui.appraise;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

class PhotosPageAdapter extends PagerAdapter {
    private final ArrayList<ImageView> photos;
    /**
     * Count of getItemPosition calls that must still report POSITION_NONE.
     */
    private int mChildCount = 0;

    PhotosPageAdapter(ArrayList<ImageView> list) {
        photos = list;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // the caller has already taken the deleted photo off the list: the pager may hold one page more
        mChildCount = getCount() + 1;
        super.notifyDataSetChanged();
    }

    /**
     * After notifyDataSetChanged, the first getCount() + 1 calls answer POSITION_NONE, so ViewPager
     * drops and re-adds every page and removed photos disappear; later calls use the default.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        //这样解决了移除页面时notifyDataSetChanged()失效的问题。
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view that is already attached is not added again, since a view can have only one
        // parent.
        if (photos.get(position).getParent() == null) {
            container.addView(photos.get(position));
        }
        return photos.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
