/*
 * Shows member-centre menu entries in a RecyclerView, each row with a title and an icon loaded
 * from a URL. The caller assigns memberCenterMenus to redraw the list and onItemClick to receive
 * taps. onBindViewHolder hands each row's item and the current callback to the static
 * ViewHolder.bind.
 */
package com.meldaro.payeasystore.ui.membercenter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.databinding.MemberCenterMenuListItemBinding
import com.meldaro.payeasystore.domain.entity.MemberCenterMenu

class MemberCenterMenuAdapter(
) :
    RecyclerView.Adapter<MemberCenterMenuAdapter.ViewHolder>() {
    /**
     * Read at bind time and captured in each row's click listener, so it should be set before
     * memberCenterMenus; rows bound earlier keep the old, possibly null, callback until they are
     * rebound.
     */
    var onItemClick: ((MemberCenterMenu.MenuItem) -> Unit)? = null

    var memberCenterMenus: List<MemberCenterMenu.MenuItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.getViewHolder(parent)
    }

    override fun getItemCount(): Int = memberCenterMenus.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ViewHolder.bind(
            holder.binding,
            memberCenterMenus[position],
            onItemClick
        )
    }

    class ViewHolder(val binding: MemberCenterMenuListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun getViewHolder(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    MemberCenterMenuListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            fun bind(
                binding: MemberCenterMenuListItemBinding,
                menuItem: MemberCenterMenu.MenuItem,
                onItemClick: ((MemberCenterMenu.MenuItem) -> Unit)?
            ) {
                binding.root.setOnClickListener {
                    onItemClick?.invoke(menuItem)
                }
                binding.title.text = menuItem.title
                // Glide starts an asynchronous load tied to this ImageView with a cross-fade, so
                // rebinding a recycled row replaces the pending request for its previous item
                // rather than adding another.
                Glide.with(
                    binding.root.context
                )
                    .load(menuItem.iconUrl)
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    )
                    .into(binding.iconImageView)
            }
        }
    }
}
