/*
 * Binds store reviews to rows, each showing a circular avatar, nickname, two-line text, score
 * image, spending note, date, like and reply counts, and up to four picture slots. Assigning
 * dataList redraws every row. Each bind reads the listener held at that moment, so
 * setItemClickListener should come before data is assigned. A picture tap reports the slot index
 * and the review's full picture list, while the fourth slot reports onclickMore instead.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.data.datasource.store.PicImgData
import com.meldaro.payeasystore.data.datasource.store.StoreGradeData
import com.meldaro.payeasystore.databinding.ItemStoreCommentBinding
import org.json.JSONException

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {
    private var mListener: OnItemClickListener? = null
    /**
     * The setter calls notifyDataSetChanged on every assignment, so clear and any new page of
     * reviews both redraw all rows.
     */
    var dataList: List<StoreGradeData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemStoreCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = dataList.size

    /**
     * The listener is passed as it is now, so rows already bound keep whatever listener was set
     * when they were last bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bindView(data, mListener)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    class ViewHolder(val binding: ItemStoreCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: StoreGradeData, listener: OnItemClickListener?) {
            try {
                // CircleCrop makes the avatar round, and Glide replaces any earlier request on the
                // same view, so a recycled row stops loading the previous reviewer's image.
                Glide.with(itemView.context)
                    .load(data.memImgPath)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.headerPhoto)
                binding.nickname.text = data.nickname ?: ""
                binding.content.maxLines = 2
                binding.content.text = data.content ?: ""
                Glide.with(itemView.context)
                    .load(data.psgScoreImgPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.score)
                binding.avg.text = data.avgConsumeMsg ?: ""
                binding.date.text = data.saveDate ?: ""
                // The count is parsed as an integer to decide visibility: "3" shows both the label
                // and the number, while "0" hides both so no bare label is left.
                if (data.totalGoodRows.toInt() > 0) {
                    binding.goodCounts.visibility = View.VISIBLE
                    binding.goodLabel.visibility = View.VISIBLE
                    binding.goodCounts.text = data.totalGoodRows
                } else {
                    binding.goodCounts.visibility = View.GONE
                    binding.goodLabel.visibility = View.GONE
                }
                if (data.totalMsgRows.toInt() > 0) {
                    binding.message.visibility = View.VISIBLE
                    binding.messageLabel.visibility = View.VISIBLE
                    binding.message.text = data.totalMsgRows
                } else {
                    binding.message.visibility = View.GONE
                    binding.messageLabel.visibility = View.GONE
                }
                // A null picture list counts as empty, and the count is capped at four slots: a
                // review with 6 pictures fills im1 to im4, and one with 2 fills only im1 and im2.
                val items = data.picImgDatas ?: emptyList()
                val nums = items.size.coerceAtMost(4)
                // All slots are hidden first because view holders are reused; otherwise a row
                // showing a 1-picture review could keep the extra slots of an earlier 4-picture
                // review.
                binding.im1.visibility = View.GONE
                binding.im2.visibility = View.GONE
                binding.im3.visibility = View.GONE
                binding.im4.visibility = View.GONE
                for (i in 0 until nums) {
                    when (i) {
                        0 -> {
                            binding.im1.visibility = View.VISIBLE
                            // The index passed matches the slot, so the receiver can open the full
                            // list at the tapped picture.
                            binding.im1.setOnClickListener {
                                listener?.onItemClick(0, items)
                            }

                            Glide.with(itemView.context)
                                .load(items[i].littlePicImgPath)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.im1)
                        }
                        1 -> {
                            binding.im2.visibility = View.VISIBLE
                            binding.im2.setOnClickListener {
                                listener?.onItemClick(1, items)
                            }

                            Glide.with(itemView.context)
                                .load(items[i].littlePicImgPath)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.im2)
                        }
                        2 -> {
                            binding.im3.visibility = View.VISIBLE
                            binding.im3.setOnClickListener {
                                listener?.onItemClick(2, items)
                            }

                            Glide.with(itemView.context)
                                .load(items[i].littlePicImgPath)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.im3)
                        }
                        3 -> {
                            // The fourth slot acts as a "more" button rather than a thumbnail
                            binding.im4.visibility = View.VISIBLE
                            // No thumbnail is loaded into this slot, and the tap hands over the
                            // complete list, including pictures beyond the fourth.
                            binding.im4.setOnClickListener {
                                listener?.onclickMore(items)
                            }
                        }
                    }
                }

            } catch (e: JSONException) {
                // Only JSONException is caught here, and it is handed to
                // ExceptionHandle.ThrowRuntimeException; fields set before the failure stay bound.
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, dataList: List<PicImgData>)
        fun onclickMore(dataList: List<PicImgData>)
    }

    /**
     * Goes through the dataList setter, so the empty list also triggers a redraw.
     */
    fun clear() {
        dataList = emptyList()
    }
}
