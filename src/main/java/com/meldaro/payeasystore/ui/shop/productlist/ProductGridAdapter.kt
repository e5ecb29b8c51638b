/*
 * Shows paged Product items as grid cells in a RecyclerView. PagingDataAdapter supplies the items,
 * and ProductDiffCallback decides which cells changed when new PagingData is submitted.
 * onCreateViewHolder inflates a cell through ViewHolder.create. onBindViewHolder passes the item
 * at a position, with the optional click callback, to ViewHolder.bind, which fills in the image,
 * name, badges and prices. The adapter keeps no state beyond the callback given at construction.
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
import com.meldaro.payeasystore.databinding.ItemProductGridBinding
import com.meldaro.payeasystore.domain.entity.Product

/**
 * onItemClick defaults to null; cells still take the click listener, but a tap then does nothing.
 */
class ProductGridAdapter(
    private val onItemClick: ((Product) -> Unit)? = null
) : PagingDataAdapter<Product, ProductGridAdapter.ViewHolder>(ProductDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem may return null for a placeholder position whose page is not loaded yet, and
        // reading it also lets Paging know which position was accessed, which can trigger loading
        // more pages.
        val product = getItem(position)
        holder.bind(product, onItemClick)
    }

    private class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Two products count as the same cell when their url strings match, so a product whose
            // url changes is treated as a removal plus an insertion, not an update.
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Relies on Product's equals; for the same url, a false result makes the cell rebind
            // in place.
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemProductGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product?, onItemClick: ((Product) -> Unit)?) {
            // A null placeholder item clears the cell so nothing of an earlier product remains.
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
            
            // The listener is replaced on every bind, so a recycled cell always reports the
            // product it currently shows.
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
            binding.alcoholWarningImageView.apply {
                isVisible = product.isWine
            }

            // Show/hide promotion image
            binding.promotionImageView.apply {
                isVisible = product.isOnPromotion
            }

            // Visibility comes only from isOnPromotion, while a load into the view starts only for
            // a non-blank promotionUrl; a blank URL clears any earlier load.
            if(product.promotionUrl.isNotBlank()) {
                Glide.with(context)
                    .load(product.promotionUrl)
                    .into(binding.promotionImageView)
            } else {
                Glide.with(context).clear(binding.promotionImageView)
            }

            // Show/hide adult product warning
            binding.adultProductImageView.apply {
                isVisible = product.isSexProduct
            }

            // Handle different price states
            if (product.price.isEmpty() || product.price == "0") {
                // Hide both price and original price TextViews
                binding.priceTextView.isVisible = false
                binding.originalPriceTextView.isVisible = false
            } else {
                // Show price
                binding.priceTextView.isVisible = true
                // Fills the dollar_sign_and_price resource with the raw price string, unparsed;
                // for example "0" or "" hides both texts, while "120" with an empty originalPrice
                // shows only the price.
                val priceText = String.format(context.getString(R.string.dollar_sign_and_price), product.price)
                binding.priceTextView.text = priceText

                // originalPrice is checked only for emptiness, so it shows whenever it is present,
                // even if it equals the price.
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
                // Inflates with the parent's context but without attaching the view to the parent.
                val binding = ItemProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
