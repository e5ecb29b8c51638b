/*
 * Supplies creation extras for a ViewModel: the given producer's result if one was passed,
 * otherwise the activity defaults.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class DefaultViewModelExtrasProducer(
        val extrasProducer: (() -> CreationExtras)? = null,
        val activity: ComponentActivity
        ) : () -> CreationExtras {
        /**
         * The activity defaults are used only when extrasProducer is null.
         */
        override operator fun invoke() = extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
