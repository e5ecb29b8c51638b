/*
 * Supplies composable lambdas run in a SubcomposeAsyncImageScope for each image load state.
 * Loading and error draw the banner placeholder (SlideMenuBannerDefaultImage); success draws the
 * fetched painter. The state argument is ignored, and only the scope is read.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.meldaro.payeasystore.ui.slidingmenu.components.SlideMenuBannerDefaultImage

/**
 * Each field is a mutable internal var, so any of them can be reassigned within the module.
 */
object `ComposableSingletons$BannerViewKt` {
    internal var lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _: AsyncImagePainter.State.Loading ->
            SlideMenuBannerDefaultImage()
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
     * A failed banner load falls back to the loading placeholder, so the two cases look alike.
     */
    internal var lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _: AsyncImagePainter.State.Error ->
            SlideMenuBannerDefaultImage()
        }
}
