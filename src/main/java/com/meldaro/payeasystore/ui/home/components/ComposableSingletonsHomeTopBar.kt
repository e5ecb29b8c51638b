/*
 * Supplies slot lambdas for a top bar: three cover the states of a subcomposed async logo image,
 * and two draw toolbar icons. Loading and Error both fall back to DefaultHomeTapBarLogo, so a logo
 * is always shown. Only Success draws the fetched painter, reusing the scope's contentScale and
 * contentDescription so it follows the settings given to the image call.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.meldaro.payeasystore.R

/**
 * Shown while the logo image is loading.
 */
internal val homeTopBarLambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    DefaultHomeTapBarLogo()
}

/**
 * Shown when the logo image has loaded successfully.
 */
internal val homeTopBarLambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
    Image(
        painter = painter,
        contentScale = contentScale,
        contentDescription = contentDescription
    )
}

/**
 * Shown when the logo image failed to load.
 */
internal val homeTopBarLambda3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    DefaultHomeTapBarLogo()
}

/**
 * Draws the search drawable at 20dp square, with tinting turned off so its own colours show.
 */
internal val homeTopBarLambda4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.common_navigation_btn_search_black),
        contentDescription = "search",
        modifier = Modifier.size(20.dp),
        tint = Color.Unspecified
    )
}

/**
 * The scan drawable gets 25dp, larger than the 20dp search icon, and it also keeps its own
 * colours.
 */
internal val homeTopBarLambda5: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.common_navigation_btn_scan),
        contentDescription = "scan",
        modifier = Modifier.size(25.dp),
        tint = Color.Unspecified
    )
}
