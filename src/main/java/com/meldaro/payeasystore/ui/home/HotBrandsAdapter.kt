/*
 * Binds a list of Banner items to brand-logo cells in a RecyclerView. Each logo is loaded through
 * Glide with rounded corners, and one empty-logo image serves as both placeholder and error. Data
 * arrives through the secondary constructor or the dataList setter, and the setter's
 * notifyDataSetChanged redraws every cell. A tap on a cell records a click_button analytics event
 * naming the brand, then hands the banner's webUrl to the optional listener.
 */
package com.meldaro.payeasystore.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemBrandsBinding
import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.util.GASender
import org.json.JSONException

class HotBrandsAdapter() : RecyclerView.Adapter<HotBrandsAdapter.ViewHolder>() {

    /**
     * Optional. When it is null, a click still logs analytics, but no listener receives the URL.
     */
    private var mListener: OnItemClickListener? = null
    /**
     * Replacing the list always triggers a full rebind, with no per-item diffing.
     */
    var dataList: List<Banner> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    constructor(list: List<Banner>, listener: OnItemClickListener?) : this() {
        dataList = list
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBrandsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is passed on each bind, so the holder itself keeps no reference to it.
        holder.bindView(dataList[position], mListener)
    }

    class ViewHolder(val binding: ItemBrandsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: Banner, listener: OnItemClickListener?) {
            try {
                // RoundedCorners takes its radius in pixels, so the corners stay 5 px whatever the
                // screen density.
                Glide.with(binding.root).load(item.imageUrl)
                    .transition(withCrossFade())
                    .error(R.drawable.home_brand_logo_cell_empty_img)
                    .placeholder(R.drawable.home_brand_logo_cell_empty_img)
                    .apply(bitmapTransform(RoundedCorners(5)))
                    .into(binding.pic)
                // The click handler is reset on every bind, so a recycled cell always reports the
                // banner it currently shows.
                binding.root.setOnClickListener {
                    try {
                        val bundle = Bundle().apply {
                            putString("main_page", "App home")
                            putString("slot", "\u71b1\u9580\u54c1\u724c")
                            putString("slot_detail", item.name)
                        }
                        GASender.logEvent("click_button", bundle)
                        listener?.onItemClick(item.webUrl)
                    } catch (e: JSONException) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(url: String)
    }
}
