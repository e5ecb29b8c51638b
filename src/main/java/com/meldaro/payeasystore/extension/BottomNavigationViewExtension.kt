/*
 * Shows a text badge on a navigation bar tab. The badge layout is inflated into the tab's item
 * view on first use and reused afterwards. setBadge finds or creates the badge TextView, then
 * either shows it with the given text or hides it.
 */
package com.meldaro.payeasystore.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldaro.payeasystore.R
import com.google.android.material.navigation.NavigationBarView

fun NavigationBarView.setBadge(tabResId: Int, badgeValue: String) {
    val bottomBar: View = this // as a View, so the badge TextView helper below is used, not the material member
    val badge = bottomBar.getOrCreateBadge(tabResId)
    badge?.apply {
        // An empty value hides the badge but leaves its previous text in the TextView.
        visibility = if (badgeValue.isNotEmpty()) {
            text = badgeValue
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

private fun View.getOrCreateBadge(tabResId: Int): TextView? {
    // The tab's menu item id is used as the item view id; if no view matches, null is returned and
    // setBadge does nothing.
    val itemView: ViewGroup? = findViewById(tabResId)

    return itemView?.let {
        val badge = itemView.findViewById<TextView>(R.id.menuItemBadge)

        return if (badge == null) {
            // attachToRoot true adds the badge to itemView, so the second lookup finds it and
            // later calls reuse it instead of inflating again.
            LayoutInflater.from(it.context).inflate(R.layout.view_badge, itemView, true)
            itemView.findViewById(R.id.menuItemBadge)
        } else {
            badge
        }
    }
}
