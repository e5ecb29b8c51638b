/*
 * Shows favorite stores in a RecyclerView whose rows switch between a plain tap mode and a
 * checkbox selection mode. The adapter creates one ViewHolder per row and reads the item and the
 * editing flag from its FavoriteListAdapter base. It passes both, with the click callback, into
 * bind. The callback gets the store plus a Boolean: the new checked state while editing, and false
 * otherwise. FavoriteStoreDiffUtil lets the base list match rows by id and redraw a row only when
 * the store value differs.
 */
package com.meldaro.payeasystore.ui.favorite.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.databinding.ItemFavoriteStoreBinding
import com.meldaro.payeasystore.domain.entity.FavoriteStore
import com.meldaro.payeasystore.ui.favorite.FavoriteListAdapter

class StoreAdapter(private val onItemClick: (FavoriteStore, Boolean) -> Unit) :
    FavoriteListAdapter<FavoriteStore, StoreAdapter.ViewHolder>(FavoriteStoreDiffUtil()) {

    class ViewHolder(val binding: ItemFavoriteStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FavoriteStore?, onClick: (FavoriteStore, Boolean) -> Unit, isEditing: Boolean) {
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // last.
            item ?: return
            binding.checkBox.visibility = if (isEditing) View.VISIBLE else View.GONE
            // In edit mode a tap anywhere on the row flips the checkbox and reports the new state.
            // For example, an unchecked box becomes checked and onClick(item, true) is called.
            if (isEditing) binding.root.setOnClickListener {
                val isChecked = binding.checkBox.isChecked
                binding.checkBox.isChecked = !isChecked
                onClick(item, !isChecked)
            } else {
                // Outside edit mode the box is cleared, so a reused holder shows no selection from
                // earlier.
                binding.root.setOnClickListener { onClick(item, false) }
                binding.checkBox.isChecked = false
            }
            // The image is loaded with the row's context and fades in over the previous drawable.
            Glide.with(binding.root.context)
                .load(item.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.storeImageView)
            // Each boolean flag on the store shows or hides its badge.
            binding.eTicketImageView.visibility = if (item.isETicket) View.VISIBLE else View.GONE
            binding.vipImageView.visibility = if (item.isVipOffer) View.VISIBLE else View.GONE
            binding.timeLimitedOfferIamgeView.visibility = if (item.isTimeLimitedOffer) View.VISIBLE else View.GONE
            binding.hotelImageView.visibility = if (item.isHotel) View.VISIBLE else View.GONE
            binding.canReserveImageView.visibility = if (item.isReservable) View.VISIBLE else View.GONE
            binding.storeNameTextView.text = item.name
            // The promotion label is hidden when campaignName is empty or only whitespace, but the
            // campaign text is set in either case.
            binding.promotionTextView.visibility =
                if (item.campaignName.isBlank()) View.GONE else View.VISIBLE
            binding.campaignNameTextView.text = item.campaignName
            // This uses isEmpty rather than isBlank, so a distance made only of spaces is still
            // written.
            if (item.distance.isEmpty()) {
                binding.distanceTextView.visibility = View.GONE
            } else {
                binding.distanceTextView.visibility = View.VISIBLE
                binding.distanceTextView.text = item.distance
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemFavoriteStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    private class FavoriteStoreDiffUtil : DiffUtil.ItemCallback<FavoriteStore>() {
        override fun areItemsTheSame(
            oldItem: FavoriteStore,
            newItem: FavoriteStore
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: FavoriteStore,
            newItem: FavoriteStore
        ) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isEditing() is read at bind time, so a mode change appears only on rows that are bound
        // again.
        val store = getItem(position)
        holder.bind(store, keepingTicks(onItemClick), isEditing)
        showTick(store, holder.binding.checkBox)
    }
}
