/*
 * Base paging adapter shared by the favorite lists. Assigning isEditing calls
 * notifyDataSetChanged, so every row is rebound and reflects the new value.
 */
package com.meldaro.payeasystore.ui.favorite

import android.widget.CheckBox
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class FavoriteListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, VH>(diffCallback) {
    var isEditing: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The items ticked in edit mode, so a recycled row shows its own item's tick. */
    private val checkedItems = mutableSetOf<T>()

    /** Wraps a row's click callback so that the ticks are kept per item. */
    protected fun keepingTicks(onItemClick: (T, Boolean) -> Unit): (T, Boolean) -> Unit = { item, checked ->
        if (checked) checkedItems.add(item) else checkedItems.remove(item)
        onItemClick(item, checked)
    }

    /** Shows [item]'s own tick on a bound row while editing; outside editing the ticks are dropped. */
    protected fun showTick(item: T?, checkBox: CheckBox) {
        if (!isEditing) {
            checkedItems.clear()
        } else if (item != null) {
            checkBox.isChecked = item in checkedItems
        }
    }
}
