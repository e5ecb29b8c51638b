/*
 * Holds four prebuilt composable lambdas that dialogs pass as slot content instead of building new
 * ones at each call. Three take a RowScope receiver and draw 14 sp blue labels: two identical bold
 * confirm labels and a cancel label. The fourth draws a loading card, which is a white rounded row
 * holding a looping eight-frame animation, a 20 dp gap and a loading caption. Each lambda is
 * created once by composableLambdaInstance under its own fixed key, so callers get the same
 * instance across recompositions.
 */
package com.meldaro.payeasystore.util

import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlueFF5856D6

// Composable lambdas shared by the dialogs in Dialog.kt
internal object ComposableSingletonsDialogKt {

    /**
     * Confirm label. The RowScope receiver lets it fill any slot typed RowScope.() -> Unit.
     */
    val lambda_1: @Composable RowScope.() -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(456713462, false) @Composable { it: RowScope ->
        Text(
            text = stringResource(id = R.string.confirm),
            color = BlueFF5856D6,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    } as @Composable RowScope.() -> Unit

    /**
     * Draws the same content as lambda_1 under a different key, so callers using either one get
     * the same bold confirm label.
     */
    val lambda_2: @Composable RowScope.() -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(641117385, false) @Composable { it: RowScope ->
        Text(
            text = stringResource(id = R.string.confirm),
            color = BlueFF5856D6,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    } as @Composable RowScope.() -> Unit

    /**
     * Cancel label. It has the same colour and size as the confirm labels but normal weight, which
     * sets it apart next to them.
     */
    val lambda_3: @Composable RowScope.() -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-976323065, false) @Composable { it: RowScope ->
        Text(
            text = stringResource(id = R.string.cancel),
            color = BlueFF5856D6,
            fontSize = 14.sp,
        )
    } as @Composable RowScope.() -> Unit

    /**
     * Loading card. The white background with 16 dp corners is applied before the 20 dp padding,
     * so the padding sits inside the white area.
     */
    val lambda_4: @Composable () -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-111483802, false) @Composable {
            Row(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                val context = LocalContext.current
                // A new AnimationDrawable is built and filled with frames each time this row
                // composes.
                val animDrawable = AnimationDrawable()
                // Frames are added in list order, and each shows for 100 ms, so a cycle with all
                // eight frames lasts 800 ms. A resource that getDrawable cannot load returns null
                // and is skipped, which shortens the cycle by 100 ms per missing frame.
                listOf(
                    R.drawable.loading1,
                    R.drawable.loading2,
                    R.drawable.loading3,
                    R.drawable.loading4,
                    R.drawable.loading5,
                    R.drawable.loading6,
                    R.drawable.loading7,
                    R.drawable.loading8,
                ).forEach { resId ->
                    AppCompatResources.getDrawable(context, resId)?.let { drawable ->
                        animDrawable.addFrame(drawable, 100)
                    }
                }
                // rememberDrawablePainter becomes the drawable's callback, so each frame change
                // redraws this Image. A null contentDescription marks the image as decorative for
                // accessibility.
                Image(
                    painter = rememberDrawablePainter(animDrawable),
                    contentDescription = null,
                )
                // Starts cycling the frames. AnimationDrawable loops by default, so the animation
                // repeats until it is stopped.
                animDrawable.start()
                // Gap of 20 dp between the animation and the caption, because the row places its
                // children left to right with Arrangement.Start.
                Spacer(Modifier.size(20.dp))
                // Caption read from the loading string resource, centred within its own bounds.
                Text(
                    text = stringResource(id = R.string.loading),
                    textAlign = TextAlign.Center,
                )
            }
        } as @Composable () -> Unit
}
