/*
 * Draws a product's tag overlays as full-size images stacked in one box, each shown only when its
 * flag is set or, for the offer tag, when an image URL is given. Tags paint in a fixed order, from
 * bottom to top: alcoholic, sale end, offer image, under 18.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.meldaro.payeasystore.R

/**
 * 商品标签
 * @param promotionImageUrl 专属优惠的标签图片
 */
@Composable
fun ProductTags(
    modifier: Modifier = Modifier,
    promotionImageUrl: String = "",   //专属优惠图片
    isSaleEnd: Boolean = false,
    isWine: Boolean = false,
    isAdultProduct: Boolean = false,
) {
    // Box stacks its children in the order they are declared, so a later tag covers an earlier
    // one. Every tag fills the box, so the caller's modifier sets their size.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // This tag is drawn first, so it sits at the bottom of the stack.
        if (isWine) {
            Image(
                painter = painterResource(R.drawable.img_product_tag_alcoholic_products),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)  // 居中于 tag 容器
            )
        }

        if (isSaleEnd) {
            Image(
                painter = painterResource(R.drawable.img_product_tag_sale_end),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)  // 居中于 tag 容器
            )
        }

        // An empty string, the default, means there is no offer tag, and nothing is composed for
        // it.
        if (promotionImageUrl.isNotEmpty()) {
            // The loading and error slots are empty, so nothing shows until the image succeeds.
            // FillBounds stretches the image to the box without keeping its aspect ratio.
            SubcomposeAsyncImage(
                model = promotionImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                loading = { },
                success = { SubcomposeAsyncImageContent() },
                error = { },
                contentScale = ContentScale.FillBounds
            )
        }

        // This tag is drawn last, so it stays on top of every other tag.
        if (isAdultProduct) {
            Image(
                painter = painterResource(R.drawable.img_product_tag_prohibited_under18),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)  // 居中于 tag 容器
            )
        }
    }
}

@Preview(name = "ProductTags")
@Composable
private fun ProductTagsPreview() {
    // All flags are on, so the preview shows the whole stack. The fixed 120dp size gives the
    // filling images a bounded box.
    ProductTags(
        modifier = Modifier.size(120.dp),
        promotionImageUrl = "https://example.com/special_offer.png",
        isSaleEnd = true,
        isWine = true,
        isAdultProduct = true
    )
}
