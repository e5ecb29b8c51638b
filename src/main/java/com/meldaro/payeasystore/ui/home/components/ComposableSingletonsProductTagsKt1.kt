package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

// Loading slot for the product tag image: an empty box filling the available space.
internal val productTagsImageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize()
    )
}
