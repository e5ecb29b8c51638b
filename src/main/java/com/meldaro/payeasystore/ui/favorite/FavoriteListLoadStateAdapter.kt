/*
 * Header and footer adapter for the paged favourite lists: while a page is being prepended or
 * appended it shows one row holding a centred progress bar. Refresh progress and load errors are
 * shown by FavoriteListFragment itself, so an error here shows no row.
 */
package com.meldaro.payeasystore.ui.favorite

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

class FavoriteListLoadStateAdapter : LoadStateAdapter<FavoriteListLoadStateAdapter.ViewHolder>() {

    class ViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean = loadState is LoadState.Loading

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val row = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(
                ProgressBar(parent.context),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            )
        }
        return ViewHolder(row)
    }

    // The row only exists while loading, so there is nothing to change per state.
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) = Unit
}
