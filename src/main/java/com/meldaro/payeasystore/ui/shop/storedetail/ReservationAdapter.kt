/*
 * Lists Reservation entries as rows showing desc, with null shown as empty text, and reports a
 * tapped row to OnItemClickListener with its Reservation. The list lives in dataList, whose setter
 * redraws all rows on every assignment.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.data.datasource.store.Reservation
import com.meldaro.payeasystore.databinding.BooklistItemBinding

class ReservationAdapter : RecyclerView.Adapter<ReservationAdapter.ViewHolder>() {
    private var mListener: OnItemClickListener? = null
    var  dataList: List<Reservation> = emptyList()
        set(value){
            field =value
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        BooklistItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    /**
     * The item count reads dataList directly, so the list should change only by reassignment to
     * keep the count and the rows in step.
     */
    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data=dataList[position]
        holder.bindView(data,mListener)
    }


    fun setOnItemClickListener(listener: OnItemClickListener){
        this.mListener=listener
    }

    class ViewHolder(val binding: BooklistItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: Reservation,listener: OnItemClickListener?){
            binding.stvTitle.text = data.desc?:""
            // The click listener is replaced on each bind, so a recycled row always reports the
            // Reservation it now shows.
            itemView.setOnClickListener {
                listener?.onItemClick(data)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Reservation)
    }
}
