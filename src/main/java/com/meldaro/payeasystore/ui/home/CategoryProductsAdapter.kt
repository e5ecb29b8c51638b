/*
 * Shows a list of category rows, each with a background image chosen by category ID, a banner
 * picture loaded from a URL, and a nested grid of that category's products. RecyclerView calls
 * onCreateViewHolder to inflate a row, then onBindViewHolder, which hands the row's
 * CategoryWithProduct and the shared listener to ViewHolder.bindView. bindView starts both image
 * loads, wires the banner tap to an analytics event and a listener call, and installs a fresh
 * CategoryProductGridAdapter whose product taps go to the same listener. Assigning dataList
 * redraws every row, while the listener is fixed at construction and may be null, so banner taps
 * then only log and product taps do nothing.
 */
package com.meldaro.payeasystore.ui.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemCategoryBinding
import com.meldaro.payeasystore.domain.entity.CategoryWithProduct
import com.meldaro.payeasystore.util.GASender

import org.json.JSONException

/**
 * The primary constructor leaves an empty list and no listener; the secondary constructor is the
 * only way to supply both.
 */
class CategoryProductsAdapter() : RecyclerView.Adapter<CategoryProductsAdapter.ViewHolder>() {

    /**
     * Callbacks the host implements to act on taps; the adapter never navigates itself and only
     * passes along a URL or ID taken from the bound item or from the nested grid.
     */
    interface OnItemClickListener {
        /**
         * Called for a banner tap when the item's type is anything other than NATIVE, with the
         * item's url.
         */
        fun onItemClickToCategoryUrl(url: String)
        /**
         * Called with whatever URL the nested CategoryProductGridAdapter reports for a tapped
         * product, unchanged.
         */
        fun onItemClickToProduct(url: String)
        /**
         * Called for a banner tap when the item's type is NATIVE, with the item's categoryId
         * instead of a URL.
         */
        fun onItemClickToProductList(categoryId: String)
    }

    /**
     * Only the secondary constructor sets this; with the no-arg constructor it stays null, and
     * every use reaches it through a safe call.
     */
    private var mListener: OnItemClickListener? = null
    /**
     * Rows in display order: position n on screen is dataList[n], so getItemCount and
     * onBindViewHolder must both read this same list.
     */
    var dataList: List<CategoryWithProduct> = listOf()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list equals the old one,
            // because no diff is computed.
            this.notifyDataSetChanged()
        }

    /**
     * Assigns through the dataList setter so the change notification runs, then stores the
     * listener that every later bind passes down.
     */
    constructor(list: List<CategoryWithProduct>, listener: OnItemClickListener?) : this() {
        dataList = list
        mListener = listener
    }

    /**
     * Holds one inflated row; its binding supplies the bg, pic and products views that bindView
     * fills.
     */
    class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinds all three parts of the row on each call, so a recycled holder gets the new
         * item's background, banner, tap target and products rather than the previous item's.
         */
        fun bindView(pos: Int, item: CategoryWithProduct, listener: OnItemClickListener?) {
            // Any exception while binding, whether from building the image requests, the click
            // setup or the nested adapter, lands in the outer catch below.
            try {
                // Every branch runs the same Glide chain and differs only in the drawable
                // resource. Matching is exact and case-sensitive: an ID such as "Kids" or any ID
                // not listed takes the else branch and gets the appliance background, which
                // "dummy09" and "dummy15" also use.
                when (item.categoryId) {
                    "appliance" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_appliance)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            // A CustomTarget is used because the result becomes bg's background
                            // rather than an image source. The drawable is decoded at 525 by 428
                            // pixels, center-cropped to that box, then given corners of radius 10
                            // pixels. Preferring RGB_565 stores two bytes per pixel instead of
                            // four: 525 × 428 = 224,700 pixels, or about 449,400 bytes instead of
                            // 898,800.
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                // Setting the background replaces whatever an earlier bind of this
                                // recycled holder left on bg.
                                binding.bg.background = resource
                            }

                            // Nothing is done on clear, so bg keeps the background it last
                            // received.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "boutique" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_boutique)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "coupon" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_coupon)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "makeup" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_makeup)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "travel" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_travel)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "furniture" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_furniture)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "homelife" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_homelife)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "be" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_be)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "bm" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_bm)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "mit" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_mit)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "elec" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_elec)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "kids" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_kids)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "leisure" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_leisure)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "dress" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_dress)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "dummy09" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_appliance)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    "dummy15" -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_appliance)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    else -> Glide.with(binding.root)
                        .load(R.drawable.home_category_view_img_bg_appliance)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(10))
                        .override(525, 428)
                        .into(object : CustomTarget<Drawable?>() {
                            // Any category ID not listed above reaches this fallback, which uses
                            // the same size, crop and corner settings with the appliance drawable.
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?,
                            ) {
                                binding.bg.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }

                // The banner URL goes straight into pic. Because the target is the ImageView
                // itself, Glide cancels any earlier request on that view, so a slow load started
                // for a previous item cannot land on this row later.
                Glide.with(binding.root)
                    .load(item.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.pic)

                // Rebinding replaces this click listener, so a tap always reports for the item
                // captured by the most recent bindView call on this holder.
                binding.pic.setOnClickListener {
                    // This inner try runs when the tap happens, not during the bind, so the outer
                    // catch does not cover anything thrown inside the click handler.
                    try {
                        // The slot value is built from the item name, e.g. a name of "Kids" gives
                        // "Kids_MORE"; main_page is always "App home".
                        val bundle = Bundle().apply {
                            putString("main_page", "App home")
                            putString("slot", "${item.name}_MORE")
                        }
                        // The event is logged before the callback is chosen, so it is sent even
                        // when the listener is null.
                        GASender.logEvent("click_button", bundle)

                        // The item's type alone picks the callback. NATIVE sends categoryId to
                        // onItemClickToProductList, and every other type sends url to
                        // onItemClickToCategoryUrl.
                        when (item.type) {
                            CategoryWithProduct.Type.NATIVE -> listener?.onItemClickToProductList(item.categoryId)
                            else -> listener?.onItemClickToCategoryUrl(item.url)
                        }

                    } catch (ex: JSONException) {
                        // Only JSONException is caught on a tap; other exception types thrown
                        // while logging or in the host's callback are not caught here.
                        ExceptionHandle.ThrowRuntimeException(ex)
                    }
                }

                // A new grid adapter is built on every bind from this item's products, so the
                // nested grid never keeps products from the item this holder showed before.
                binding.products.adapter =
                    CategoryProductGridAdapter(item.products, object : CategoryProductGridAdapter.OnItemClickListener {
                        // Only forwards the URL; the nested grid decides which URL a product tap
                        // reports.
                        override fun onItemClick(url: String) {
                            listener?.onItemClickToProduct(url)
                        }
                    })

            } catch (ex: Exception) {
                // Reached by a failure at any bind step above. The steps after the failing one are
                // skipped for this row, so it can be left with only part of the new item bound.
                ExceptionHandle.ThrowRuntimeException(ex)
            }

        }
    }


    /**
     * attachToParent is false because RecyclerView attaches the row itself. The parent is still
     * passed so the row's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each call inflates a new row; RecyclerView reuses these holders for other positions
        // through onBindViewHolder.
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Reads dataList at call time, so the count always matches the list installed by the last
     * setter call.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * RecyclerView passes positions from 0 to getItemCount() minus one, so dataList[position]
     * stays in range as long as the list is replaced only through its notifying setter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position, dataList[position], mListener)
    }

}
