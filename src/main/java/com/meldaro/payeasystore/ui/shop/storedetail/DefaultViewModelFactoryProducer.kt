/*
 * Supplies the activity's default ViewModel factory each time it is invoked.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProducer(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
    }
