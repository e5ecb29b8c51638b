/*
 * Binds NewProduct items into grid cells that show an image, a promotion badge, a wine warning, a
 * price and a name. On a tap, it logs a click_button analytics event with the product name, then
 * passes the product's webUrl to the optional listener. Items come from the secondary constructor
 * or the dataList setter, and the setter's notifyDataSetChanged rebinds every cell.
 */
package com.meldaro.payeasystore.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemNewProductGridBinding
import com.meldaro.payeasystore.domain.entity.NewProduct
import com.meldaro.payeasystore.util.GASender
import org.json.JSONException

class NewProductAdapter() : RecyclerView.Adapter<NewProductAdapter.ViewHolder>() {

    private var mListener: OnItemClickListener? = null
    var dataList: List<NewProduct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    constructor(list: List<NewProduct>, listener: OnItemClickListener?) : this() {
        dataList = list
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position, dataList[position], mListener)
    }

    inner class ViewHolder(val binding: ItemNewProductGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(pos: Int, item: NewProduct, listener: OnItemClickListener?) {
            try {
                // The same empty-product image serves as the placeholder while loading and as the
                // fallback when the URL fails.
                Glide.with(binding.root.context).load(item.imageUrl)
                    .transition(withCrossFade())
                    .error(R.drawable.common_productlistcell_empty_productimg)
                    .placeholder(R.drawable.common_productlistcell_empty_productimg)
                    .into(binding.pic)
                // INVISIBLE keeps the badge's slot in the layout, so cells line up whether or not
                // a promotion applies.
                binding.promotion.visibility = if (item.isOnPromotion) View.VISIBLE else View.INVISIBLE
                // An empty promotionUrl skips the load and clears the badge view's previous
                // content.
                if (item.promotionUrl.isNotEmpty()) {
                    Glide.with(binding.root.context)
                        .load(item.promotionUrl).into(binding.promotion)
                } else {
                    Glide.with(binding.root.context).clear(binding.promotion)
                    binding.promotion.setImageDrawable(null)
                }
                // Only visibility depends on isWine; the warning drawable itself is loaded on
                // every bind.
                binding.warning.visibility = if (item.isWine) View.VISIBLE else View.INVISIBLE
                Glide.with(binding.root.context).load(R.drawable.common_productlistcell_img_winewarning)
                    .transition(withCrossFade())
                    .into(binding.warning)
                // Fills the price into the dollar_sign_and_price string resource through
                // String.format.
                binding.price.text = String.format(binding.root.context.getString(R.string.dollar_sign_and_price), item.price)
                binding.name.text = item.name
                // Set on every bind so that a recycled cell reports the product it currently
                // shows. The listener runs inside the try, after the event is logged.
                binding.root.setOnClickListener {
                    try {
                        val bundle = Bundle().apply {
                            putString("main_page", "App home")
                            putString("slot", "\u65b0\u54c1\u6436\u5148\u770b")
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
