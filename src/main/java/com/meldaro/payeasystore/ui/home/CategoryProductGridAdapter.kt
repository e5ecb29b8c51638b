/*
 * Shows category products in a grid: each cell gets an image, a price or description, a promotion
 * badge, a wine warning and a name, and a tap logs an analytics event and passes the product url
 * to an optional listener. Setting dataList redraws the whole grid. onBindViewHolder hands the
 * position, the product and the listener to ViewHolder.bindView. Any exception raised while
 * binding or tapping goes to ExceptionHandle.ThrowRuntimeException.
 */
package com.meldaro.payeasystore.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemCategoryProductGridBinding
import com.meldaro.payeasystore.domain.entity.CategoryWithProduct
import com.meldaro.payeasystore.util.GASender
import kotlin.properties.Delegates

class CategoryProductGridAdapter() :
    RecyclerView.Adapter<CategoryProductGridAdapter.ViewHolder>() {
    private var mListener: OnItemClickListener? = null

    /**
     * The observer ignores the old and new values, so every assignment redraws all cells, even
     * when the same list is assigned again.
     */
    var dataList : List<CategoryWithProduct.Product> by Delegates.observable(listOf()) {
            _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * The listener may be null, in which case a tap only logs the analytics event.
     */
    constructor(list: List<CategoryWithProduct.Product>, listener: OnItemClickListener?):this(){
        dataList = list
        mListener = listener
    }
    interface OnItemClickListener {
        fun onItemClick(url:String)
    }
    class ViewHolder(val binding: ItemCategoryProductGridBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * pos is the adapter position at bind time and is used only in the analytics slot_detail,
         * where it is shown 1-based.
         */
        fun bindView(pos: Int, product: CategoryWithProduct.Product, listener: OnItemClickListener?) {
            try {
                Glide.with(binding.root)
                    .load(product.imageUrl)
                    .transition(withCrossFade())
                    .error(R.drawable.common_productlistcell_empty_productimg)
                    .placeholder(R.drawable.common_productlistcell_empty_productimg)
                    .into(binding.pic)
                // Only PRODUCT items show the formatted price; every other item type shows its
                // description instead.
                if (product.itemType == CategoryWithProduct.ItemType.PRODUCT)
                    binding.price.text = String.format(binding.root.context.getString(R.string.dollar_sign_and_price), product.price)
                else
                    binding.price.text = product.description
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout, so cells keep the
                // same arrangement with or without a promotion.
                binding.promotion.visibility = if (product.isOnPromotion) View.VISIBLE else View.INVISIBLE
                val url :String = product.promotionUrl
                // The promotion image is loaded only when the promotion url is non-empty; an empty
                // one clears any earlier image.
                if (url.isNotEmpty())
                    Glide.with(binding.root).load(url).into(binding.promotion)
                else
                    Glide.with(binding.root).clear(binding.promotion)
                binding.wineWarning.visibility = if (product.isWine) View.VISIBLE else View.INVISIBLE
                // The warning image is loaded whether or not the warning is visible.
                Glide.with(binding.root)
                    .load(R.drawable.common_productlistcell_img_winewarning)
                    .transition(withCrossFade())
                    .into(binding.wineWarning)

                binding.name.text = product.name
                // The click handler captures this bind's pos and product, and the next bind
                // replaces it.
                binding.root.setOnClickListener {
                    try {
                        val params = Bundle()
                        params.putString("main_page", "App home")
                        params.putString(
                            "slot",
                            String.format("%s_商品", product.name)
                        )
                        params.putString(
                            "slot_detail",
                            (pos + 1).toString() + "_" + product.name
                        )
                        GASender.logEvent(
                            "click_button",
                            params
                        )
                        listener?.onItemClick(product.url)
                    } catch (error: Exception) {
                        ExceptionHandle.ThrowRuntimeException(error)
                    }
                }
            } catch (error : Exception){
                ExceptionHandle.ThrowRuntimeException(error)
            }
        }
    }

    /**
     * 創建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCategoryProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * 綁定adapter
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns dataList.size, which keeps position within the list's range.
        holder.bindView(position, dataList[position], mListener)
    }

    /**
     * Item数量
     */
    override fun getItemCount(): Int = dataList.size
}
