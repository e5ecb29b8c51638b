/*
 * Shows a titled block of tappable tiles in two columns, with one tile per entry of the list the
 * caller passes in. UsefulPointsView stacks the header over a FixedSizeGrid and turns each
 * UsefulPointsData into a UsefulPointsItem that uses its headerImageRes and titleRes. A tap on any
 * tile hands the whole entry back through onItemClicked. The composables hold no state of their
 * own, so the tiles shown depend only on the list argument.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

////////////////////////////////////////////////////////////
//
//
// PT实用工具列表
//
//
////////////////////////////////////////////////////////////
@Composable
fun UsefulPointsView(
    modifier: Modifier = Modifier,
    usefulPointsList: List<UsefulPointsData>,
    onItemClicked: (UsefulPointsData) -> Unit = {},
) {
    // The 12dp horizontal padding comes after the caller's modifier, so it adds to any padding the
    // caller already set.
    Column(modifier = modifier.padding(horizontal = 12.dp)) {
        // 标题
        UsefulPointsHeader(
            modifier = Modifier.fillMaxWidth()
        )

        // Leaves a fixed 12dp gap between the title row and the grid.
        Spacer(modifier = Modifier.height(12.dp))

        // 工具列表
        FixedSizeGrid(
            modifier = Modifier.fillMaxWidth(),
            items = usefulPointsList,
            columns = 2
        ) { usefulPoints ->
            UsefulPointsItem(
                modifier = Modifier.fillMaxWidth(),
                imageRes = usefulPoints.headerImageRes,
                titleRes = usefulPoints.titleRes,
                onClick = { onItemClicked(usefulPoints) }
            )
        }
    }
}


@Composable
fun UsefulPointsHeader(modifier: Modifier = Modifier) {
    // The row is fixed at 28dp high and the title is centred in it vertically, so the header
    // height does not change with font size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(28.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = stringResource(R.string.title_useful_point),
            style = TextStyle(
                color = BlackFF1E1E1E,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The weighted spacer takes all the width left over, so the title stays at the start of
        // the row.
        Spacer(modifier = Modifier.weight(1f))

    }
}

@Composable
fun UsefulPointsItem(
    modifier: Modifier = Modifier,
    imageRes: Int,
    titleRes: Int,
    onClick: () -> Unit = {},
) {
    // Clip comes before background and clickable, so the white fill and the press ripple both keep
    // the 8dp rounded corners. If clip moved after them, the square corners would show.
    Row(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = WhiteFFFFFFFF)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the height is set, so the image's width comes from the drawable itself at 56dp
        // high.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .height(56.dp)
        )
        // The weight gives the title whatever width the image and the 8dp end spacer leave. The
        // text is centred in that space and cut to one line with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = titleRes),
            style = TextStyle(
                color = BlackFF1E1E1E,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
}

/**
 * This renders in both light and dark modes. The colours here are fixed constants, so both renders
 * use the same tile and text colours.
 */
@PreviewLightDark
@Composable
private fun UsefulPointsItemPreview() {
    UsefulPointsItem(
        imageRes = R.drawable.img_pt_cross_platform_redemption,
        titleRes = R.string.pt_cross_platform_redemption
    )
}

@PreviewLightDark
@Composable
private fun UsefulPointsViewPreview() {
    UsefulPointsView(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        usefulPointsList = HomeComposeViewModel.getFakeUsefulPointsList()
    )
}
