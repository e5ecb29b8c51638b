/*
 * Lists LimitPreferential entries as rows showing limitPreferentialUseDate in tvTitle and
 * limitPreferentialName in tvName, each null field shown as empty text. Rows are rebound whenever
 * dataList is assigned.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.data.datasource.store.LimitPreferential
import com.meldaro.payeasystore.databinding.LimitPreferentialsListItemBinding

class LimitPreferentialAdapter : RecyclerView.Adapter<LimitPreferentialAdapter.ViewHolder>() {
    private var mListener: OnItemClickListener? = null
    /**
     * Assigning a new list is the only way the rows refresh, since the setter calls
     * notifyDataSetChanged each time.
     */
    var  dataList: List<LimitPreferential> = emptyList()
        set(value){
            field =value
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LimitPreferentialsListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data=dataList[position]
        holder.bindView(data,mListener)
    }


    fun setOnItemClickListener(listener: OnItemClickListener){
        this.mListener=listener
    }

    class ViewHolder(val binding: LimitPreferentialsListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binding writes only these two texts; both are overwritten on every rebind of a recycled
         * row, with null becoming empty.
         */
        fun bindView(data: LimitPreferential,listener: OnItemClickListener?){
            binding.tvTitle.text=data.limitPreferentialUseDate?: ""
            binding.tvName.text = data.limitPreferentialName?: ""
            itemView.setOnClickListener { listener?.onItemClick(data) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: LimitPreferential)
    }
}
