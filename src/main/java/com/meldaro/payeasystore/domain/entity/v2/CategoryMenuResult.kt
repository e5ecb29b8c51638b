/*
 * Wraps a list of category menus with an error flag. The companion offers a ten-item placeholder
 * result and an empty result marked as an error.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class CategoryMenuResult(
    val isError: Boolean = false,
    val itemList: List<CategoryMenu>,
) {

    companion object {

        val fakeData: CategoryMenuResult
            get() {
                // Each read rebuilds this list; indexes 0 through 9 give titles title 1 to title
                // 10.
                val list: ArrayList<CategoryMenu> = arrayListOf()
                for (index in 0 until 10) {
                    list.add(CategoryMenu.getFakeData(index))
                }
                return CategoryMenuResult(false, list)
            }

        val errorData: CategoryMenuResult
            get() = CategoryMenuResult(true, listOf())

    }

}
