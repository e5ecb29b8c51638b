/*
 * Holds one reusable slot lambda per Coil painter state for an asynchronous image load. Loading
 * and error both draw an empty box that fills the available space, which keeps the layout steady
 * while no image is shown.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

object `ComposableSingletons$ProductTagsKt` {

    internal val `lambda_1`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = @Composable { _ ->  // -1763248464
                Box(modifier = Modifier.fillMaxSize())
            }

    /**
     * Crops the loaded painter to fill its bounds and passes no content description, so
     * accessibility services treat the image as decorative.
     */
    internal val `lambda_2`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = @Composable { state ->  // -344176874
                Image(
                    painter = state.painter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }

    internal val `lambda_3`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = @Composable { _ ->  // 1655515194
                Box(modifier = Modifier.fillMaxSize())
            }
}
