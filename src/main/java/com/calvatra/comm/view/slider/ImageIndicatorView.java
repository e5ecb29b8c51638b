/*
 * An image pager with an indicator, for banner sliders. Callers clear the old pages and dots
 * (clearViewItem, clearIndicateLayout), set the click listener and style, add the image URLs
 * (setupLayoutByDrawable, loaded with Glide for the given activity or fragment) and call show,
 * which fills the pager and the indicator and starts at the first page. Styles:
 * INDICATE_TEXT_STYLE (2) shows a label at the bottom right (setIndicatorText, else "page/count");
 * INDICATE_DOT_STYLE (3) shows a row of dots centred at the bottom; other values show no
 * indicator. A tap on a page reports the page view and its position. ImageIndicatorAutoPlayManager
 * turns the pages on a timer.
 */
package com.calvatra.comm.view.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ImageIndicatorView extends FrameLayout {

    public static final int INDICATE_TEXT_STYLE = 2;
    public static final int INDICATE_DOT_STYLE = 3;

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicateLayout;
    private final TextView indicateText;
    /**
     * One ImageView per page, in page order. An image's index here is both its pager position and
     * the position passed to the click listener.
     */
    private final List<View> viewList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int indicateStyle = INDICATE_DOT_STYLE;
    private CharSequence indicatorText;
    /**
     * The manager now turning the pages; a new one replaces (and stops) the previous.
     */
    ImageIndicatorAutoPlayManager autoPlayManager;

    public ImageIndicatorView(Context context) {
        this(context, null);
    }

    public ImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A view id lets the pager save and restore its current page along with the view hierarchy
        // state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicateLayout = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The pager, the dot row and the label are added in that order, so the indicators draw
        // over the images.
        dotsParams.bottomMargin = dp(8);
        addView(indicateLayout, dotsParams);
        indicateText = new TextView(context);
        indicateText.setTextColor(Color.WHITE);
        // Half-transparent black (alpha 0x80) behind the white label keeps it readable over light
        // images.
        indicateText.setBackgroundColor(0x80000000);
        indicateText.setPadding(dp(8), dp(2), dp(8), dp(2));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        textParams.setMargins(0, 0, dp(8), dp(8));
        addView(indicateText, textParams);
        // Hidden until refreshIndicator finds the text style and at least one page.
        indicateText.setVisibility(GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on swipes and on auto-play turns alike, so the dots and the label follow
                // every page change.
                refreshIndicator(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getTotalCount() {
        return viewList.size();
    }

    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getIndicateStyle() {
        return indicateStyle;
    }

    public void setIndicateStyle(int style) {
        indicateStyle = style;
    }

    public void setIndicatorText(CharSequence text) {
        indicatorText = text;
        // Refreshes at once with the current page. Passing null brings back the "page/count"
        // label.
        refreshIndicator(viewPager.getCurrentItem());
    }

    public void clearViewItem() {
        viewList.clear();
        // Before the first show there is no adapter to notify. Once one exists, notifying makes
        // the pager drop its pages, because getItemPosition reports every page as gone.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void clearIndicateLayout() {
        indicateLayout.removeAllViews();
    }

    /**
     * Adds one page per element of array, showing the image URL under key.
     */
    public void setupLayoutByDrawable(JSONArray array, String key, Context context) {
        RequestManager glide = Glide.with(context);
        for (int i = 0; i < array.length(); i++) {
            // An element that is not a JSON object still adds a page, with a null URL, so the page
            // count always equals array.length().
            addImage(glide, array.optJSONObject(i) == null ? null : array.optJSONObject(i).optString(key));
        }
    }

    public void setupLayoutByDrawable(List<String> urls, Fragment fragment) {
        RequestManager glide = Glide.with(fragment);
        for (String url : urls) {
            addImage(glide, url);
        }
    }

    private void addImage(RequestManager glide, String url) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Read before the add, so the first image gets 0 and the next gets 1. After clearViewItem,
        // numbering starts again at 0.
        final int position = viewList.size();
        image.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(v, position);
            }
        });
        // Glide loads the image in the background and ties the request to the lifecycle of the
        // context or fragment passed to Glide.with.
        glide.load(url).into(image);
        viewList.add(image);
    }

    /**
     * Fills the pager and the indicator with the pages added so far and shows the first page.
     */
    public void show() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The stored view itself is the page key, which isViewFromObject compares by
                // identity.
                View page = viewList.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches the view. viewList keeps it, so swiping back reattaches the same
                // image without loading it again.
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Every page counts as changed, so notifyDataSetChanged rebuilds all pages from
                // viewList after they have been cleared or replaced.
                return POSITION_NONE;
            }
        });
        // Dots left by an earlier show are removed, so calling show again does not double the row.
        indicateLayout.removeAllViews();
        // A single page gets no dots. With 4 pages, the loop adds 4 dots of 7dp, each with 3dp on
        // either side, so the row is 52dp wide.
        if (indicateStyle == INDICATE_DOT_STYLE && viewList.size() > 1) {
            for (int i = 0; i < viewList.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(7), dp(7));
                params.setMargins(dp(3), 0, dp(3), 0);
                indicateLayout.addView(dot, params);
            }
        }
        // Jumps without animation. refreshIndicator is called directly because onPageSelected may
        // not fire when the pager is already on page 0.
        viewPager.setCurrentItem(0, false);
        refreshIndicator(0);
    }

    private void refreshIndicator(int position) {
        // The dot whose index equals position is solid white; the others are half-transparent
        // white. Each refresh gives every dot a new drawable.
        for (int i = 0; i < indicateLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicateLayout.getChildAt(i).setBackground(dot);
        }
        // The label shows only in text style with at least one page. Example: position 2 of 5
        // pages shows "3/5" unless setIndicatorText gave other text.
        boolean text = indicateStyle == INDICATE_TEXT_STYLE && !viewList.isEmpty();
        indicateText.setVisibility(text ? VISIBLE : GONE);
        if (text) {
            indicateText.setText(indicatorText != null ? indicatorText : (position + 1) + "/" + viewList.size());
        }
    }

    private int dp(int value) {
        // Converts dp to pixels at the screen density and truncates. For example, 7dp at density
        // 2.75 is 19.25, which becomes 19 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
