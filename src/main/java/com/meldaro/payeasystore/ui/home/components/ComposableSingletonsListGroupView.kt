package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * Rendered when the SubcomposeAsyncImage is in a Loading state.
 */
internal val listGroupViewLambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    DefaultListGroupImage()
}

/**
 * Rendered when the SubcomposeAsyncImage is in a Success state.
 */
internal val listGroupViewLambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
    Image(
        painter = painter,
        contentDescription = contentDescription
    )
}
