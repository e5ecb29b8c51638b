/*
 * Binds favorite coupons into list rows, using getItem and the isEditing flag inherited from the
 * adapter base class. Each row shows the store image and name, plus an optional coupon name and
 * due date. In editing mode it also shows a checkbox. Every row click goes to onItemClick with the
 * coupon and a checked flag, which is the new checkbox state while editing and always false
 * otherwise.
 */
package com.meldaro.payeasystore.ui.favorite.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.databinding.ItemFavoriteVipShopBinding
import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.ui.favorite.FavoriteListAdapter

/**
 * The second argument of onItemClick matters only in editing mode.
 */
class CouponAdapter(
    private val onItemClick: (FavoriteCoupon, Boolean) -> Unit
) : FavoriteListAdapter<FavoriteCoupon, CouponAdapter.ViewHolder>(FavoriteCouponDiffUtil()) {

    /**
     * Rows are matched by storeId, so two coupons from the same store count as the same row; their
     * contents are compared with ==.
     */
    private class FavoriteCouponDiffUtil : DiffUtil.ItemCallback<FavoriteCoupon>() {
        override fun areItemsTheSame(oldItem: FavoriteCoupon, newItem: FavoriteCoupon) =
            oldItem.storeId == newItem.storeId

        override fun areContentsTheSame(oldItem: FavoriteCoupon, newItem: FavoriteCoupon) =
            oldItem == newItem
    }

    class ViewHolder(val binding: ItemFavoriteVipShopBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup) =
                ViewHolder(
                    ItemFavoriteVipShopBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }

        /**
         * A null coupon leaves the row's previous views and click listener as they were.
         */
        fun bind(coupon: FavoriteCoupon?, onClick: (FavoriteCoupon, Boolean) -> Unit, isEditing: Boolean) {
            if (coupon != null) {
                with(binding) {
                    checkBox.visibility = if (isEditing) View.VISIBLE else View.GONE
                    // Each click flips the checkbox and reports the new state. For example, an
                    // unchecked box becomes checked and onClick(coupon, true) is called.
                    if (isEditing) {
                        root.setOnClickListener {
                            val checked = binding.checkBox.isChecked
                            binding.checkBox.isChecked = !checked
                            onClick(coupon, !checked)
                        }
                    } else {
                        root.setOnClickListener {
                            onClick(coupon, false)
                        }
                        // Clears any check left over from editing mode, since holders are reused
                        // across rows and modes.
                        checkBox.isChecked = false
                    }
                    // Glide loads the image using the row's context and fades it in over the
                    // previous drawable.
                    Glide.with(root.context)
                        .load(coupon.storeImageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(storeImageView)
                    storeNameTextView.text = coupon.storeName
                    // An empty string hides the view. VISIBLE is set again in the else branch
                    // because a reused row may have been hidden by an earlier coupon.
                    if (coupon.couponName.isEmpty()) {
                        couponNameTextView.visibility = View.GONE
                    } else {
                        couponNameTextView.visibility = View.VISIBLE
                        couponNameTextView.text = coupon.couponName
                    }
                    if (coupon.couponDueDate.isEmpty()) {
                        couponDueDateTextView.visibility = View.GONE
                    } else {
                        couponDueDateTextView.visibility = View.VISIBLE
                        couponDueDateTextView.text = coupon.couponDueDate
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.create(parent)

    /**
     * isEditing is read at bind time, so a change of mode shows only after rows are bound again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = getItem(position)
        holder.bind(coupon, keepingTicks(onItemClick), isEditing)
        showTick(coupon, holder.binding.checkBox)
    }
}
