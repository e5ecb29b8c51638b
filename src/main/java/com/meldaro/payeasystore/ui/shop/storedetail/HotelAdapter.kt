/*
 * Lists Hotel entries as rows that show only hotelDesc, with a null description shown as empty
 * text, and reports a tap on a row to OnItemClickListener with that Hotel.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.data.datasource.store.Hotel
import com.meldaro.payeasystore.databinding.HotelistItemBinding

class HotelAdapter : RecyclerView.Adapter<HotelAdapter.ViewHolder>() {
    private var mListener: OnItemClickListener? = null
    /**
     * Each assignment calls notifyDataSetChanged, so every row is rebound even when only one entry
     * changed.
     */
    var dataList: List<Hotel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Inflating with the parent but without attaching lets RecyclerView apply the row's layout
     * params itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        HotelistItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data=dataList[position]
        holder.bindView(data,mListener)
    }


    fun setOnItemClickListener(listener: OnItemClickListener){
        this.mListener=listener
    }

    class ViewHolder(val binding: HotelistItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: Hotel,listener: OnItemClickListener?){
            binding.stvTitle.text = data.hotelDesc?:""
            // This captures the listener current at bind time, so a listener set afterwards
            // reaches only rows bound later.
            itemView.setOnClickListener {
                listener?.onItemClick(data)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Hotel)
    }
}
