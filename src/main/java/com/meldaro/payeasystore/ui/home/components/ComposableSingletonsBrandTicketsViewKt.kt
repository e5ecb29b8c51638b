/*
 * Supplies composable lambdas for the loading and error image states, and both draw
 * DefaultBrandTicketImage.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.meldaro.payeasystore.ui.home.components

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * The fields are internal vars, so code in the module can reassign them.
 */
object `ComposableSingletons$BrandTicketsViewKt` {
    internal var lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _: AsyncImagePainter.State.Loading ->
            DefaultBrandTicketImage()
        }

    /**
     * The error state shares the loading placeholder.
     */
    internal var lambda_2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _: AsyncImagePainter.State.Error ->
            DefaultBrandTicketImage()
        }
}
