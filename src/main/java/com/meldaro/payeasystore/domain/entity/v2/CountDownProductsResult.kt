/*
 * Carries a countdown section's result: its product groups, a view-all link and an isError flag.
 * The companion supplies either sample data with three groups or an empty error result.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class CountDownProductsResult(
    val isError: Boolean = false,
    val viewAllType : LinkType,
    val viewAllUrl : String,
    val groupList: List<CountDownProductsGroup>
){
    companion object{
        fun getFakeData() : CountDownProductsResult{
            // Indices 0 to 2 are passed to CountDownProductsGroup.getFakeData, one per group.
            val groupCount = 3
            return CountDownProductsResult(
                viewAllType = LinkType.InternalLink,
                viewAllUrl = "fakeViewAllUrl",
                groupList = List(groupCount) { index -> CountDownProductsGroup.getFakeData(index) },
            )
        }

        /**
         * The error result sets isError to true, has an empty group list, uses LinkType.None and
         * has an empty view-all URL.
         */
        fun getErrorData() : CountDownProductsResult{
            return CountDownProductsResult(
                isError = true,
                viewAllType = LinkType.None,
                viewAllUrl = "",
                groupList = listOf()
            )
        }
    }
}
