/*
 * Shows paged Product items in a RecyclerView, either as grid cells or as list rows, chosen once
 * by the Type given to the constructor. PagingDataAdapter compares pages with ProductDiffCallback.
 * onCreateViewHolder picks the holder kind for that fixed type, and onBindViewHolder passes each
 * item and the optional click callback to the holder's bind. Both holders follow the same display
 * rules for the image, name, warning icons, promotion tag, price pair and coupon label.
 */
package com.meldaro.payeasystore.ui.shop.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemProductGridBinding
import com.meldaro.payeasystore.databinding.ItemProductListBinding
import com.meldaro.payeasystore.domain.entity.Product

/**
 * type is fixed for each adapter instance, so every row uses the same layout. onItemClick may be
 * null, and then taps do nothing.
 */
class ProductAdapter(
    private val type: Type,
    private val onItemClick: ((Product) -> Unit)? = null
) : PagingDataAdapter<Product, ProductAdapter.ViewHolder>(ProductDiffCallback()) {

    enum class Type {
        GRID, LIST
    }

    /**
     * Common base type, so onCreateViewHolder can return either layout and onBindViewHolder can
     * call bind without knowing which one it has.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(product: Product?, onItemClick: ((Product) -> Unit)?)
    }

    class GridViewHolder(val binding: ItemProductGridBinding) : ViewHolder(binding.root) {
        override fun bind(product: Product?, onItemClick: ((Product) -> Unit)?) {
            // product is null when Paging supplies a placeholder for a position that has not
            // loaded yet. The let then skips all binding, including the click listener.
            product?.let {
                // The listener captures this product. Rebinding a recycled holder replaces the
                // listener with one for the new item.
                binding.root.setOnClickListener { _ -> onItemClick?.invoke(it) }
                binding.apply {
                    val context = root.context

                    // Load product image
                    Glide.with(context)
                        .load(it.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(productImageView)

                    // Set product name
                    productNameTextView.text = it.name

                    // Visibility logic for wine product
                    alcoholWarningImageView.visibility = if (it.isWine) View.VISIBLE else View.GONE

                    // Show promotion tag if product is on promotion
                    binding.promotionImageView.visibility = if (it.isOnPromotion) View.VISIBLE else View.GONE
                    // Load sale tag image
                    if (!it.promotionUrl.isBlank()) {
                        // The tag image is fetched only when promotionUrl is not blank. Its
                        // visibility depends on isOnPromotion alone, which is set just above.
                        Glide.with(context)
                            .load(it.promotionUrl)
                            .into(binding.promotionImageView)
                    } else {
                        Glide.with(context).clear(binding.promotionImageView)
                    }

                    // Show adult product icon if applicable
                    binding.adultProductImageView.visibility = if (it.isSexProduct) View.VISIBLE else View.GONE

                    // The price counts as absent when it is empty or exactly "0", and then both
                    // price views are hidden. For example, "0" hides both, while "0.00" or "120"
                    // is put through the dollar_sign_and_price format.
                    if (it.price.isEmpty() || it.price == "0") {
                        priceTextView.visibility = View.GONE
                        originalPriceTextView.visibility = View.GONE
                    } else {
                        priceTextView.visibility = View.VISIBLE
                        priceTextView.text =
                            context.getString(R.string.dollar_sign_and_price).format(it.price)
                        // The original price is filled only when a real price exists and
                        // originalPrice is not empty. For example, price "80" with originalPrice
                        // "100" fills both views, while originalPrice "" leaves only the price.
                        if (it.originalPrice.isNotEmpty()) {
                            originalPriceTextView.visibility = View.VISIBLE
                            originalPriceTextView.text =
                                context.getString(R.string.dollar_sign_and_price)
                                    .format(it.originalPrice)
                        } else {
                            originalPriceTextView.visibility = View.GONE
                        }
                    }
                    // Show coupon applicable label if needed
                    binding.couponTextView.visibility =
                        if (it.isCouponApplicable) View.VISIBLE else View.GONE
                }
            }
        }

        companion object {
            /**
             * Builds a holder from a newly inflated grid item, using the parent for its context
             * and layout params without attaching to it.
             */
            fun create(parent: ViewGroup): GridViewHolder {
                val binding = ItemProductGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return GridViewHolder(binding)
            }
        }
    }

    /**
     * Applies the same binding rules as GridViewHolder and differs only in the list layout it
     * inflates.
     */
    class ListViewHolder(val binding: ItemProductListBinding) : ViewHolder(binding.root) {
        override fun bind(product: Product?, onItemClick: ((Product) -> Unit)?) {
            product?.let {
                binding.root.setOnClickListener { _ -> onItemClick?.invoke(it) }
                binding.apply {
                    val context = root.context

                    // Load product image
                    Glide.with(context)
                        .load(it.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(productImageView)

                    // Set product name
                    productNameTextView.text = it.name

                    // Visibility logic for wine product
                    alcoholWarningImageView.visibility = if (it.isWine) View.VISIBLE else View.GONE

                    // Show promotion tag if product is on promotion
                    binding.promotionImageView.visibility = if (it.isOnPromotion) View.VISIBLE else View.GONE

                    // Load sale tag image
                    if (!it.promotionUrl.isBlank()) {
                        Glide.with(context)
                            .load(it.promotionUrl)
                            .into(binding.promotionImageView)
                    } else {
                        Glide.with(context).clear(binding.promotionImageView)
                    }

                    // Show adult product icon if applicable
                    binding.adultProductImageView.visibility = if (it.isSexProduct) View.VISIBLE else View.GONE

                    // Same price rule as the grid: an empty price or "0" hides both price views.
                    if (it.price.isEmpty() || it.price == "0") {
                        priceTextView.visibility = View.GONE
                        originalPriceTextView.visibility = View.GONE
                    } else {
                        priceTextView.visibility = View.VISIBLE
                        priceTextView.text =
                            context.getString(R.string.dollar_sign_and_price).format(it.price)
                        if (it.originalPrice.isNotEmpty()) {
                            originalPriceTextView.visibility = View.VISIBLE
                            originalPriceTextView.text =
                                context.getString(R.string.dollar_sign_and_price).format(it.originalPrice)
                        } else {
                            originalPriceTextView.visibility = View.GONE
                        }
                    }
                    // Show coupon applicable label if needed
                    binding.couponTextView.visibility =
                        if (it.isCouponApplicable) View.VISIBLE else View.GONE
                }
            }
        }

        companion object {
            /**
             * Builds a holder from a newly inflated list item, using the parent for its context
             * and layout params without attaching to it.
             */
            fun create(parent: ViewGroup): ListViewHolder {
                val binding =
                    ItemProductListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                return ListViewHolder(binding)
            }
        }
    }

    /**
     * Two products are the same row when their url values match, and unchanged when Product
     * equality holds. For example, the same url with a new price counts as a content change, so
     * that row is rebound in place rather than treated as a new item.
     */
    private class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored, and the constructor's type alone decides the holder, so a GRID
        // adapter never creates a ListViewHolder.
        return when (type) {
            Type.GRID -> GridViewHolder.create(parent)
            Type.LIST -> ListViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders. Reading positions near the loaded edge also
        // prompts Paging to load more pages.
        val product = getItem(position)
        holder.bind(product, onItemClick)
    }
}
