/*
 * Shows a list of companies in a RecyclerView, each row showing either an underlined text name or
 * a logo image with a caption. A caller sets companies and onItemClick, and the adapter hands each
 * row's company and the current callback to ViewHolder.bind.
 */
package com.meldaro.payeasystore.ui.selectcompany

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meldaro.payeasystore.databinding.CompanysSelectListItemsBinding
import com.meldaro.payeasystore.domain.entity.common.Common

class CompanyAdapter : RecyclerView.Adapter<CompanyAdapter.ViewHolder>() {
    /**
     * Replacing the list triggers a full rebind with no diffing, so to refresh, assign a new list
     * rather than changing the old one.
     */
    var companies: List<Common.Company> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read at bind time, so rows that are already bound keep the earlier callback until they are
     * bound again.
     */
    var onItemClick: ((Common.Company) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder.create(parent)

    override fun getItemCount(): Int = companies.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(companies[position], onItemClick)
    }

    class ViewHolder(val binding: CompanysSelectListItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(company: Common.Company, onItemClick: ((Common.Company) -> Unit)?) {
            binding.root.setOnClickListener {
                onItemClick?.invoke(company)
            }

            // Both branches set every view's visibility and tvName, because recycled holders keep
            // state from their previous company.
            if (company.isShowTextMode) {
                binding.ivLogo.visibility = View.GONE
                binding.tvLogo.visibility = View.VISIBLE

                val string = SpannableString(company.chineseName)
                string.setSpan(UnderlineSpan(), 0, string.length, 0)
                binding.tvLogo.text = string

                // Cleared so a recycled row does not show the caption left over from a logo-mode
                // company.
                binding.tvName.text = ""
            } else {
                binding.ivLogo.visibility = View.VISIBLE
                binding.tvLogo.visibility = View.GONE

                binding.tvName.text = company.chineseName
                Glide.with(binding.root)
                    .load(company.iconUrlPath)
                    .into(binding.ivLogo)
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = CompanysSelectListItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }
}
