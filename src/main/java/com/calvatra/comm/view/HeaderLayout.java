/*
 * A reusable title bar. Construction inflates common_titlebar into this LinearLayout and caches
 * its child views. Callers then pick a style with init(HeaderStyle) and set text, images, the
 * search box and click listeners through setters that each return this, so calls can be chained. A
 * style works by emptying the left, middle or right container; views removed that way are still
 * held by their fields but are no longer shown. The search box field is only looked up by
 * setCenterFindText or setCenterFind, so one of those must run before setCenterFindTextMarginRight
 * or setSearchItemListener.
 */
package com.calvatra.comm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvevik.frame.view.SOMTextView;
import com.calvatra.R;

public class HeaderLayout extends LinearLayout {

	/**
	 * Kept so that setCenterTitle can convert its fixed dp width to pixels.
	 */
	private Context c;
	private LayoutInflater mInflater;
	/**
	 * Root of the inflated title bar; every lookup in initViews goes through it by way of
	 * findViewByHeaderId.
	 */
	private View mHeader;
	private LinearLayout mLayoutLeftContainer;
	private LinearLayout mLayoutMiddleContainer;
	private LinearLayout mLayoutRightContainer;

	private ImageView mIvLogo;
	private ImageView mIbRightImageButton;
	private ImageView mIbRightImageButton2;
	private ImageView mIbRightImageButton3;
	private ImageView mCenter;
	private CustomImageView mCustomRightImageButton;
	private LinearLayout mLayoutRightImageButtonLayout;

	private ScrollingTextView mStvTitle;
	private SOMTextView mHtvSubTitle;
	private LinearLayout mLayoutTitle;
	private LinearLayout mCenterLayoutTitle;
	private ScrollingTextView mCenterStvTitle;
	private SOMTextView mCenterHtvSubTitle;
	private LinearLayout mRightLayoutTitle;
	private ScrollingTextView mRightStvTitle;
	private SOMTextView mRightHtvSubTitle;
	private ClearEditText filter_edit;

	/**
	 * The anonymous click handlers read these fields when the click happens, not the argument they
	 * were created with, so a later setter call changes which listener runs.
	 */
	private onLeftImageButtonClickListener mLeftImageButtonClickListener;
	private onRightImageButtonClickListener mRightImageButtonClickListener;
	private onRightImageButtonClickListener mRightImageButtonClickListener2;
	private onRightTextButtonClickListener mRightTextButtonClickListener;
	private onMiddleImageButtonClickListener mMiddleImageButtonClickListener;

	private LinearLayout searchIitemLayout;
	private ImageView shop;
	private ImageView item;

	private Button showCounts;

	public HeaderLayout(Context context) {
		super(context);
		init(context);
	}

	public HeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Each value picks, in init(HeaderStyle), which containers are emptied; LEFT_SEARCH empties
	 * none.
	 */
	public enum HeaderStyle {
		ALL_TITLE, DEFAULT_TITLE, DEFAULT_TITLE_2, LEFT_RIGHT, LEFT_SEARCH, LEFT_CENTER, MIDDLE_RIGHT
	}

	public void init(Context c) {
		this.c = c;
		mInflater = LayoutInflater.from(c);
		// Inflating with a null parent ignores the XML root's layout params, so addView gives the
		// header this LinearLayout's default params.
		mHeader = mInflater.inflate(R.layout.common_titlebar, null);
		addView(mHeader);
		// Must follow inflation, because every lookup goes through mHeader.
		initViews();
	}

	public void initViews() {
		mIvLogo = (ImageView) findViewByHeaderId(R.id.header_iv_logo);

		mLayoutLeftContainer = (LinearLayout) findViewByHeaderId(R.id.header_layout_leftview_container);
		mLayoutMiddleContainer = (LinearLayout) findViewByHeaderId(R.id.header_layout_middleview_container);
		mLayoutRightContainer = (LinearLayout) findViewByHeaderId(R.id.header_layout_rightview_container);

		mLayoutTitle = (LinearLayout) findViewByHeaderId(R.id.header_layout_title);
		mStvTitle = (ScrollingTextView) findViewByHeaderId(R.id.header_stv_title);
		mHtvSubTitle = (SOMTextView) findViewByHeaderId(R.id.header_htv_subtitle);

		mCenterLayoutTitle = (LinearLayout) findViewByHeaderId(R.id.header_center_layout_title);
		mCenterStvTitle = (ScrollingTextView) findViewByHeaderId(R.id.header_center_stv_title);
		mCenterHtvSubTitle = (SOMTextView) findViewByHeaderId(R.id.header_center_htv_subtitle);

		mRightLayoutTitle = (LinearLayout) findViewByHeaderId(R.id.header_layout_rightview_container);
		// This is the view that setRightText shows, hides and makes clickable.
		mRightStvTitle = (ScrollingTextView) findViewByHeaderId(R.id.header_rightview_htv_subtitle);

		mIbRightImageButton = (ImageView) findViewByHeaderId(R.id.header_rightview_ib_imageview);
		mIbRightImageButton2 = (ImageView) findViewByHeaderId(R.id.header_rightview_custom_imageview);
		mIbRightImageButton3 = (ImageView) findViewByHeaderId(R.id.header_rightview_3);

		showCounts = (Button) findViewByHeaderId(R.id.counts);

		searchIitemLayout = (LinearLayout) findViewByHeaderId(R.id.search_item);
		shop = (ImageView) findViewByHeaderId(R.id.to_shop);
		item = (ImageView) findViewByHeaderId(R.id.item);
	}

	/**
	 * Searches only the inflated header tree; an id that is not there yields null, and the casts
	 * in initViews pass that null through.
	 */
	public View findViewByHeaderId(int id) {
		return mHeader.findViewById(id);
	}

	/**
	 * Both background methods cast header_layout to RelativeLayout, so that id must be a
	 * RelativeLayout in common_titlebar or a ClassCastException follows.
	 */
	public HeaderLayout changeBackgroup(int id) {
		RelativeLayout headerLayout = (RelativeLayout) findViewByHeaderId(R.id.header_layout);
		headerLayout.setBackgroundResource(id);
		return this;
	}

	public HeaderLayout changeBackColor(int color) {
		RelativeLayout headerLayout = (RelativeLayout) findViewByHeaderId(R.id.header_layout);
		headerLayout.setBackgroundColor(color);
		return this;
	}

	/**
	 * Removal is permanent, so a second call cannot bring views back; for example DEFAULT_TITLE
	 * followed by LEFT_RIGHT leaves both the middle and right containers empty. LEFT_CENTER
	 * empties only the right container, inline.
	 */
	public HeaderLayout init(HeaderStyle styles) {
		switch (styles) {
		case ALL_TITLE:
			allTitle();
			break;

		case LEFT_SEARCH:
			leftSearch();
			break;

		case DEFAULT_TITLE:
			defaultTitle();
			break;

		case DEFAULT_TITLE_2:
			defaultTwo();
			break;

		case MIDDLE_RIGHT:
			middleRight();
			break;

		case LEFT_RIGHT:
			leftAndRight();
			break;
		case LEFT_CENTER:
			mLayoutRightContainer.removeAllViews();
			break;
		default:
			break;
		}
		return this;
	}

	/**
	 * @param centerText
	 * @param centerSub
	 * @return
	 * @category 设置中间文字
	 */
	public HeaderLayout setCenterTitle(CharSequence centerText, CharSequence centerSub) {
		// Non-null text gets a fixed 190 dp width, which is 380 px at density 2.0, and END
		// ellipsizing replaces the marquee set by ScrollingTextView.init.
		if (centerText != null) {
			mCenterStvTitle.setText(centerText);
			mCenterStvTitle.setWidth((int) convertDpToPixel(190, c));
			mCenterStvTitle.setEllipsize(TextUtils.TruncateAt.END);
			mCenterStvTitle.setVisibility(View.VISIBLE);
		} else {
			// The text branch restores visibility, so a view hidden here is shown again on a later
			// call with text.
			mCenterStvTitle.setVisibility(View.GONE);
		}

		if (centerSub != null) {
			mCenterHtvSubTitle.setText(centerSub);
			mCenterHtvSubTitle.setVisibility(View.VISIBLE);
		} else {
			mCenterHtvSubTitle.setVisibility(View.GONE);
		}

		// With both values null the whole title block is detached from the middle container;
		// otherwise it is forced visible.
		if (centerText == null && centerSub == null) {
			mLayoutMiddleContainer.removeView(mCenterLayoutTitle);
		} else {
			mCenterLayoutTitle.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Multiplies by the display density; for example 190 dp at density 1.5 gives 285.0 px.
	 */
	public float convertDpToPixel(float dp, Context context) {
		return dp * getDensity(context);
	}

	public float getDensity(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.density;
	}

	/**
	 * @param centerText
	 * @category 显示网页界面标题的设置方法
	 */
	public void setWebTitle(CharSequence centerText) {
		// Colour and a 16 sp size are applied before delegating; passing null as the subtitle
		// hides it.
		mCenterStvTitle.setTextColor(getResources().getColor(R.color.payeasy_text_black_2));
		mCenterStvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		setCenterTitle(centerText, null);
	}

	/**
	 * @param defaultText
	 * @param defalutSubText
	 * @return
	 * @category 设置文字
	 */
	public HeaderLayout setDefaultTitle(CharSequence defaultText, CharSequence defalutSubText) {

		// Same pattern as setCenterTitle, but with no width limit and no branch that makes
		// mLayoutTitle visible again.
		if (defaultText != null) {
			mStvTitle.setText(defaultText);
		} else {
			mStvTitle.setVisibility(View.GONE);
		}

		if (defalutSubText != null) {
			mHtvSubTitle.setText(defalutSubText);
		} else {
			mHtvSubTitle.setVisibility(View.GONE);
		}

		if (defaultText == null && defalutSubText == null) {
			mLayoutLeftContainer.removeView(mLayoutTitle);
		}

		return this;
	}

	/**
	 * ALL_TITLE keeps only the middle container's contents.
	 */
	private void allTitle() {
		mLayoutLeftContainer.removeAllViews();
		mLayoutRightContainer.removeAllViews();

	}

	/**
	 * DEFAULT_TITLE_2 keeps the left and middle containers.
	 */
	private void defaultTwo() {
		mLayoutRightContainer.removeAllViews();

	}

	/**
	 * DEFAULT_TITLE keeps only the left container.
	 */
	private void defaultTitle() {
		mLayoutMiddleContainer.removeAllViews();
		mLayoutRightContainer.removeAllViews();
	}

	/**
	 * MIDDLE_RIGHT keeps the middle and right containers.
	 */
	private void middleRight() {
		mLayoutLeftContainer.removeAllViews();

	}

	/**
	 * LEFT_RIGHT keeps the left and right containers.
	 */
	private void leftAndRight() {
		mLayoutMiddleContainer.removeAllViews();

	}

	private void leftSearch() {
	}

	public interface onSearchListener {
		void onSearch(EditText editText);
	}

	/** 标题栏中间 **/
	/**
	 * @param bool
	 * @return
	 * @category 是否显示搜索框
	 */
	public HeaderLayout setCenterFindText(boolean bool, TextView.OnEditorActionListener editListener, OnFocusChangeListener focusListener) {
		// Looks the box up in this whole hierarchy on every call and stores it in filter_edit,
		// which the later search methods depend on.
		filter_edit = (ClearEditText) findViewById(R.id.filter_edit);

		if (bool)
			filter_edit.setVisibility(View.VISIBLE);
		else
			filter_edit.setVisibility(View.GONE);

		// Listeners are attached only when the box is shown, and a null argument leaves any
		// listener attached earlier in place.
		if (bool) {
			if (editListener != null) {
				filter_edit.setOnEditorActionListener(editListener);
			}
			if (focusListener != null) {
				filter_edit.setOnFocusChangeListener(focusListener);
			}
		}

		return this;
	}

	/**
	 * @param margin
	 * @return
	 * @category 搜索框 控制右边距离
	 */
	public HeaderLayout setCenterFindTextMarginRight(final int margin) {
		// One-shot listener that removes itself on the first layout change and derives the width
		// from filter_edit's own measured width: 600 px measured with margin 80 gives 520. The
		// cast requires filter_edit's parent to be a LinearLayout.
		OnLayoutChangeListener listener = new OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filter_edit.getLayoutParams();
				filter_edit.removeOnLayoutChangeListener(this);
				params.width = v.getMeasuredWidth() - margin;
				filter_edit.setLayoutParams(params);
			}
		};
		filter_edit.addOnLayoutChangeListener(listener);
		return this;
	}

	/**
	 * @return
	 * @category 搜索的监听事件
	 */

	public HeaderLayout setCenterFind(ClearEditText.onEditClickFindListener l) {
		// The lazy lookup lets this run without setCenterFindText; it then shows both the
		// search_item row and search_layout.
		if (filter_edit == null) {
			filter_edit = (ClearEditText) findViewById(R.id.filter_edit);
		}
		filter_edit.setEditClickFindListener(l);
		searchIitemLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.search_layout).setVisibility(View.VISIBLE);

		return this;
	}
	
	/**
	 * Needs filter_edit to be assigned already. Turning off both kinds of focus stops the box from
	 * taking focus when tapped.
	 */
	public HeaderLayout setSearchItemListener(OnClickListener itemListener,OnClickListener shopListener){
		item.setOnClickListener(itemListener);
		shop.setOnClickListener(shopListener);
		filter_edit.setFocusable(false);
		filter_edit.setFocusableInTouchMode(false);
		return this;
	}
	
	/** END标题栏中间 **/
	public interface onLeftImageButtonClickListener {
		void onClick();
	}

	public interface onRightImageButtonClickListener {
		void onClick(View v);
	}

	public interface onRightTextButtonClickListener {
		void onClick(View v);
	}

	public interface onMiddleImageButtonClickListener {
		void onClick();
	}

	/**
	 * Only when weight > 0 does it switch to FIT_CENTER and apply height and weight as layout
	 * params, and the cast needs a LinearLayout parent. The click is bound to the whole left
	 * container, not just the image.
	 */
	public HeaderLayout setLeftImage(int leftImage, int weight, int height, onLeftImageButtonClickListener lis) {
		mIvLogo.setImageResource(leftImage);
		if (weight > 0) {
			mIvLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvLogo.getLayoutParams();
			params.height = height;
			params.weight = weight;
			mIvLogo.setLayoutParams(params);
		}

		this.mLeftImageButtonClickListener = lis;
		if (lis != null) {
			mLayoutLeftContainer.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mLeftImageButtonClickListener != null)
						mLeftImageButtonClickListener.onClick();
				}
			});
		}
		return this;
	}

	/**
	 * Same as the sized variant, but keeps the image's existing layout params.
	 */
	public HeaderLayout setLeftImage(int leftImage, onLeftImageButtonClickListener lis) {
		mIvLogo.setImageResource(leftImage);

		this.mLeftImageButtonClickListener = lis;
		if (lis != null) {
			mLayoutLeftContainer.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mLeftImageButtonClickListener != null)
						mLeftImageButtonClickListener.onClick();
				}
			});
		}
		return this;
	}
	
	
	/**
	 * Note that the argument order here is height, weight, the reverse of setLeftImage. A center
	 * value of 0 or less hides the view. A height of 0 keeps the existing height and weight, and
	 * the padding is a fixed 30/20 px.
	 */
	public HeaderLayout setCenterImage(int center,int height, int weight){
		if (mCenter == null) {
			mCenter = (ImageView) findViewById(R.id.center_image);
		}
		if (center > 0) {
			mCenter.setVisibility(View.VISIBLE);
			mCenter.setImageResource(center);
			mCenter.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			mCenter.setPadding(30, 20, 30, 20);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCenter.getLayoutParams();
			if (height != 0) {
				params.height = height;
				params.weight = weight;
			}
			mCenter.setLayoutParams(params);

			return this;

		} else {
			mCenter.setVisibility(View.GONE);
			return this;
		}
	}

	/**
	 * @param bool
	 * @return
	 * @category 是否隐藏标题栏右边图片
	 */
	public HeaderLayout setRightImageShow(boolean bool) {

		// The null check only matters if the id was missing from the inflated layout.
		if (mIbRightImageButton != null)
			mIbRightImageButton.setVisibility(bool ? VISIBLE : GONE);

		return this;
	}

	/**
	 * @param bool
	 * @return
	 * @category 是否隐藏标题栏右边图片2
	 */
	public HeaderLayout setRightImageShow2(boolean bool) {

		if (mIbRightImageButton2 != null)
			mIbRightImageButton2.setVisibility(bool ? VISIBLE : GONE);

		return this;
	}

	public HeaderLayout setRightText(String right, onRightTextButtonClickListener lis) {
		// Null or empty text hides the view and returns before any listener is touched.
		if (right == null || TextUtils.isEmpty(right)) {
			mRightStvTitle.setVisibility(View.GONE);
			return this;
		}
		mRightStvTitle.setVisibility(View.VISIBLE);
		mRightStvTitle.setText(right);
		if (lis != null) {
			this.mRightTextButtonClickListener = lis;
			mRightStvTitle.setClickable(true);
			mRightStvTitle.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mRightTextButtonClickListener.onClick(v);
				}
			});
		}
		return this;
	}

	public HeaderLayout setRightImage(int right, onRightImageButtonClickListener lis) {
		// Only a negative value hides the button; 0 is passed on to setImageResource.
		if (right < 0) {
			mIbRightImageButton.setVisibility(View.GONE);
			return this;
		}
		mIbRightImageButton.setImageResource(right);
		mIbRightImageButton.setVisibility(View.VISIBLE);
		this.mRightImageButtonClickListener = lis;
		if (lis != null) {
			mIbRightImageButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mRightImageButtonClickListener != null)
						mRightImageButtonClickListener.onClick(v);
				}
			});
		}
		return this;
	}

	public HeaderLayout setRightImage2Counts(String s) {
		// "0" hides the badge. Any other value must be a decimal integer, because a null or
		// non-numeric string makes Integer.valueOf throw NumberFormatException. Values above 99
		// are shown as "99", so "150" becomes "99".
		if ("0".equals(s)) {
			showCounts.setVisibility(View.GONE);
		} else {
			if (Integer.valueOf(s) > 99)
				s = "99";
			showCounts.setVisibility(View.VISIBLE);
			showCounts.setText(s);
		}

		return this;
	}

	public HeaderLayout setRightImage2(int right, onRightImageButtonClickListener lis) {
		if (right < 0) {
			mIbRightImageButton2.setVisibility(View.GONE);
			return this;
		}
		mIbRightImageButton2.setImageResource(right);
		mIbRightImageButton2.setVisibility(View.VISIBLE);
		this.mRightImageButtonClickListener2 = lis;
		if (lis != null) {
			mIbRightImageButton2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mRightImageButtonClickListener2 != null)
						mRightImageButtonClickListener2.onClick(v);
				}
			});
		}
		return this;
	}

	/**
	 * Unlike the first two right buttons, this one captures lis directly and keeps no field for
	 * it.
	 */
	public HeaderLayout setRightImage3(int right, final onRightImageButtonClickListener lis) {
		if (right < 0) {
			mIbRightImageButton3.setVisibility(View.GONE);
			return this;
		}
		mIbRightImageButton3.setImageResource(right);
		mIbRightImageButton3.setVisibility(View.VISIBLE);
		if (lis != null) {
			mIbRightImageButton3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					lis.onClick(v);
				}
			});
		}
		return this;
	}

	/**
	 * Hides or shows the whole left container, title and logo together.
	 */
	public HeaderLayout setLeftLayoutVisible(boolean bool) {
		mLayoutLeftContainer.setVisibility(bool ? View.VISIBLE : View.GONE);
		return this;
	}
}
