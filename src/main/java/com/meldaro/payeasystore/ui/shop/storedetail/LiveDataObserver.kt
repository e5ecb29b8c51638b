/*
 * Wraps a lambda as a LiveData Observer, and makes equality depend on the wrapped function.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two wrappers around the same function instance compare equal, so removing with a new wrapper
     * matches the one registered.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
