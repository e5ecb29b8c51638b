/*
 * A ListView with pull-to-refresh and pull-up-to-load-more. A refresh header is always the first
 * row (so item positions from its click listener are one higher than adapter positions) and a
 * load-more footer is added as the last row by setAdapter. Pulling the list down past the header's
 * height and releasing starts a refresh (IXListViewListener.onRefresh); pulling the last row up,
 * or tapping the footer, starts a load (onLoadMore). The header stays open until stopRefresh and
 * the footer shows loading until stopLoadMore. setRefreshTime sets the time line in the header;
 * either pull can be switched off (setPullRefreshEnable, setPullLoadEnable; a disabled footer is
 * hidden).
 */
package com.calvatra.comm.view.xlist;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The header's visible pull is the layout height of its list row (0 when closed), and the footer's
 * pull is the extra bottom padding on its hint beyond the base 12dp. All of the pull logic reads
 * and writes these two values instead of keeping separate fields.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Each finger movement is divided by this before it is applied, so a 90px drag moves the
     * header or footer by 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final String HINT_PULL = "下拉可以刷新";
    private static final String HINT_READY = "鬆開即可刷新";
    private static final String HINT_LOADING = "載入中…";
    private static final String HINT_MORE = "查看更多";
    private static final String HINT_RELEASE_MORE = "鬆開載入更多";
    private static final String TIME_PREFIX = "最後更新：";

    private IXListViewListener mListener;
    /**
     * -1 means no gesture is being tracked. The default touch branch resets it to -1, and the next
     * event seeds it again.
     */
    private float mLastY = -1;

    private final LinearLayout mHeaderView;
    private final LinearLayout mHeaderContent;
    private final TextView mHeaderHint;
    private final TextView mHeaderTime;
    /**
     * The header must be pulled strictly past this height (60dp) to be ready to refresh. It is
     * also the height the header settles at while a refresh runs.
     */
    private final int mHeaderContentHeight;
    private boolean mEnablePullRefresh = true;
    /**
     * True from a release past the threshold until stopRefresh. While it is true, the header hint
     * stays on the loading text whatever the pull.
     */
    private boolean mPullRefreshing;

    private final LinearLayout mFooterView;
    private final TextView mFooterHint;
    /**
     * A footer pull of more than 50dp, then release, starts a load.
     */
    private final int mPullLoadDelta;
    /**
     * False by default, so the footer hint stays hidden and footer pulls are ignored until
     * setPullLoadEnable(true).
     */
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    /**
     * Guards addFooterView so that calling setAdapter again does not add a second footer row.
     */
    private boolean mFooterAdded;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderContentHeight = dp(60);
        mPullLoadDelta = dp(50);

        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderHint = text(context, HINT_PULL);
        mHeaderTime = text(context, "");
        mHeaderTime.setVisibility(GONE);
        mHeaderContent.addView(mHeaderHint);
        mHeaderContent.addView(mHeaderTime);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.BOTTOM);
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeaderContentHeight));
        // The row starts 0 high, so the header is closed. Its 60dp content sits at the bottom of
        // the row, so a short pull shows only the content's lower part.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Passing false makes the header not selectable.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new LinearLayout(context);
        mFooterHint = text(context, HINT_MORE);
        mFooterHint.setPadding(0, dp(12), 0, dp(12));
        mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The listener always runs on a click, but startLoadMore returns at once unless loading is
        // enabled and idle.
        mFooterView.setOnClickListener(v -> startLoadMore());
        mFooterHint.setVisibility(GONE);
    }

    private TextView text(Context context, String value) {
        TextView t = new TextView(context);
        t.setText(value);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.GRAY);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return t;
    }

    private int dp(int value) {
        // The result is truncated, so dp(60) is 120 at density 2.0 and 90 at density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Added once, before the adapter is set, so it stays the last row.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        mHeaderContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Disabling clears a running load, so a later enable starts idle with the "more" hint.
        if (!enable) mPullLoading = false;
        mFooterHint.setText(HINT_MORE);
        mFooterHint.setVisibility(enable ? VISIBLE : GONE);
        mFooterView.setClickable(enable);
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(TIME_PREFIX + time);
        mHeaderTime.setVisibility(VISIBLE);
    }

    public void stopRefresh() {
        // Acts only while a refresh runs, so a second call, or a call without a refresh, does
        // nothing.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHint.setText(HINT_PULL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText(HINT_MORE);
        }
    }

    private void startLoadMore() {
        // Ensures one onLoadMore per load. Taps or pulls during a load are ignored until
        // stopLoadMore or disabling clears mPullLoading.
        if (!mEnablePullLoad || mPullLoading) return;
        mPullLoading = true;
        mFooterHint.setText(HINT_LOADING);
        if (mListener != null) mListener.onLoadMore();
    }

    private int getHeaderVisibleHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // Clamped so that pushing an open header up never gives a negative height.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) delta);
        if (!mPullRefreshing) {
            // The hint switches only on strictly exceeding the content height. At exactly 60dp it
            // still shows the pull hint.
            mHeaderHint.setText(getHeaderVisibleHeight() > mHeaderContentHeight ? HINT_READY : HINT_PULL);
        }
        // Keeps the list pinned at the header row while its height changes.
        setSelection(0);
    }

    /**
     * Closes the header, or shrinks it to its content height while a refresh runs.
     */
    private void resetHeaderHeight() {
        int from = getHeaderVisibleHeight();
        // Example at density 2.0 during a refresh: a release at 150px animates to 120px, and a
        // release at 100px stays at 100px. Without a refresh, both animate to 0.
        int to = mPullRefreshing ? Math.min(from, mHeaderContentHeight) : 0;
        if (from == to) return;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(250);
        // Each animation frame writes the header height through the same clamped setter used by
        // dragging.
        animator.addUpdateListener(a -> setHeaderVisibleHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void setFooterPull(int margin) {
        // A negative pull is stored as 0, so getFooterPull never goes below 0 once it has been set
        // here.
        mFooterHint.setPadding(0, dp(12), 0, dp(12) + Math.max(0, margin));
        if (!mPullLoading) {
            // Left alone while loading, so the loading text is not overwritten by a pull.
            mFooterHint.setText(margin > mPullLoadDelta ? HINT_RELEASE_MORE : HINT_MORE);
        }
    }

    private int getFooterPull() {
        return mFooterHint.getPaddingBottom() - dp(12);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) mLastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // deltaY is positive when the finger moves down. The header grows only when the
                // list shows its first row and either the header is already open or the finger
                // moves down, so an upward drag can shrink an open header.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && mFooterAdded && getLastVisiblePosition() == getCount() - 1
                        && (getFooterPull() > 0 || deltaY < 0)) {
                    setFooterPull(getFooterPull() - (int) (deltaY / OFFSET_RADIO));
                }
                break;
            default:
                // Covers UP, CANCEL and any other non-down, non-move action, and ends the tracked
                // gesture.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    // The refresh flag is set before resetHeaderHeight, so the header shrinks to
                    // its content height instead of closing.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderContentHeight) {
                        mPullRefreshing = true;
                        mHeaderHint.setText(HINT_LOADING);
                        if (mListener != null) mListener.onRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getFooterPull() > 0) {
                    // Past 50dp a load starts. In every case the footer pull is released back to
                    // 0.
                    if (getFooterPull() > mPullLoadDelta) startLoadMore();
                    setFooterPull(0);
                }
                break;
        }
        // Every event still reaches ListView, so ordinary scrolling and item clicks keep working
        // alongside the pulls.
        return super.onTouchEvent(ev);
    }
}
