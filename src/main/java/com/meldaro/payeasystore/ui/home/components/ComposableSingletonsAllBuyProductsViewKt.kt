/*
 * Supplies composable lambdas run in a SubcomposeAsyncImageScope, one per image load state.
 * Loading and error both draw DefaultAllBuyProductsImage; success draws the fetched painter. Each
 * lambda ignores its state argument and reads only the scope.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * The fields are var, so code in the same module can replace any state's content.
 */
object `ComposableSingletons$AllBuyProductsViewKt` {
    internal var lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _: AsyncImagePainter.State.Loading ->
            DefaultAllBuyProductsImage()
        }

    // Shows the loaded image with the scope's painter, description and scaling
    internal var lambda_2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit =
        { _: AsyncImagePainter.State.Success ->
            Image(
                painter = painter,
                contentDescription = contentDescription,
                contentScale = contentScale,
            )
        }

    /**
     * The error case reuses the loading placeholder, so a failed load looks the same as one still
     * in progress.
     */
    internal var lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _: AsyncImagePainter.State.Error ->
            DefaultAllBuyProductsImage()
        }
}
