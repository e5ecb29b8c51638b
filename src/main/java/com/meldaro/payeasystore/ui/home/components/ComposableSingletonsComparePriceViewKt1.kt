/*
 * Supplies one composable lambda for the loading state that draws DefaultComparePriceImage.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.meldaro.payeasystore.ui.home.components

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

object `ComposableSingletons$ComparePriceViewKt` {
    /**
     * The state argument is ignored, and the placeholder needs no scope values.
     */
    internal var lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _: AsyncImagePainter.State.Loading ->
            DefaultComparePriceImage()
        }
}
