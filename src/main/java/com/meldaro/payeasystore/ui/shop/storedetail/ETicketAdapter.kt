/*
 * Shows ETicket items as rows with a name, a formatted price and a cross-faded picture, and passes
 * a tap on a whole row to OnItemClickListener with that ticket. The list is replaced through
 * dataList, which redraws all rows.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.data.datasource.store.ETicket
import com.meldaro.payeasystore.databinding.EticketslistItemBinding

class ETicketAdapter : RecyclerView.Adapter<ETicketAdapter.ViewHolder>() {
    private var mListener: OnItemClickListener? = null
    /**
     * Only assignment notifies; adding to this ArrayList in place does not redraw the rows.
     */
    var  dataList: ArrayList<ETicket> = ArrayList<ETicket>()
        set(value){
            field =value
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        EticketslistItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data=dataList[position]
        holder.bindView(data,mListener)
    }


    fun setOnItemClickListener(listener: OnItemClickListener){
        this.mListener=listener
    }

    class ViewHolder(val binding: EticketslistItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: ETicket,listener: OnItemClickListener?){
            binding.stvTitle.text=data.pidName?: ""
            // The string resource serves as a format pattern, with sellPrice as its only argument.
            binding.sellPrice.text = java.lang.String.format(binding.root.context.getString(R.string.dollar_sign_and_price), data.sellPrice)

            Glide.with(binding.root.context)
                .load(data.pidPicPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.itemPic)
            // The listener is captured at bind time, so setOnItemClickListener must be called
            // before rows are bound for their taps to be reported.
            itemView.setOnClickListener {
                listener?.onItemClick(data)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ETicket)
    }
}
