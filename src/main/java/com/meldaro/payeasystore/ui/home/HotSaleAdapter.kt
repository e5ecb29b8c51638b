/*
 * Binds HotProduct items into product cells that show a price, an image, an optional promotion
 * badge and a wine warning. A click is reported both to analytics and to an optional listener. The
 * list comes from the secondary constructor or the dataList setter, and the setter rebinds every
 * cell. Unlike the brand and new-product adapters, each click's analytics carries the cell's
 * 1-based rank, and the listener call sits after the logging try/catch rather than inside it.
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
import com.meldaro.payeasystore.databinding.ItemHotSaleBinding
import com.meldaro.payeasystore.domain.entity.HotProduct
import com.meldaro.payeasystore.util.GASender

class HotSaleAdapter() : RecyclerView.Adapter<HotSaleAdapter.ViewHolder>() {

    private var mListener: OnItemClickListener? = null
    var dataList: List<HotProduct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    constructor(list: List<HotProduct>, listener: OnItemClickListener?) : this() {
        dataList = list
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHotSaleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter position is passed through so that the click event can record the item's
        // rank.
        holder.bindView(position, dataList[position], mListener)
    }

    class ViewHolder(val binding: ItemHotSaleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(pos: Int, item: HotProduct, listener: OnItemClickListener?) {
            try {
                binding.price.text = binding.root.context.getString(R.string.dollar_sign_and_price, item.price)
                Glide.with(binding.root.context).load(item.imageUrl)
                    .transition(withCrossFade())
                    .error(R.drawable.common_productlistcell_empty_productimg)
                    .into(binding.pic)
                // INVISIBLE rather than GONE keeps the badge's space in the layout whether or not
                // the product is on promotion.
                binding.promotion.visibility = if (item.isOnPromotion) View.VISIBLE else View.INVISIBLE
                // An empty promotionUrl skips the load and clears whatever image the badge view
                // already holds.
                if (item.promotionUrl.isNotEmpty()) {
                    Glide.with(binding.root)
                        .load(item.promotionUrl).into(binding.promotion)
                } else {
                    Glide.with(binding.root).clear(binding.promotion)
                }
                // The warning drawable is loaded on every bind regardless of isWine. Visibility
                // alone decides whether it shows.
                binding.wineWarning.visibility = if (item.isWine) View.VISIBLE else View.INVISIBLE
                Glide.with(binding.root).load(R.drawable.common_productlistcell_img_winewarning)
                    .transition(withCrossFade())
                    .into(binding.wineWarning)
                binding.root.setOnClickListener {
                    try {
                        val bundle = Bundle().apply {
                            putString("main_page", "App home")
                            putString("slot", "\u71b1\u92b7\u7206\u54c1")
                            // The rank is 1-based: the cell at position 0 for a product named X
                            // gives 1_X.
                            putString("slot_detail", "${pos + 1}_" + item.name)
                        }
                        GASender.logEvent("click_button", bundle)
                        // A second event, with its own event name and key, repeats the same
                        // rank_name value.
                        val eventBundle = Bundle().apply {
                            putString("\u9806\u5e8f_\u5546\u54c1\u540d\u7a31", "${pos + 1}_" + item.name)
                        }
                        GASender.logEvent("\u9996\u9801_\u71b1\u92b7\u7206\u54c1", eventBundle)
                    } catch (e: Exception) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                    // This call runs after the logging block, so it is not inside that try/catch.
                    listener?.onItemClick(item.webUrl)
                }
            } catch (e: Exception) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(url: String)
    }
}
