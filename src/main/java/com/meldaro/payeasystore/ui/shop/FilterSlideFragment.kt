/*
 * Builds a slide-in filter panel for a product list and runs its selections. The host calls
 * setLocation, setCategory and setPromo with JSONArrays to fill three flex grids of toggle
 * buttons, while fixed buttons toggle delivery types and coupon applicability. Location and promo
 * buttons write their state back into the "selected" field of their JSON objects, and the category
 * grid keeps one chosen button and its ppcNum in file-level variables. On confirm, every selection
 * and both typed price bounds go into the shared FilterStatusViewModel, and the host
 * ProductListActivity is asked to refetch and close the menu. defaultSetting clears everything and
 * redraws the location and promo grids from their stored arrays.
 */
package com.meldaro.payeasystore.ui.shop

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.FragmentFilterSlideBinding
import com.meldaro.payeasystore.ui.shop.productlist.FilterStatusViewModel
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity
import com.google.android.flexbox.FlexboxLayout
import com.pelvevik.frame.util.ToolsUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * These are declared at file level, not in the class, so every instance of the fragment shares one
 * value and keeps it after a view is destroyed. locations and promos hold the very arrays passed
 * to setLocation and setPromo, and the button handlers edit those objects in place.
 */
private var locations = JSONArray()
private var promos = JSONArray()

/**
 * The category button currently picked, and the ppcNum of its entry; categoryId is empty when none
 * is picked. The button can still be referenced after it is toggled off, so confirm checks
 * isSelected, not just non-null.
 */
private var categoryButton: Button? = null

private var categoryId = ""

class FilterSlideFragment : Fragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView,
     * and binding throws if read outside that time.
     */
    private var _binding: FragmentFilterSlideBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so the list screen reads the same filter object this panel
     * writes.
     */
    private val filterStatusViewModel: FilterStatusViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFilterSlideBinding.inflate(inflater, container, false)

        // Each fixed option just flips its selected state; the values are read only when confirm
        // is pressed.
        binding.homeDelivery.setOnClickListener {
            binding.homeDelivery.isSelected = !binding.homeDelivery.isSelected
        }

        binding.pickUp.setOnClickListener {
            binding.pickUp.isSelected = !binding.pickUp.isSelected
        }

        binding.electronicCertificate.setOnClickListener {
            binding.electronicCertificate.isSelected = !binding.electronicCertificate.isSelected
        }

        binding.couponApplicableButton.setOnClickListener {
            binding.couponApplicableButton.isSelected = !binding.couponApplicableButton.isSelected
        }

        // Hides the soft keyboard first, then gathers every choice. Hiding happens only when the
        // input method is active and a focused view has a window token.
        binding.confirm.setOnClickListener {

            activity?.also {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    val view = it.currentFocus
                    if (view != null) {
                        val windowToken = view.windowToken
                        if (windowToken != null)
                            imm.hideSoftInputFromWindow(windowToken, 0)
                    }
                }
            }

            // Each selected delivery button adds its code in fixed order: with home delivery and
            // electronic certificate picked the list is ["0", "2"], and with none picked it is
            // empty.
            val dTypes = mutableListOf<String>()

            if (binding.homeDelivery.isSelected) {
                dTypes.add("0")
            }

            if (binding.pickUp.isSelected) {
                dTypes.add("1")
            }

            if (binding.electronicCertificate.isSelected) {
                dTypes.add("2")
            }

            // Reads the selected flags from the stored promo objects rather than from the buttons;
            // the button handlers keep the two in step. Each object must hold string values for
            // selected and promoName, or the cast throws.
            val promoSelect = mutableListOf<String>()
            for (i in 0 until promos.length()) {
                val selected = (promos[i] as JSONObject)["selected"] as String
                if ("1" == selected) {
                    promoSelect.add((promos[i] as JSONObject)["promoName"] as String)
                }
            }

            // Same scan for locations, collecting the cityName of each entry whose selected flag
            // is "1".
            val locationSelect = mutableListOf<String>()
            for (i in 0 until locations.length()) {
                val selected = (locations[i] as JSONObject)["selected"] as String
                if ("1" == selected) {
                    locationSelect.add((locations[i] as JSONObject)["cityName"] as String)
                }
            }

            // Passes null as the first argument and the raw price texts, maximum before minimum,
            // which are empty strings when the fields are blank.
            filterStatusViewModel.setFilter("", dTypes, false, binding.couponApplicableButton.isSelected, binding.maximum.text.toString(), binding.minimum.text.toString(), locationSelect, promoSelect)

            // A category is sent only when a button is both remembered and still selected, through
            // a second call that passes categoryId alone. After this the host activity refetches
            // and closes the menu, and it must be a ProductListActivity or the cast fails.
            if (categoryButton?.isSelected == true) {
                filterStatusViewModel.setFilter(categoryId)
            }

            (activity as ProductListActivity).fetchData()
            (activity as ProductListActivity).toggleFilterMenu()
        }

        // Cancel resets the panel but does not touch the view model or close the menu, so the old
        // filter stays in effect until confirm.
        binding.cancel.setOnClickListener {
            defaultSetting()
        }

        return binding.root
    }

    /**
     * Re-reads the filter on every resume so the coupon section follows isNeedToShowCouponFilter;
     * when there is no filter value yet, the section is hidden.
     */
    override fun onResume() {
        super.onResume()
        filterStatusViewModel.productFilter.value?.also { filter ->
            if (filter.isNeedToShowCouponFilter) {
                binding.couponFilterTitleTextView.visibility = View.VISIBLE
                binding.couponFilterFlexboxLayout.visibility = View.VISIBLE
            } else {
                binding.couponFilterTitleTextView.visibility = View.GONE
                binding.couponFilterFlexboxLayout.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.couponFilterTitleTextView.visibility = View.GONE
            binding.couponFilterFlexboxLayout.visibility = View.GONE
        }
    }

    /**
     * Returns every control to its unselected state. Location and promo flags are reset in their
     * JSON objects and the grids are redrawn, so a later confirm sends empty lists.
     */
    fun defaultSetting() {
        clearCategorySelect()
        clearLocationSelect()
        clearPromoSelect()

        binding.homeDelivery.isSelected = false
        binding.pickUp.isSelected = false
        binding.electronicCertificate.isSelected = false
        binding.couponApplicableButton.isSelected = false

        binding.maximum.setText("")
        binding.minimum.setText("")
    }

    /**
     * Deselects only the remembered button; the other category buttons need no reset because at
     * most one is selected at a time.
     */
    private fun clearCategorySelect() {
        if (categoryButton != null) {
            categoryButton!!.isSelected = false
        }
        categoryButton = null
        categoryId = ""
    }

    /**
     * Sets every stored location flag to "0" and rebuilds the grid so the buttons match. Before
     * any setLocation call the array is empty, so this only hides the section.
     */
    private fun clearLocationSelect() {
        for (i in 0 until locations.length()) {
            (locations[i] as JSONObject).put("selected", "0")
        }
        setLocation(locations)
    }

    /**
     * Replaces the location grid with one button per entry and keeps locationList as the array
     * that selections write into. An empty list hides the title, grid, divider and more button and
     * returns. Each button takes 47.5% of a row, so two fit per line: up to 2 entries get one 50dp
     * row, up to 4 get 120dp (two 50dp rows plus 10dp margins), and more than 4 start collapsed at
     * 120dp with the more button shown.
     */
    @Throws(JSONException::class)
    fun setLocation(locationList: JSONArray) {
        locations = locationList
        binding.location.removeAllViews()

        // All four views are shown first so that a section hidden by an earlier empty list
        // reappears when entries arrive.
        binding.locationMore.visibility = View.VISIBLE
        binding.titleLocation.visibility = View.VISIBLE
        binding.location.visibility = View.VISIBLE
        binding.locationDivider.visibility = View.VISIBLE
        if (locationList.length() == 0) {
            binding.locationMore.visibility = View.GONE
            binding.titleLocation.visibility = View.GONE
            binding.location.visibility = View.GONE
            binding.locationDivider.visibility = View.GONE
            return
        }

        if (locationList.length() <= 2) {
            binding.locationMore.visibility = View.GONE
            binding.location.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 50f))
        } else if (locationList.length() <= 4) {
            binding.locationMore.visibility = View.GONE
            binding.location.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
        } else {
            binding.location.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
            binding.locationMore.visibility = View.VISIBLE

            binding.locationMore.setImageResource(R.drawable.product_list_filter_btn_show)
            // Tells the collapsed state from the expanded one by comparing the current drawable's
            // constant state with that of a newly loaded show icon. With 7 entries (4 rows), a
            // first tap expands the grid to wrap content and swaps in the hide icon, and a second
            // tap returns it to 120dp.
            binding.locationMore.setOnClickListener {
                val state = binding.locationMore.drawable.constantState
                if (state == ContextCompat.getDrawable(requireActivity(), R.drawable.product_list_filter_btn_show)?.constantState) {
                    binding.locationMore.setImageResource(R.drawable.product_list_filter_btn_hide)
                    binding.location.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    binding.locationMore.setImageResource(R.drawable.product_list_filter_btn_show)
                    binding.location.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
                }
            }
        }

        // One LayoutParams object is shared by every button in this grid.
        val flexItem = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 50f))
        flexItem.flexBasisPercent = 0.475f
        flexItem.bottomMargin = ToolsUtil.Dp2Px(activity, 10f)

        for (i in 0 until locationList.length()) {
            val locationButton = Button(activity)
            locationButton.layoutParams = flexItem
            locationButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            locationButton.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.select_text))
            locationButton.background = ContextCompat.getDrawable(requireActivity(), R.drawable.filter_btn_select_bg)
            locationButton.maxLines = 2
            locationButton.ellipsize = TextUtils.TruncateAt.END
            locationButton.gravity = Gravity.CENTER
            locationButton.text = (locationList[i] as JSONObject)["cityName"] as String
            // The initial state comes from the entry, so selections survive a redraw by
            // clearLocationSelect or a new call with the same array.
            locationButton.isSelected = "1" == (locationList[i] as JSONObject)["selected"] as String
            // Writes the new state back into the stored array at the same index, which is what
            // confirm reads.
            locationButton.setOnClickListener {
                locationButton.isSelected = !locationButton.isSelected
                if (locationButton.isSelected) {
                    (locations[i] as JSONObject).put("selected", "1")
                } else {
                    (locations[i] as JSONObject).put("selected", "0")
                }
            }

            // Add to the flow layout
            binding.location.addView(locationButton)
        }
    }

    /**
     * Builds the category grid with the same sizing rules as setLocation, but keeps no reference
     * to the list and starts every button unselected. A redraw therefore drops the visible choice
     * while categoryButton and categoryId keep their old values.
     */
    @Throws(JSONException::class)
    fun setCategory(subCategoryList: JSONArray) {

        binding.subCategory.removeAllViews()

        binding.more.visibility = View.VISIBLE
        binding.titleCategory.visibility = View.VISIBLE
        binding.subCategory.visibility = View.VISIBLE
        binding.divider2.visibility = View.VISIBLE
        if (subCategoryList.length() == 0) {
            binding.more.visibility = View.GONE
            binding.titleCategory.visibility = View.GONE
            binding.subCategory.visibility = View.GONE
            binding.divider2.visibility = View.GONE
            return
        }

        if (subCategoryList.length() <= 2) {
            binding.more.visibility = View.GONE
            binding.subCategory.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 50f))
        } else if (subCategoryList.length() <= 4) {
            binding.more.visibility = View.GONE
            binding.subCategory.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
        } else {
            binding.subCategory.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
            binding.more.visibility = View.VISIBLE

            binding.more.setImageResource(R.drawable.product_list_filter_btn_show)
            binding.more.setOnClickListener {
                val state = binding.more.drawable.constantState
                if (state == ContextCompat.getDrawable(requireActivity(), R.drawable.product_list_filter_btn_show)?.constantState) {
                    binding.more.setImageResource(R.drawable.product_list_filter_btn_hide)
                    binding.subCategory.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    binding.more.setImageResource(R.drawable.product_list_filter_btn_show)
                    binding.subCategory.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
                }
            }
        }

        val flexItem = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 50f))
        flexItem.flexBasisPercent = 0.475f
        flexItem.bottomMargin = ToolsUtil.Dp2Px(activity, 10f)

        for (i in 0 until subCategoryList.length()) {
            val subCategoryButton = Button(activity)
            subCategoryButton.layoutParams = flexItem
            subCategoryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            subCategoryButton.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.select_text))
            subCategoryButton.background = ContextCompat.getDrawable(requireActivity(), R.drawable.filter_btn_select_bg)
            subCategoryButton.maxLines = 2
            subCategoryButton.ellipsize = TextUtils.TruncateAt.END
            subCategoryButton.gravity = Gravity.CENTER
            subCategoryButton.text = (subCategoryList[i] as JSONObject)["name"] as String
            // Single choice: a tap on another button first deselects the remembered one, then the
            // tapped button flips. Tracing taps on A, then B, then B again: A is remembered with
            // its ppcNum; B deselects A and is remembered; the second tap on B turns it off but
            // leaves it remembered, so confirm sends no category.
            subCategoryButton.setOnClickListener {
                if (it != categoryButton && categoryButton != null) {
                    categoryButton!!.isSelected = false
                }

                subCategoryButton.isSelected = !subCategoryButton.isSelected
                if (subCategoryButton.isSelected) {
                    categoryButton = it as Button
                    // getString throws JSONException when the entry has no ppcNum.
                    categoryId = (subCategoryList[i] as JSONObject).getString("ppcNum")
                }
            }

            // Add to the flow layout
            binding.subCategory.addView(subCategoryButton)
        }
    }

    /**
     * Same build as setLocation, for promotions, storing promoList as the array that confirm reads
     * and that clearPromoSelect resets.
     */
    @Throws(JSONException::class)
    fun setPromo(promoList: JSONArray) {
        promos = promoList
        binding.promo.removeAllViews()

        binding.promoMore.visibility = View.VISIBLE
        binding.titlePromo.visibility = View.VISIBLE
        binding.promo.visibility = View.VISIBLE
        binding.promoDivider.visibility = View.VISIBLE
        if (promoList.length() == 0) {
            binding.promoMore.visibility = View.GONE
            binding.titlePromo.visibility = View.GONE
            binding.promo.visibility = View.GONE
            binding.promoDivider.visibility = View.GONE
            return
        }

        if (promoList.length() <= 2) {
            binding.promoMore.visibility = View.GONE
            binding.promo.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 50f))
        } else if (promoList.length() <= 4) {
            binding.promoMore.visibility = View.GONE
            binding.promo.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
        } else {
            binding.promo.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
            binding.promoMore.visibility = View.VISIBLE

            binding.promoMore.setImageResource(R.drawable.product_list_filter_btn_show)
            binding.promoMore.setOnClickListener {
                val state = binding.promoMore.drawable.constantState
                if (state == ContextCompat.getDrawable(requireActivity(), R.drawable.product_list_filter_btn_show)?.constantState) {
                    binding.promoMore.setImageResource(R.drawable.product_list_filter_btn_hide)
                    binding.promo.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    binding.promoMore.setImageResource(R.drawable.product_list_filter_btn_show)
                    binding.promo.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 120f))
                }
            }
        }

        val flexItem = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolsUtil.Dp2Px(activity, 50f))
        flexItem.flexBasisPercent = 0.475f
        flexItem.bottomMargin = ToolsUtil.Dp2Px(activity, 10f)

        for (i in 0 until promoList.length()) {
            val promoButton = Button(activity)
            promoButton.layoutParams = flexItem
            promoButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            promoButton.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.select_text))
            promoButton.background = ContextCompat.getDrawable(requireActivity(), R.drawable.filter_btn_select_bg)
            promoButton.maxLines = 2
            promoButton.ellipsize = TextUtils.TruncateAt.END
            promoButton.gravity = Gravity.CENTER
            promoButton.text = (promoList[i] as JSONObject)["promoName"] as String
            promoButton.isSelected = "1" == (promoList[i] as JSONObject)["selected"] as String
            promoButton.setOnClickListener {
                promoButton.isSelected = !promoButton.isSelected
                if (promoButton.isSelected) {
                    (promos[i] as JSONObject).put("selected", "1")
                } else {
                    (promos[i] as JSONObject).put("selected", "0")
                }
            }

            // Add to the flow layout
            binding.promo.addView(promoButton)
        }
    }

    /**
     * Resets every stored promo flag and redraws the grid so the buttons show no selection.
     */
    private fun clearPromoSelect() {
        for (i in 0 until promos.length()) {
            (promos[i] as JSONObject).put("selected", "0")
        }
        setPromo(promos)
    }

    /**
     * Drops the category choice along with the view, since the button it points to belongs to the
     * layout being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCategorySelect()
        _binding = null
    }
}
