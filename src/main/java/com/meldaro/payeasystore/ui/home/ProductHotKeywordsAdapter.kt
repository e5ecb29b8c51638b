/*
 * Shows a list of keyword strings in a RecyclerView, one clickable text cell per string, and
 * reports the tapped keyword to an optional listener. Assigning dataList redraws every row. The
 * listener can be given in the constructor or later through setOnItemClickListener, but rows
 * already bound keep the listener they captured until they are bound again.
 */
package com.meldaro.payeasystore.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.databinding.ItemProductKeywordBinding

class ProductHotKeywordsAdapter() :
    RecyclerView.Adapter<ProductHotKeywordsAdapter.ViewHolder>() {

    constructor(list: List<String>, listener: OnItemClickListener?) : this() {
        this.dataList = list
        this.mListener = listener
    }

    /**
     * The setter calls notifyDataSetChanged, so any assignment, even of an equal list, rebinds all
     * rows.
     */
    var dataList: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(keyword: String)
    }

    inner class ViewHolder(val binding: ItemProductKeywordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(keyword: String, listener: OnItemClickListener?) {
            binding.tvKeyword.isClickable = true
            binding.tvKeyword.text = keyword
            // The lambda captures this row's keyword and listener; with a null listener a tap does
            // nothing.
            binding.tvKeyword.setOnClickListener {
                listener?.onItemClick(keyword)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProductKeywordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(dataList[position], mListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }
}
