/*
 * Lists the products of one hot-product tag as grid cells, followed by one trailing "more" cell,
 * and turns taps into listener calls that carry a web URL. getItemCount adds one to the product
 * count, and getItemViewType marks every position from products.size onward as type 1;
 * onCreateViewHolder and onBindViewHolder then pick ViewHolder or MoreViewHolder by that type. A
 * tap first logs events through GASender.logEvent, only when a tag is present, and then calls the
 * listener. Exceptions thrown while binding or handling a click are passed to
 * ExceptionHandle.ThrowRuntimeException.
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
import com.meldaro.payeasystore.databinding.ItemHomeGridBinding
import com.meldaro.payeasystore.databinding.ItemMoreBinding
import com.meldaro.payeasystore.domain.entity.HotProductByTag
import com.meldaro.payeasystore.domain.entity.HotProductTag
import com.meldaro.payeasystore.util.GASender

class TopProductsAdapter(
    private val products: List<HotProductByTag>,
    private val tag: HotProductTag?,
    private val listener: OnItemClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(url: String)
        fun onMoreClick(url: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is a product cell; any other type gets the more cell.
        if (viewType == 0) {
            return ViewHolder(
                ItemHomeGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return MoreViewHolder(
                ItemMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts rely on getItemViewType returning, for this position, the same type
        // that onCreateViewHolder used to build the holder.
        try {
            if (getItemViewType(position) == 0) {
                val tag = this.products[position]
                (holder as ViewHolder).bindView(
                    position,
                    tag,
                    this.tag,
                    listener
                );
            } else {
                (holder as MoreViewHolder).bindView(this.tag, listener);
            }
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 products, positions 0 to 2 are type 0 and position 3 is type 1.
        return if (position < this.products.size) 0 else 1;
    }

    override fun getItemCount(): Int {
        // The extra item is the more cell, so an empty product list still shows one item.
        return this.products.size + 1;
    }

    class ViewHolder(val binding: ItemHomeGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(
            pos: Int,
            item: HotProductByTag,
            hotProductTag: HotProductTag?,
            listener: OnItemClickListener?
        ) {
            binding.storeName.text = item.name;
            // An empty price or the exact string "0" hides the price with INVISIBLE, which keeps
            // its space; any other value is formatted into R.string.dollar_sign_and_price.
            if (item.price.isEmpty() || item.price == "0") {
                binding.price.visibility = View.INVISIBLE;
            } else {
                binding.price.visibility = View.VISIBLE;
                binding.price.text =
                    String.format(
                        itemView.context.getString(R.string.dollar_sign_and_price),
                        item.price
                    );
            }
            binding.promotion.visibility = if (item.isOnPromotion) View.VISIBLE else View.INVISIBLE;
            val promotionUrl = item.promotionUrl;
            // The image load is skipped when promotionUrl is empty and any earlier badge is
            // cleared; the view's visibility depends only on isOnPromotion.
            if (promotionUrl.isNotEmpty()) {
                Glide.with(binding.root)
                    .load(promotionUrl)
                    .into(binding.promotion);
            } else {
                Glide.with(binding.root).clear(binding.promotion);
            }
            binding.warning.visibility = if (item.isWine) View.VISIBLE else View.INVISIBLE;
            // The wine warning drawable is loaded on every bind, whether or not the view is
            // visible.
            Glide.with(binding.root)
                .load(R.drawable.common_productlistcell_img_winewarning)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.warning);
            // The empty-product drawable is shown while the image loads and also when the load
            // fails.
            Glide.with(binding.root)
                .load(item.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.common_product_list_cell_empty_product_img)
                .placeholder(R.drawable.common_product_list_cell_empty_product_img)
                .into(binding.icon);
            binding.root.setOnClickListener {
                try {
                    val url = item.webUrl
                    // Both events are logged only when a tag exists, but the listener is still
                    // called without one.
                    if (hotProductTag != null) {
                        val params = Bundle().apply {
                            putString("main_page", "App home")
                            putString("slot", String.format("%s_商品", hotProductTag.name))
                            putString("slot_detail", item.name)
                        }
                        GASender.logEvent("click_button", params)

                        val params1 = Bundle().apply {
                            // Values are 1-based: position 2 with name X gives "3_X".
                            putString("順序_商品名稱", "${pos + 1}_${item.name}")
                            putString("順序_網址", "${pos + 1}_${url}")
                        }
                        // The event name joins a fixed prefix with the tag name, so each tag logs
                        // under its own event.
                        val eventName = "首頁_" + hotProductTag.name
                        GASender.logEvent(eventName, params1)
                    }
                    if (listener != null)
                        listener.onItemClick(url)
                } catch (e: Exception) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        }

    }

    class MoreViewHolder(val binding: ItemMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(hotProductTag: HotProductTag?, listener: OnItemClickListener?) {
            binding.root.setOnClickListener {
                // Unlike a product cell, a missing tag makes this tap do nothing: no events are
                // logged and onMoreClick is not called, because the URL comes from the tag.
                if (hotProductTag != null) {
                    try {
                        val params = Bundle().apply {
                            putString("main_page", "App home")
                            putString("slot", String.format("%s_看更多按鈕", hotProductTag.name))
                        }
                        GASender.logEvent("click_button", params)

                        // This event name places the tag name between a fixed prefix and suffix,
                        // and it is logged without parameters.
                        val eventName = "首頁_" + hotProductTag.name + "_全部"
                        GASender.logEvent(eventName)

                        val url = hotProductTag!!.webUrl
                        if (listener != null)
                            listener.onMoreClick(url);
                    } catch (e: Exception) {
                        ExceptionHandle.ThrowRuntimeException(e)
                    }
                }
            };
        }

    }

}
