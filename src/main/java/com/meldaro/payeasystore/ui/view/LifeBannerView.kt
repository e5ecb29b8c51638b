/*
 * Inflates a banner layout into this RelativeLayout, keeps its name, text and picture views for
 * callers to fill, and sends clicks on the inflated parent view to a supplied listener.
 */
package com.meldaro.payeasystore.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldaro.payeasystore.R

class LifeBannerView : RelativeLayout {

    lateinit var name: TextView
    lateinit var text: TextView
    lateinit var pic: ImageView
    lateinit var layout: RelativeLayout

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as root attaches the layout here and returns this view, so the lookups
        // below search this view's own children.
        val inflate = LayoutInflater.from(context).
                inflate(R.layout.view_life_banner, this)
        name = inflate.findViewById(R.id.name)
        text = inflate.findViewById(R.id.text)
        pic = inflate.findViewById(R.id.pic)
        layout = inflate.findViewById(R.id.parent)
    }

    public fun setListener(listener: View.OnClickListener) {
        // Clicks register on the inflated parent view, not on this outer view.
        layout.setOnClickListener(listener)
    }
}
