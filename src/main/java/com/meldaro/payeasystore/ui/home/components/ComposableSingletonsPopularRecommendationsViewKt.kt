/*
 * Supplies the three slot lambdas for an async image. The loading and error slots both render
 * `DefaultPopularRecommendationsImage`, so a failed load cannot be told apart from one still in
 * progress. The success slot draws the loaded painter with the scope's description and scale.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * Loading, success and error slots for the SubcomposeAsyncImage in PopularRecommendationsView.
 */
object `ComposableSingletons$PopularRecommendationsViewKt` {
    @JvmField
    val lambda_1: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit = { _, _ ->
        DefaultPopularRecommendationsImage()
    }

    @JvmField
    val lambda_2: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Success) -> Unit = { scope, _ ->
        Image(
            painter = scope.painter,
            contentDescription = scope.contentDescription,
            contentScale = scope.contentScale
        )
    }

    /**
     * The error state is ignored, so every kind of failure shows the same default image.
     */
    @JvmField
    val lambda_3: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit = { _, _ ->
        DefaultPopularRecommendationsImage()
    }
}
