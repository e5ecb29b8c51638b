/*
 * Shows a product category menu with a top bar, a left pane of main categories and a right pane of
 * banners and subcategories. SlideMenuScreen reads the view model's state and starts its loading
 * once, then hands the state's fields to SlideMenuContent. Each user action goes back to the view
 * model: choosing a main category, tapping a banner, or tapping a subcategory by its ppcNum. The
 * right pane changes only when the view model publishes new subCategory or bannerResult values.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.CategoryBannersResult
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenu
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.ui.slidingmenu.SlideMenuViewModel
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

@Composable
fun SlideMenuScreen(
    modifier: Modifier = Modifier,
    viewModel: SlideMenuViewModel,
    onBack: () -> Unit = {}
) {
    // Each new value from slideMenuState recomposes this screen, and the delegate always reads the
    // latest state.
    val viewState by viewModel.slideMenuState.collectAsState()
    // The Unit key makes initial() run once when the screen enters composition rather than on
    // every state change; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.initial()
    }
    SlideMenuContent(
        modifier = modifier,
        mainCategory = viewState.mainCategory,
        subCategory = viewState.subCategory,
        viewModel = viewModel,
        bannerResult = viewState.bannerResult,
        onBack = onBack
    )
}

@Composable
fun SlideMenuContent(
    modifier: Modifier = Modifier,
    viewModel: SlideMenuViewModel,
    mainCategory: CategoryMenuResult? = null,
    subCategory: CategoryMenuResult? = null,
    bannerResult: CategoryBannersResult? = null,
    onBack: () -> Unit = {}
) {
    val selectedItem = remember { mutableStateOf<CategoryMenu?>(null) }
    Column(
        modifier = modifier.background(color = WhiteFFFFFFFF)
    ) {
        SlideMenuTopBar(
            modifier = Modifier.fillMaxWidth(),
            message = stringResource(R.string.title_product_category),
            onBack = onBack
        )
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            //=====main category
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                // The list is passed as a lambda, and a null mainCategory or itemList becomes an
                // empty list, so the left pane still renders before data arrives.
                SlideMenuMainCategory(
                    modifier = Modifier.fillMaxWidth(),
                    categoryList = { mainCategory?.itemList ?: emptyList() },
                    onItemClicked = {
                        selectedItem.value = it
                        viewModel.processMainCategorySelected(it)
                    },
                )
            }
            // With weights 1 and 2.24, the left pane takes 1/3.24 of the width, about 31%, and
            // this pane takes the remaining 69%.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2.24f)
            ) {
                //=====banner view==========
                bannerResult?.itemList?.let {
                    // A null result or a null item list is skipped by the safe calls above, and an
                    // empty list is skipped here, so no empty banner area takes up space.
                    if (it.isNotEmpty()) {
                        SlideMenuBannerView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 0.dp),
                            bannerList = it,
                            withImage = {
                                it.imgUrl
                            },
                            onBannerClicked = {
                                viewModel.processLink(it.linkType, it.linkUrl)
                            }
                        )
                    }
                }
                //=======sub category menu==========================
                if (subCategory != null && subCategory.itemList.isNullOrEmpty().not()) {
                    // This is drawn only for a non-null result with a non-empty item list;
                    // otherwise the pane shows just the banners, or nothing at all.
                    SlideMenuSubCategory(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 0.dp),
                        subCategory,
                        onItemClicked = {
                            viewModel.processClickWithPpcNum(it.ppcNum)
                        })
                }
            }
        }
    }
}

@Composable
@Preview
private fun SlideMenuContentPreview() {
    // The preview calls SlideMenuContent directly, so initial() never runs and callbacks go to the
    // fake view model.
    val viewModel = SlideMenuViewModel.fakeViewModel
    val data = SlideMenuViewModel.SlideMenuState.fakeData
    SlideMenuContent(
        viewModel = viewModel,
        mainCategory = data.mainCategory,
        subCategory = data.subCategory,
        bannerResult = data.bannerResult,
        onBack = {}
    )
}
