/*
 * Supplies one page of icon-menu cells to a GridView. Each cell shows an image loaded through
 * Glide and the menu's name. IconMenuPagerAdapter builds one instance per page from a slice of the
 * full menu list, and reads items back through getItem when a cell is tapped.
 */
package com.meldaro.payeasystore.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.databinding.ItemIconMenuBinding
import com.meldaro.payeasystore.domain.entity.IconMenu
import org.json.JSONException

/**
 * IconGridAdapter: 首页快捷图标
 */
class IconGridAdapter : BaseAdapter {

    /**
     * The setter also runs from the secondary constructor, so a list passed there triggers
     * notifyDataSetChanged.
     */
    var dataList: List<IconMenu> = ArrayList() // 確保一開始有初始化
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    constructor()
    constructor(dataList: List<IconMenu>) {
        this.dataList = dataList
    }

    override fun getCount(): Int = dataList.size

    /**
     * Returns the IconMenu itself, which the pager's click handler casts back to IconMenu.
     */
    override fun getItem(position: Int): Any = dataList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Recycles convertView: a new cell is inflated only when none is offered. Its holder is stored
     * in the view's tag, so reused cells skip both inflation and binding lookup.
     */
    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (v == null) {
            val binding = ItemIconMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
            holder = ViewHolder(binding)
            view.tag = holder
        } else {
            view = v
            holder = view.tag as ViewHolder
        }
        val item = dataList[position]
        holder.bindView(item)

        return view
    }

    class ViewHolder(val binding: ItemIconMenuBinding) {
        fun bindView(iconMenu: IconMenu) {
            try {
                Glide.with(binding.root.context)
                    .load(iconMenu.imageUrl)
                    .transition(withCrossFade())
                    .into(binding.icon)
                binding.text.text = iconMenu.name
            } catch (e: JSONException) {
                ExceptionHandle.ThrowRuntimeException(e)
            }
        }
    }
}
