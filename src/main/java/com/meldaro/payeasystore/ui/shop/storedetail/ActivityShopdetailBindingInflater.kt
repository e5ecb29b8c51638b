/*
 * Inflates ActivityShopdetailBinding from a LayoutInflater, so it can be passed wherever a binding
 * factory function is needed.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.view.LayoutInflater
import com.meldaro.payeasystore.databinding.ActivityShopdetailBinding

private object ActivityShopdetailBindingInflater: (LayoutInflater) -> ActivityShopdetailBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityShopdetailBinding.inflate(inflater)
}
