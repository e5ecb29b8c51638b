/*
 * Binds a list of time-limited products into RecyclerView rows showing image, price, name, an
 * optional promotion badge and a wine warning. Assigning dataList redraws every row. A click on a
 * row sends two analytics events through GASender and then hands the product's web URL to the
 * optional listener, which the owner supplies through the secondary constructor.
 */
package com.meldaro.payeasystore.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ItemFlashSaleBinding
import com.meldaro.payeasystore.domain.entity.TimeLimitedProduct
import com.meldaro.payeasystore.util.GASender
import org.json.JSONException

class FlashSaleAdapter() : RecyclerView.Adapter<FlashSaleAdapter.ViewHolder>() {
    interface OnItemClickListener {

        fun onItemClick(url: String)
    }

    /**
     * Each assignment rebinds every row, even when the new list equals the old. Changes made
     * inside the same list object are not shown until the list is assigned again.
     */
    var dataList:List<TimeLimitedProduct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var mListener: OnItemClickListener? = null

    /**
     * Assigning through the property runs its setter, so the notify call also runs here.
     */
    constructor(list: List<TimeLimitedProduct>, listener: OnItemClickListener?) : this() {
        dataList = list
        mListener = listener
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        val binding = ItemFlashSaleBinding.inflate(
                LayoutInflater.from(
                        parent.context
                ),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
    ) {
        // The position is passed on so the click handler can report a 1-based slot number.
        holder.bindView(position,dataList[position], mListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(val binding:ItemFlashSaleBinding) : RecyclerView.ViewHolder(
            binding.root
    ) {

        fun bindView(pos: Int, item: TimeLimitedProduct, listener: OnItemClickListener?) {
            try {
                // The same drawable covers both loading and failure, and the cross-fade runs when
                // the real image arrives.
                Glide.with(binding.root)///顯示商品圖片
                        .load(item.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.common_productlistcell_empty_productimg)
                        .placeholder(R.drawable.common_productlistcell_empty_productimg)
                        .into(binding.pic)

                //商品售價
                binding.price.text = String.format(binding.root.context.getString(R.string.dollar_sign_and_price),item.price)
                //商品名稱
                binding.name.text = item.name
                //假如商品有標籤
                binding.promotion.visibility = if (item.isOnPromotion) View.VISIBLE else View.INVISIBLE
                // The badge image is loaded only for a non-empty URL, while its visibility depends
                // on isOnPromotion alone. INVISIBLE still keeps the badge's space in the layout.
                val promotionUrl = item.promotionUrl
                if (promotionUrl.isNotEmpty())
                    Glide.with(binding.root).load(promotionUrl).into(binding.promotion)
                else
                    Glide.with(binding.root).clear(binding.promotion)

                //假如商品有警語
                binding.wineWarning.visibility = if (item.isWine) View.VISIBLE else View.INVISIBLE
                // The warning image is loaded on every bind whether or not it is shown.
                Glide.with(binding.root)
                        .load(R.drawable.common_productlistcell_img_winewarning)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.wineWarning)

                // The click listener captures pos and item from this bind, and each rebind of the
                // holder replaces it.
                binding.root.setOnClickListener {
                    try {
                        val bundle = Bundle()
                        bundle.putString("main_page", "App home")
                        bundle.putString("slot", "限時閃購")
                        // For position 0 and a product named "Tea" this gives "1_Tea"; the second
                        // event carries the same value.
                        bundle.putString("slot_detail", "${pos + 1}_${item.name}")
                        GASender.logEvent("click_button", bundle)
                        val bundle1 = Bundle()
                        bundle1.putString("順序_商品名稱", "${pos + 1}_${item.name}")
                        GASender.logEvent("首頁_限時閃購", bundle1)
                        // With no listener set, a click only logs the two events.
                        listener?.onItemClick(item.webUrl)
                    } catch (e: JSONException) {
                        // If logging throws a JSONException, it goes to
                        // ExceptionHandle.ThrowRuntimeException and onItemClick is not reached.
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
    }
}
