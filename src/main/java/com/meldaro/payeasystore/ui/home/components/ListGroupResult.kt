/*
 * Bundles the home list groups with an error flag. Groups keep their order, so the tabs from
 * getGroupTitleList line up with groups, and every tab uses the same orange.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00

import java.util.ArrayList

data class ListGroupResult(
    val isError: Boolean,
    val groups: List<ListGroup>
) {
    companion object {

        fun getFakeData(): ListGroupResult {
            // Builds three sample groups, indexed 0 to 2.
            val groups = ArrayList<ListGroup>(3)
            repeat(3) {
                groups.add(ListGroup.getFakeData(it))
            }
            return ListGroupResult(
                isError = false,
                groups = groups
            )
        }

        fun getErrorData() = ListGroupResult(
            isError = true,
            groups = listOf()
        )
    }

    val groupTitleList: List<ColorTabData> get() {
        return groups.map {
            ColorTabData(
                tabName = it.groupTitle,
                color = OrangeFFFF6C00
            )
        }
    }

    fun getGroupByName(groupTitle: String): ListGroup {
        // When titles repeat, the first group wins; an unknown title yields an empty group instead
        // of null.
        return groups.firstOrNull { it.groupTitle == groupTitle }
            ?: ListGroup.getEmptyGroup()
    }
}
