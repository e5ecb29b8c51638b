/*
 * Supplies one content lambda per Coil image-load state: loading and error both render
 * DefaultComparePriceImage, while success draws the fetched painter, so a failed load looks the
 * same as one still in progress.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

internal object `ComposableSingletons$ComparePriceViewKt` {

    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        DefaultComparePriceImage()
    }

    // Draws the loaded image with the scope's painter, description and scaling.
    internal val lambda_2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            contentScale = contentScale,
        )
    }

    /**
     * Reuses the loading fallback, so a load error shows no separate state.
     */
    internal val lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        DefaultComparePriceImage()
    }
}
