/*
 * Supplies the three slot lambdas for an async product image. The loading slot shows a 24dp
 * spinner on a surface-variant background, the success slot draws the loaded painter, and the
 * error slot shows a broken-image icon on an error-container background. Both placeholder boxes
 * fill the space their slot is given, so they cover the same area the finished image will. Each
 * lambda is a `@JvmField` constant, so one instance is shared by every use.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * Loading, success and error slots for the SubcomposeAsyncImage in NewArrivalsView.
 */
object `ComposableSingletons$NewArrivalsViewKt` {
    /**
     * The loading slot ignores both the scope and the state, so every load looks the same whatever
     * its progress.
     */
    @JvmField
    val lambda_1: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit = { _, _ ->
        // Placeholder for loading state
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // The spinner keeps a fixed 24dp size and is centred by the Box's `contentAlignment`,
            // instead of being stretched by `fillMaxSize`.
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
    }

    /**
     * Passes on the scope's `contentDescription` and `contentScale`, so the drawn image keeps the
     * accessibility text and scaling set on the outer image call.
     */
    @JvmField
    val lambda_2: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Success) -> Unit = { scope, _ ->
        Image(
            painter = scope.painter,
            contentDescription = scope.contentDescription,
            contentScale = scope.contentScale
        )
    }

    /**
     * The error state is ignored, so every kind of failure renders the same way.
     */
    @JvmField
    val lambda_3: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit = { _, _ ->
        // Placeholder for error state
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.errorContainer),
            contentAlignment = Alignment.Center
        ) {
            // A null `contentDescription` marks the icon as decorative for accessibility services.
            Icon(
                imageVector = Icons.Default.BrokenImage,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
