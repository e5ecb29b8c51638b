/*
 * Shows paged Product items as list rows on the ItemProductListBinding layout. PagingDataAdapter
 * feeds items to onBindViewHolder, and ProductDiffCallback compares old and new pages so that only
 * changed rows are redrawn. ViewHolder.create builds each row, and ViewHolder.bind writes the
 * image, name, warning and promotion badges, and price texts for one product, wiring taps to the
 * optional callback.
 */
package com.meldaro.payeasystore.ui.shop.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemProductListBinding
import com.meldaro.payeasystore.domain.entity.Product

/**
 * With no onItemClick given, taps on rows are ignored.
 */
class ProductListAdapter(
    private val onItemClick: ((Product) -> Unit)? = null
) : PagingDataAdapter<Product, ProductListAdapter.ViewHolder>(ProductDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null is returned while the page holding this position is still a placeholder.
        val product = getItem(position)
        holder.bind(product, onItemClick)
    }

    private class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Row identity is the product url; items that share a url are treated as one row.
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Content equality uses Product's equals, so any difference it detects triggers a
            // rebind.
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemProductListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product?, onItemClick: ((Product) -> Unit)?) {
            // Placeholder rows are cleared and get no data, listener or image load.
            if (product == null) {
                binding.root.setOnClickListener(null)
                Glide.with(binding.root.context).clear(binding.productImageView)
                Glide.with(binding.root.context).clear(binding.promotionImageView)
                binding.productNameTextView.text = null
                binding.alcoholWarningImageView.isVisible = false
                binding.promotionImageView.isVisible = false
                binding.adultProductImageView.isVisible = false
                binding.priceTextView.isVisible = false
                binding.originalPriceTextView.isVisible = false
                return
            }

            // Set anew each bind so the lambda captures this product rather than one from an
            // earlier use of the recycled row.
            binding.root.setOnClickListener {
                onItemClick?.invoke(product)
            }

            val context = binding.root.context

            // Load product image
            Glide.with(context)
                .load(product.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.productImageView)

            // Set product name
            binding.productNameTextView.text = product.name

            // Show/hide alcohol warning
            binding.alcoholWarningImageView.isVisible = product.isWine

            // Show/hide promotion image
            binding.promotionImageView.isVisible = product.isOnPromotion

            // A load starts only for a non-blank promotionUrl; the badge's visibility is set
            // separately from isOnPromotion.
            if(product.promotionUrl.isNotBlank()) {
                Glide.with(context)
                    .load(product.promotionUrl)
                    .into(binding.promotionImageView)
            } else {
                Glide.with(context).clear(binding.promotionImageView)
            }

            // Show/hide adult product warning
            binding.adultProductImageView.isVisible = product.isSexProduct

            // Handle different price states
            if (product.price.isEmpty() || product.price == "0") {
                // Hide both price and original price TextViews
                binding.priceTextView.isVisible = false
                binding.originalPriceTextView.isVisible = false
            } else {
                // Show price
                binding.priceTextView.isVisible = true
                // The price string is inserted as-is into the dollar_sign_and_price template. An
                // empty string or exactly "0" takes the hidden branch above, so a price such as
                // "0.0" would still be shown.
                val priceText = String.format(context.getString(R.string.dollar_sign_and_price), product.price)
                binding.priceTextView.text = priceText

                // Shown whenever non-empty, whatever its value relative to price.
                if (product.originalPrice.isNotEmpty()) {
                    // Show original price
                    binding.originalPriceTextView.isVisible = true
                    val originalPriceText = String.format(context.getString(R.string.dollar_sign_and_price), product.originalPrice)
                    binding.originalPriceTextView.text = originalPriceText
                } else {
                    // Show only price
                    binding.originalPriceTextView.isVisible = false
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // Uses the parent's context for inflation and does not attach the view to the
                // parent.
                val binding = ItemProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
