/*
 * Shows a plain, non-paged list of RecommendedProduct items. Assigning products replaces the whole
 * list and redraws every row, and clear does the same with an empty list. Each bind fills in a
 * row's image, badges, name and both prices. A tap on a row opens that product's productUrl in
 * WebViewActivity, using the row's own context.
 */
package com.meldaro.payeasystore.ui.shop.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemRecommendedProductBinding
import com.meldaro.payeasystore.domain.entity.RecommendedProduct
import com.meldaro.payeasystore.ui.webview.WebViewActivity

class RecommendedProductAdapter : RecyclerView.Adapter<RecommendedProductAdapter.RecommendedProductViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged on every assignment, even when the new list equals the
     * old one, so all rows rebind.
     */
    var products: List<RecommendedProduct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Goes through the products setter, so the empty list also triggers a full redraw and
     * getItemCount drops to 0.
     */
    fun clear() {
        products = emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedProductViewHolder {
        val binding = ItemRecommendedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendedProductViewHolder(binding)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecommendedProductViewHolder, position: Int) {
        val product = products[position]
        // The lambda is built on each bind and reads the context from the holder's itemView at tap
        // time; the extra arguments are passed to WebViewActivity.launch unchanged.
        holder.bindData(product, onItemClick = { url ->
            WebViewActivity.launch(holder.itemView.context, url,1,"category_headerproduct_app")
        })
    }

    class RecommendedProductViewHolder(val binding: ItemRecommendedProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every field is written on each bind, with no empty or zero check. Both prices are
         * formatted through dollar_sign_and_price even when blank, and the product image shows the
         * common empty-product drawable until Glide finishes.
         */
        fun bindData(product: RecommendedProduct, onItemClick: (String) -> Unit) {
            val context = binding.root.context

            // Load product image
            Glide.with(context)
                .load(product.pictureUrl)
                .placeholder(R.drawable.common_productlistcell_empty_productimg)
                .into(binding.productImageView)

            // Show/hide adult product warning
            binding.adultProductImageView.isVisible = product.isAdultProduct

            // Show/hide promotion image
            binding.promotionImageView.isVisible = product.isPromotedProduct
            // Only a non-blank promotionLabelUrl starts a load, and a blank one clears any earlier
            // load; the badge's visibility depends solely on isPromotedProduct.
            if(product.promotionLabelUrl.isNotBlank()) {
                Glide.with(context)
                    .load(product.promotionLabelUrl)
                    .into(binding.promotionImageView)
            } else {
                Glide.with(context).clear(binding.promotionImageView)
            }

            // Show/hide sold out label
            binding.soldOutImageView.isVisible = product.isSoldOut

            // Show/hide alcohol warning
            binding.alcoholWarningImageView.isVisible = product.isWine

            // Set product name
            binding.productNameTextView.text = product.productName

            // Set price
            binding.priceTextView.text = String.format(context.getString(R.string.dollar_sign_and_price), product.price)

            // Set original price
            binding.originalPriceTextView.text = String.format(context.getString(R.string.dollar_sign_and_price), product.originalPrice)

            // Passes productUrl, not the product, so the callback only ever sees the URL string.
            binding.root.setOnClickListener {
                onItemClick(product.productUrl)
            }
        }
    }
}
