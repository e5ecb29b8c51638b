/*
 * Base paging adapter shared by the favorite lists. Assigning isEditing calls
 * notifyDataSetChanged, so every row is rebound and reflects the new value.
 */
package com.meldaro.payeasystore.ui.favorite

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
}
