/*
 * Shows a list of Vip entries in a RecyclerView, one row per element of dataList, each row showing
 * the name and the use date. Assigning dataList redraws every row. The click listener is handed to
 * each row when it is bound, so rows bound before setOnItemClickListener is called keep a null
 * listener until they are rebound.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.data.datasource.store.Vip
import com.meldaro.payeasystore.databinding.VipsListItemBinding

class VipAdapter : RecyclerView.Adapter<VipAdapter.ViewHolder>() {

    var dataList: List<Vip> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all visible rows, even when only one item changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VipsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mListener is read here at bind time, not when the click happens.
        holder.bindView(dataList[position], mListener)
    }

    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: Vip)
    }

    class ViewHolder(val binding: VipsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: Vip, listener: OnItemClickListener?) {
            // A null name or date shows as empty text.
            binding.tvVipName.text = data.vipName ?: ""
            binding.tvDate.text = data.vipUseDate ?: ""

            itemView.setOnClickListener {
                listener?.onItemClick(data)
            }
        }
    }
}
