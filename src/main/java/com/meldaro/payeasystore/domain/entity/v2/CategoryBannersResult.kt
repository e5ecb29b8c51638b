/*
 * Holds a list of category banners with an error flag. The companion builds either a twelve-item
 * placeholder result or an empty result flagged as an error.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class CategoryBannersResult(
    val isError: Boolean = false,
    val itemList: List<CategoryBanner>,
) {

    companion object {

        /**
         * Each read runs this getter again and builds a new list from CategoryBanner.getFakeDate
         * for indexes 0 to 11.
         */
        val fakeData: CategoryBannersResult
            get() {
                val list: ArrayList<CategoryBanner> = arrayListOf()
                for (index in 0 until 12) {
                    list.add(CategoryBanner.getFakeDate(index))
                }
                return CategoryBannersResult(false, list)
            }

        val errorData: CategoryBannersResult
            get() = CategoryBannersResult(true, listOf())
    }

}
