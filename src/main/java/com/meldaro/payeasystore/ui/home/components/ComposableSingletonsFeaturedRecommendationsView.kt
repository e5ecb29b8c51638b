/*
 * Holds one content lambda per Coil image-load state: loading and error both render
 * DefaultFeaturedRecommendationsImage, and success draws the fetched painter.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * As object-level vals, each lambda is built once and the same instance is reused wherever it is
 * passed.
 */
internal object `ComposableSingletons$FeaturedRecommendationsViewKt` {

    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        DefaultFeaturedRecommendationsImage()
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
     * Same fallback as loading, so an error is not shown differently.
     */
    internal val lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        DefaultFeaturedRecommendationsImage()
    }
}
