/*
 * Provides two sets of slot lambdas for loading topic images through Coil, and each set covers the
 * loading, success and error states. In both sets, loading and error render DefaultTopicImage at
 * 96dp, so a failed load shows the same placeholder as a load still in progress. Only the success
 * state switches to the fetched image.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

object `ComposableSingletons$TopicProductsViewKt` {

    internal val `lambda_1`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = @Composable {
                DefaultTopicImage(modifier = Modifier.size(96.dp))
            }

    /**
     * The painter, content description and content scale come from the SubcomposeAsyncImageScope
     * receiver, so the image uses whatever description and scale the enclosing async image call
     * was given instead of fixing them here.
     */
    internal val `lambda_2`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = @Composable {  // -1173243898
                // 图片加载成功
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    contentScale = contentScale
                )
            }

    internal val `lambda_3`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = @Composable {
                DefaultTopicImage(modifier = Modifier.size(96.dp))
            }

    internal val `lambda_4`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = @Composable {
                DefaultTopicImage(modifier = Modifier.size(96.dp))
            }

    /**
     * Identical to the first success slot: it draws from the scope receiver's painter, description
     * and scale.
     */
    internal val `lambda_5`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = @Composable {  // 1375970600
                // 图片加载成功
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    contentScale = contentScale
                )
            }

    internal val `lambda_6`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = @Composable {
                DefaultTopicImage(modifier = Modifier.size(96.dp))
            }
}
