/*
 * Observes a LiveData that carries one-shot results (a request's outcome, a tapped link, a message
 * to show). LiveData hands its latest value to every new observer, so a screen recreated with its
 * view model kept would act on a handled value again; each value is set back to null before it is
 * handed on, and the null that follows is not handed on.
 */
package com.meldaro.payeasystore.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun <T : Any> MutableLiveData<T?>.observeResult(owner: LifecycleOwner, handle: (T) -> Unit) =
    observe(owner) { result ->
        if (result != null) {
            value = null
            handle(result)
        }
    }
