/*
 * Renders a category's sub-items as a fixed three-column scrolling grid of tappable tiles, each
 * showing a remotely loaded image above a one-line title. SlideMenuSubCategory lays out the grid
 * and hands each CategoryMenu to SlideMenuSubCategoryItem. A tap sends that CategoryMenu back
 * through the caller's onItemClicked. SubCategoryDefaultImage stands in for the image while it
 * loads or when loading fails.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenu
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.ui.theme.GrayFF757575
import com.meldaro.payeasystore.ui.theme.ImageHolderBackgroundColor

@Composable
fun SlideMenuSubCategory(
    modifier: Modifier = Modifier,
    categoryMenuResult: CategoryMenuResult,
    onItemClicked: (CategoryMenu) -> Unit = {},
) {

    // Keyed on itemList, so the remembered list is rebuilt only when a list unequal to the
    // previous key arrives; otherwise recomposition keeps the held value.
    val subCategoryList by remember(categoryMenuResult.itemList) {
        mutableStateOf(categoryMenuResult.itemList)
    }

    // Remembered so the scroll position survives recomposition, including when the item list is
    // replaced.
    val lazyGridState = rememberLazyGridState()

    LazyVerticalGrid(
        state = lazyGridState,
        columns = GridCells.Fixed(3),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.spacedBy(SubCategoryUIData.verticalSpace),
        horizontalArrangement = Arrangement.spacedBy(SubCategoryUIData.horizontalSpace),
    ) {
        // No key is given, so tiles are identified by position and a reordered list reuses
        // composition slots by index.
        items(subCategoryList) { item ->
            SlideMenuSubCategoryItem(modifier = Modifier
                .width(SubCategoryUIData.itemWidth)
                .height(SubCategoryUIData.itemHeight),
                item = item,
                onClicked = { onItemClicked(item) })
        }

    }

}

@Composable
fun SlideMenuSubCategoryItem(modifier: Modifier, item: CategoryMenu, onClicked: (CategoryMenu) -> Unit) {
    Column(
        modifier = modifier.clickable {
            // The clicked tile passes its own item, so the callback always receives the
            // CategoryMenu this tile was built from.
            onClicked.invoke(item)
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Subcompose variant, so each state slot is a composable; both loading and error show the
        // same placeholder, and only success draws the fetched image at imageSize.
        SubcomposeAsyncImage(
            model = item.imgUrl,
            contentDescription = null,
            modifier = Modifier.size(SubCategoryUIData.imageSize),
            loading = {
                SubCategoryDefaultImage()
            },
            success = {
                SubcomposeAsyncImageContent()
            },
            error = {
                SubCategoryDefaultImage()
            }
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The 20.dp height is applied before fillMaxSize, so the title keeps that fixed height and
        // only stretches to the column's width; one line with ellipsis keeps long titles from
        // pushing tiles out of their fixed itemHeight.
        Text(
            modifier = Modifier
                .height(20.dp)
                .fillMaxSize(),
            text = item.title,
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                color = GrayFF757575,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 1.2.em
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun SubCategoryDefaultImage(
    modifier: Modifier = Modifier
) {
    // Sized to imageSize like the loaded image, so swapping placeholder and image does not shift
    // the tile's layout; the background colour shows behind any transparent parts of the drawable.
    Box(
        modifier = modifier
            .size(SubCategoryUIData.imageSize)
            .background(color = ImageHolderBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.default_image_holder),
            contentDescription = null,
        )
    }
}

/**
 * Preview of a single tile, built from CategoryMenu.getFakeData(0), with a no-op click.
 */
@Preview
@Composable
private fun SlideMenuSubCategoryItemPreview() {
    SlideMenuSubCategoryItem(modifier = Modifier, item = CategoryMenu.getFakeData(0), onClicked = {})
}

/**
 * Preview of the whole grid, built from CategoryMenuResult.fakeData, with a no-op click.
 */
@Preview
@Composable
private fun SlideMenuSubCategoryPreview() {
    SlideMenuSubCategory(modifier = Modifier, categoryMenuResult = CategoryMenuResult.fakeData, onItemClicked = {})
}
