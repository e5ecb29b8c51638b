package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

// Success slot for the product tag image: draws the loaded painter.
internal val productTagsImageSuccess: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        contentScale = contentScale
    )
}
