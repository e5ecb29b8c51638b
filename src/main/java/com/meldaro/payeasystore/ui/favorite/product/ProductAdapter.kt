/*
 * Binds favorite products into RecyclerView rows, showing each one's image, badges, status icon
 * and prices. The FavoriteListAdapter base supplies the items and an editing flag. On every bind,
 * that flag decides whether the row shows a checkbox and how a tap is reported. Taps return
 * through onItemClick as the product plus its checked state, and outside editing that state is
 * always false. FavoriteProductDiffUtil tells the list which rows changed, so only those rows are
 * rebound.
 */
package com.meldaro.payeasystore.ui.favorite.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemFavoriteProductBinding
import com.meldaro.payeasystore.domain.entity.FavoriteProduct
import com.meldaro.payeasystore.ui.favorite.FavoriteListAdapter

class ProductAdapter(
    private val onItemClick: (FavoriteProduct, Boolean) -> Unit
) : FavoriteListAdapter<FavoriteProduct, ProductAdapter.ViewHolder>(FavoriteProductDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isEditing() is read at bind time, so a change of edit mode only appears in rows bound
        // after it.
        val product = getItem(position)
        holder.bind(product, keepingTicks(onItemClick), isEditing)
        showTick(product, holder.binding.checkBox)
    }

    class ViewHolder(val binding: ItemFavoriteProductBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Inflates with attachToParent false because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemFavoriteProductBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(
            product: FavoriteProduct?,
            onClick: (FavoriteProduct, Boolean) -> Unit,
            isEditing: Boolean
        ) {
            // A null item leaves the row exactly as it was last bound.
            product?.let { nonNullProduct ->
                binding.apply {
                    checkBox.visibility = when (isEditing) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                    // In edit mode a tap flips the checkbox first and then reports the new state,
                    // so tapping an unchecked row reports true. Outside edit mode the checkbox is
                    // cleared, so a row starts unchecked when editing is turned on again.
                    if (isEditing) {
                        root.setOnClickListener {
                            checkBox.isChecked = !checkBox.isChecked
                            onClick(nonNullProduct, checkBox.isChecked)
                        }
                    } else {
                        root.setOnClickListener {
                            onClick(nonNullProduct, false)
                        }

                        checkBox.isChecked = false
                    }

                    // Loading into the same ImageView lets Glide replace any earlier request made
                    // for that view when the row is recycled.
                    Glide.with(root.context)
                        .load(nonNullProduct.imageUrl)
                        .transition(withCrossFade())
                        .into(productImageView)

                    // show wine image if *product* type is wine
                    wineImageView.visibility = when (nonNullProduct.isWine) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                    // show promotion image if *product* is on promotion
                    promotionImageView.visibility = when (nonNullProduct.isOnPromotion) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                    // A blank URL skips this load and clears any earlier badge, and the view's
                    // visibility is still decided by isOnPromotion alone.
                    if (nonNullProduct.promotionUrl.isNotBlank()) {
                        Glide.with(root.context)
                            .load(nonNullProduct.promotionUrl)
                            .into(promotionImageView)
                    } else {
                        Glide.with(root.context).clear(promotionImageView)
                    }

                    // show icon if *product* is sex product
                    sexProductImageView.visibility = when (nonNullProduct.isSexProduct) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                    // show icon if *product* has status
                    when (nonNullProduct.status) {
                        FavoriteProduct.Status.NONE -> {
                            statusImageView.visibility = View.GONE
                        }
                        FavoriteProduct.Status.DISCONTINUED -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.drawable.common_productlistcell_icon_removed)
                        }
                        FavoriteProduct.Status.OUT_OF_STOCK -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.drawable.common_productlistcell_icon_outstock)
                        }
                        FavoriteProduct.Status.PRE_ORDER -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.drawable.common_productlistcell_icon_preorder)
                        }
                    }

                    nameTextView.text = nonNullProduct.name

                    // show price if ot is not empty
                    if (nonNullProduct.price.isEmpty()) {
                        priceTextView.visibility = View.GONE
                        originalPriceTextView.visibility = View.GONE
                    } else {
                        priceTextView.visibility = View.VISIBLE
                        priceTextView.text = String.format(
                            root.context.getString(R.string.dollar_sign_and_price),
                            nonNullProduct.price
                        )

                        if (nonNullProduct.originalPrice.isEmpty()) {
                            originalPriceLinearLayout.visibility = View.GONE
                        } else {
                            // The original price is shown as given, without the currency format
                            // applied to price.
                            originalPriceLinearLayout.visibility = View.VISIBLE
                            originalPriceTextView.visibility = View.VISIBLE
                            originalPriceTextView.text = nonNullProduct.originalPrice
                        }
                    }
                }
            }
        }
    }

    private class FavoriteProductDiffUtil : DiffUtil.ItemCallback<FavoriteProduct>() {
        /**
         * Rows are matched by id, while areContentsTheSame compares whole products with equals. A
         * row is therefore rebound only when some field of its product has changed.
         */
        override fun areItemsTheSame(oldItem: FavoriteProduct, newItem: FavoriteProduct): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FavoriteProduct, newItem: FavoriteProduct): Boolean {
            return oldItem == newItem
        }
    }
}
