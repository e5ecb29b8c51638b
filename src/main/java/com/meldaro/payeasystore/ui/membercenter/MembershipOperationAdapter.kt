/*
 * Lists a member's activities in a RecyclerView, showing each activity's name and a localized
 * label for its type. Assigning membershipOperations redraws every row, and onItemClick, if set,
 * is called with the tapped activity. The static ViewHolder.bind fills a row from one item.
 */
package com.meldaro.payeasystore.ui.membercenter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.MembershipOperationListItemBinding
import com.meldaro.payeasystore.domain.entity.MemberInfo

class MembershipOperationAdapter() :

    RecyclerView.Adapter<MembershipOperationAdapter.ViewHolder>() {
    /**
     * Captured per row when it is bound, so set it before the list; a later change reaches only
     * rows bound afterwards.
     */
    var onItemClick: ((MemberInfo.Activity) -> Unit)? = null

    /**
     * The setter keeps the given list reference and refreshes all rows at once, with no per-item
     * change animations.
     */
    var membershipOperations: List<MemberInfo.Activity> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.getViewHolder(parent)
    }

    override fun getItemCount(): Int = membershipOperations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ViewHolder.bind(
            holder.binding,
            membershipOperations[position],
            onItemClick,
        )
    }


    class ViewHolder(val binding: MembershipOperationListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun getViewHolder(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    MembershipOperationListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            fun bind(
                binding: MembershipOperationListItemBinding,
                membershipOperation: MemberInfo.Activity,
                onItemClick: ((MemberInfo.Activity) -> Unit)?,
            ) {
                binding.root.setOnClickListener {
                    onItemClick?.invoke(membershipOperation)
                }
                binding.itemTextView.text = membershipOperation.activityName
                // The when is an expression over all three types, so adding a type forces a new
                // branch here; NULL writes an empty string, which also clears any label left from
                // the row's previous item.
                binding.descriptionTextView.text =
                    when (membershipOperation.activityType) {
                        MemberInfo.Activity.Type.ACTIVATE -> binding.root.context.getString(R.string.activate)
                        MemberInfo.Activity.Type.INVITE -> binding.root.context.getString(R.string.invite)
                        MemberInfo.Activity.Type.NULL -> ""
                    }
            }
        }
    }
}
