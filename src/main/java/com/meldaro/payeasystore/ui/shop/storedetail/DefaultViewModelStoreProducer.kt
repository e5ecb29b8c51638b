/*
 * Supplies the activity's ViewModelStore each time it is invoked.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class DefaultViewModelStoreProducer(val activity: ComponentActivity) : () -> ViewModelStore {
        override operator fun invoke() = activity.viewModelStore
    }
