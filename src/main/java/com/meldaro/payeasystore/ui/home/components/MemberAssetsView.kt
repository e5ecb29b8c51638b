/*
 * Renders a member's asset summary as a fixed 104dp-high card: either a retry error view or two
 * side-by-side panels. The left panel stacks up to two point rows and the right panel holds two
 * coupon-style rows. MemberAssetsView reads every value and flag from MemberAssetsData and passes
 * them down to PointView and CouponView. Those rows report taps through a Boolean callback: true
 * when the whole row is tapped, false when only the underlined description is tapped.
 * MemberAssetsView turns that Boolean into the URL it hands to the caller's click lambdas, using
 * either a data-supplied URL or a fixed one.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.extension.formatWithComma
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E as blackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.GrayFF757575 as grayFF757575
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

@Composable
fun MemberAssetsView(
    modifier: Modifier = Modifier,
    memberAssetsData: MemberAssetsData,
    onRetry: () -> Unit = {},
    onWelfarePointsClick: (String) -> Unit = {},
    onTravelPointsClick: (String) -> Unit = {},
    onCouponClick: (String) -> Unit = {},
    onTravelLinkClick: (String) -> Unit = {},
) {
    when {
        // The error state keeps the same 104dp height and rounded white background as the loaded
        // card. Its only action is onRetry, so none of the point or coupon callbacks can fire
        // while isError is true.
        memberAssetsData.isError -> NetworkErrorView(
            modifier = modifier
                .fillMaxWidth()
                .height(104.dp)
                .background(whiteFFFFFFFF, RoundedCornerShape(12.dp)),
            onRetry = onRetry
        )
        else -> Row(
            modifier = modifier
                .fillMaxWidth()
                .height(104.dp)
        ) {
            // The weights 210 and 148 split the width left over after the 8dp spacer. For example,
            // in a 366dp row, 358dp remains, giving 210dp on the left and 148dp on the right.
            Box(
                modifier = Modifier
                    .weight(210f)
                    .fillMaxHeight()
                    .background(whiteFFFFFFFF, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // Each visible PointView takes weight(1f) here, so the rows share the 96dp left
                // after the 4dp top and bottom padding. Two rows get 48dp each; if one flag is
                // false, the remaining row takes all 96dp.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 4.dp)
                ) {
                    if (memberAssetsData.isShowWelfarePoints) {
                        val welfarePointsNoPointDesc =
                            stringResource(id = R.string.assets_welfare_points_no_amount_desc)
                        PointView(
                            modifier = Modifier.weight(1f),
                            icon = R.drawable.icon_assets_welfare,
                            title = R.string.assets_welfare_points,
                            desc = memberAssetsData.welfarePointsTitle,
                            noPointDesc = welfarePointsNoPointDesc,
                            point = memberAssetsData.welfarePoints,
                            onClick = { isPointRow ->
                                if (isPointRow) {
                                    // A row tap uses the data-supplied welfare URL, while a tap on
                                    // the underlined zero-balance text uses a fixed URL instead.
                                    onWelfarePointsClick(memberAssetsData.welfarePointsUrl)
                                } else {
                                    // This path is reachable only when welfarePoints is 0, because
                                    // PointView shows the clickable description only when the
                                    // point value is zero or isUrl is set. Welfare never sets
                                    // isUrl.
                                    onWelfarePointsClick("https://www.shop.example/bank/")
                                }
                            },
                        )
                    }

                    // In URL mode, the travel row always shows travelPointsTitle as the underlined
                    // link text, even when travelPoints is nonzero. This is because isUrl forces
                    // PointView's link branch.
                    if (memberAssetsData.isShowTravelPoint) {
                        PointView(
                            modifier = Modifier.weight(1f),
                            icon = R.drawable.icon_assets_travel,
                            title = R.string.assets_travel_points,
                            desc = memberAssetsData.travelPointsTitle,
                            isUrl = memberAssetsData.isShowTravelPointsTitleUrl,
                            noPointDesc = if (memberAssetsData.isShowTravelPointsTitleUrl) {
                                // In URL mode the title doubles as the link text, so desc and
                                // noPointDesc carry the same string.
                                memberAssetsData.travelPointsTitle
                            } else {
                                stringResource(
                                    id = R.string.assets_travel_points_no_amount_desc
                                )
                            },
                            point = memberAssetsData.travelPoints,
                            onClick = { isPointRow ->
                                if (memberAssetsData.isShowTravelPointsTitleUrl) {
                                    // The URL flag is checked before isPointRow, so in URL mode
                                    // both the row tap and the link tap open travelPointsTitleUrl
                                    // through onTravelLinkClick rather than onTravelPointsClick.
                                    onTravelLinkClick(memberAssetsData.travelPointsTitleUrl)
                                } else if (isPointRow) {
                                    onTravelPointsClick(memberAssetsData.travelPointsUrl)
                                } else {
                                    // This is reached only when travelPoints is 0 and URL mode is
                                    // off: the link tap opens a fixed page.
                                    onTravelPointsClick("https://www.shop.example/travel/event/113/instruction/index.html")
                                }
                            },
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .weight(148f)
                    .fillMaxHeight()
                    .background(whiteFFFFFFFF, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 4.dp)
                ) {
                    // The coupon row always renders, unlike the point rows. The underlined
                    // description comes from a resource here, not from the data.
                    CouponView(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.icon_assets_coupon,
                        title = R.string.assets_coupon,
                        descRes = R.string.assets_coupon_no_amount_desc,
                        count = memberAssetsData.couponsAmount,
                        onClick = { isPointRow ->
                            if (isPointRow) {
                                onCouponClick(memberAssetsData.couponAmountUrl)
                            } else {
                                onCouponClick("https://www.shop.example/pay_event/event_04/coupon_tips/index.html")
                            }
                        },
                    )

                    // A count of -1 makes CouponView show no number, so this row displays only its
                    // title, arrow and link.
                    CouponView(
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.icon_assets_ticket,
                        title = R.string.assets_ticket,
                        descRes = R.string.assets_ticket_desc,
                        count = -1,
                        onClick = { isPointRow ->
                            if (isPointRow) {
                                // Both taps on this row go through onTravelLinkClick with fixed
                                // URLs. No MemberAssetsData field affects them.
                                onTravelLinkClick("https://m.shop.example/mobile/Member/EticketOrder?range=-1")
                            } else {
                                onTravelLinkClick("https://shopping.shop.example/ECatalog/cms/mainAction.do?ppcNum=115948")
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws one point row: an icon, a bold title with the formatted balance, an arrow, and a second
 * line. The second line is either plain gray desc text or an orange underlined noPointDesc link. A
 * row tap calls onClick(true), and a tap on the link line calls onClick(false).
 */
@Composable
fun PointView(
    modifier: Modifier = Modifier,
    icon: Int,
    title: Int,
    desc: String,
    noPointDesc: String,
    isUrl: Boolean = false,
    point: Int,
    onClick: (isPoint: Boolean) -> Unit = {},
) {
    // Keyed on point, so the derived flag is rebuilt whenever a new value arrives and is read as
    // true only for exactly 0. Negative values count as nonzero.
    val isZeroPoint by remember(point) { derivedStateOf { point == 0 } }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .heightIn(min = 48.dp).clickable {
                onClick.invoke(true)
            },
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterVertically),
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 4.5.dp)
                .align(Alignment.CenterVertically),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take the remaining width and ellipsize-free clip to
                // one line, pushing the number and arrow to the right edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = title),
                    maxLines = 1,
                    style = TextStyle(
                        color = blackFF1E1E1E,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                // Values above 99999 are capped. For example, 100000 fails the else branch and
                // shows the string 99999 passed through formatWithComma with a plus sign appended.
                // Exactly 99999 goes through the Int overload unchanged.
                Text(
                    text = if (point > 99999) {
                        "${"99999".formatWithComma()}+"
                    } else {
                        point.formatWithComma()
                    },// max 99999
                    maxLines = 1,
                    style = TextStyle(
                        color = blackFF1E1E1E,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )

                Spacer(modifier = Modifier.height(2.dp))
                Icon(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 2.dp),
                    painter = painterResource(id = R.drawable.icon_point_arrow),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            Spacer(modifier = Modifier.height(2.dp))
            // The plain description shows only for a nonzero balance outside URL mode. Both zero
            // and URL mode fall through to the tappable orange link.
            if (!isZeroPoint && !isUrl) {
                Text(
                    text = desc,
                    maxLines = 1,
                    style = TextStyle(
                        color = grayFF757575,
                        fontSize = 12.sp,
                    ),
                )
            } else {
                // The AnnotatedString wraps the whole noPointDesc in an underline span, while the
                // TextStyle supplies the orange 12sp color and size.
                Text(
                    modifier = Modifier.clickable {
                        onClick.invoke(false)
                    },
                    text = AnnotatedString.Builder().run {
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline,
                            )
                        ) {
                            append(noPointDesc)
                        }
                        toAnnotatedString()
                    },
                    maxLines = 1,
                    style = TextStyle(
                        color = orangeFFFF6C00,
                        fontSize = 12.sp,
                    ),
                )
            }
        }
    }
}

/**
 * A sibling of PointView for small counts. It has no zero check: the optional link line appears
 * whenever descRes is a nonzero resource id, regardless of count. It uses the same true/false tap
 * reporting as PointView.
 */
@Composable
fun CouponView(
    modifier: Modifier = Modifier,
    icon: Int,
    title: Int,
    descRes: Int = 0,
    count: Int,
    onClick: (isPoint: Boolean) -> Unit = {},
) {
    // heightIn comes before padding, so the 48dp minimum includes the 8dp horizontal padding area
    // and the clickable surface spans the padded row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = 8.dp)
            .clickable {
                onClick.invoke(true)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .size(20.dp),
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 4.5.dp)
                .align(Alignment.CenterVertically)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = title),
                    maxLines = 1,
                    style = TextStyle(
                        color = blackFF1E1E1E,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )

                // The count text is derived as follows: negative values show nothing, values above
                // 99 show 99+, and 0 through 99 show the number as-is. For example, 100 shows 99+,
                // 0 shows 0, and -1 shows an empty string.
                Text(
                    text = when {
                        count < 0 -> ""
                        count > 99 -> "99+"
                        else -> "$count"
                    },// max 99
                    maxLines = 1,
                    style = TextStyle(
                        color = blackFF1E1E1E,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )

                Spacer(modifier = Modifier.width(2.dp))
                Icon(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 2.dp),
                    painter = painterResource(id = R.drawable.icon_point_arrow),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            // descRes defaults to 0, so callers that omit it get no spacer or link line, and no
            // path reports onClick(false).
            if (descRes != 0) {
                Spacer(modifier = Modifier.height(2.dp))
                // stringResource is called inside the builder lambda. That is allowed because run
                // and withStyle are inline, so the call stays in this composable's scope.
                Text(
                    modifier = Modifier.clickable {
                        onClick.invoke(false)
                    },
                    text = AnnotatedString.Builder().run {
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline,
                            )
                        ) {
                            append(stringResource(id = descRes))
                        }
                        toAnnotatedString()
                    },
                    maxLines = 1,
                    style = TextStyle(
                        color = orangeFFFF6C00,
                        fontSize = 12.sp,
                    ),
                )
            }
        }
    }
}

/**
 * Exercises PointView's three display branches: a balance over the cap, a zero balance that shows
 * the link, and URL mode with a nonzero balance that still shows the link.
 */
@Preview
@Composable
fun PointViewPreview() {
    Column {
        PointView(
            icon = R.drawable.icon_orange_speaker,
            title = R.string.assets_welfare_points,
            desc = stringResource(id = R.string.assets_welfare_points_desc),
            noPointDesc = stringResource(id = R.string.assets_welfare_points_no_amount_desc),
            point = 100000
        )

        PointView(
            icon = R.drawable.icon_orange_speaker,
            title = R.string.assets_welfare_points,
            desc = stringResource(id = R.string.assets_welfare_points_desc),
            noPointDesc = stringResource(id = R.string.assets_welfare_points_no_amount_desc),
            point = 0
        )

        PointView(
            icon = R.drawable.icon_assets_travel,
            title = R.string.assets_travel_points,
            desc = stringResource(id = R.string.assets_travel_points_desc),
            noPointDesc = "詳見企業規則",
            isUrl = true,
            point = 100000
        )
    }
}

/**
 * Exercises CouponView's count mapping with 100, 0 and -1. All three keep the link line because
 * each passes a nonzero descRes.
 */
@Preview
@Composable
fun CouponViewPreview() {
    Column {
        CouponView(
            icon = R.drawable.icon_assets_coupon,
            title = R.string.assets_coupon,
            descRes = R.string.assets_coupon_no_amount_desc,
            count = 100
        )

        CouponView(
            icon = R.drawable.icon_assets_coupon,
            title = R.string.assets_coupon,
            descRes = R.string.assets_coupon_no_amount_desc,
            count = 0
        )

        CouponView(
            icon = R.drawable.icon_assets_coupon,
            title = R.string.assets_coupon,
            descRes = R.string.assets_coupon_no_amount_desc,
            count = -1
        )
    }
}

/**
 * Renders the loaded card from MemberAssetsData.getFakeData().
 */
@Preview
@Composable
fun MemberAssetsPreview() {
    MemberAssetsView(memberAssetsData = MemberAssetsData.getFakeData())
}

/**
 * Renders the card from MemberAssetsData.getFakeDataNoPoint().
 */
@Preview
@Composable
fun MemberAssetsPreview1() {
    MemberAssetsView(memberAssetsData = MemberAssetsData.getFakeDataNoPoint())
}

/**
 * Hides the travel row, so the welfare row alone fills the left column through its weight.
 */
@Preview
@Composable
fun MemberAssetsPreview2() {
    MemberAssetsView(
        memberAssetsData = MemberAssetsData.getFakeData().copy(
            isShowTravelPoint = false,
            travelPoints = 0
        )
    )
}

/**
 * Sets isError on otherwise normal data to show that the error view replaces the whole card.
 */
@Preview
@Composable
fun MemberAssetsErrorPreview() {
    MemberAssetsView(memberAssetsData = MemberAssetsData.getFakeData().copy(isError = true))
}
