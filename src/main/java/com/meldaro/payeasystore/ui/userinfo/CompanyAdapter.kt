/*
 * Lists the user's companies in a RecyclerView with one row per Company, and reports row taps
 * through an optional callback. Assigning a new list replaces the data and redraws every row. Each
 * ViewHolder decides whether its row shows the star, the change control and up to two remark
 * lines.
 */
package com.meldaro.payeasystore.ui.userinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meldaro.payeasystore.databinding.CompanysListItemsBinding
import com.meldaro.payeasystore.domain.entity.common.Common.Company
import com.meldaro.payeasystore.util.userinfo.UserInfo

class CompanyAdapter : RecyclerView.Adapter<CompanyAdapter.ViewHolder>() {
    var companies = listOf<Company>()
        set(value) {
            field = value
            // Every assignment redraws the whole list, even when only one entry changed, because
            // no diffing is done.
            notifyDataSetChanged()
        }

    var onItemClick: ((company: Company) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.create(parent)

    override fun getItemCount(): Int = companies.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(companies[position], onItemClick)
    }

    class ViewHolder(val binding: CompanysListItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The callback is captured when the row binds, so a new onItemClick only applies to rows
         * bound after it is set.
         */
        fun bind(company: Company, onItemClick: ((company: Company) -> Unit)?) {
            binding.root.setOnClickListener {
                onItemClick?.invoke(company)
            }

            // 1st company: ★公司名稱 - 向下按鈕
            if (bindingAdapterPosition == 0) {
                with(binding) {
                    starIcon.visibility =  View.VISIBLE
                    changeStatus.visibility = View.VISIBLE
                }
            } else { // others company: 公司名稱 - 變數
                with(binding) {
                    starIcon.visibility =  View.INVISIBLE
                    changeStatus.visibility = View.GONE
                }
            }

            // This runs after the position check, so with zero or one company the change control
            // is hidden even on the first row. A null companies list counts as zero.
            if ((UserInfo.getUser().companies?.size ?: 0) <= 1) {
                binding.changeStatus.visibility = View.GONE
            }

            binding.companyName.text = company.chineseName

            if (company.remarks.isNotEmpty()) {
                binding.remark1.apply {
                    visibility = View.VISIBLE
                    text = company.remarks[0].desc
                }

                // The second line shows whenever there are two or more remarks. With three or
                // more, only the first two remarks are shown.
                if (company.remarks.size >= 2) {
                    binding.remark2.apply {
                        visibility = View.VISIBLE
                        text = company.remarks[1].desc
                    }
                } else {
                    binding.remark2.visibility = View.GONE
                }
            } else {
                binding.remark1.visibility = View.GONE
                binding.remark2.visibility = View.GONE
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = CompanysListItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
