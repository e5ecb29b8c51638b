/*
 * Turns a possibly null keyword list into a non-null suggestion list, which is empty when the
 * field is absent.
 */
package com.meldaro.payeasystore.data.datasource.product

// 获取商品搜索关键词响应数据类
data class GetProductSearchKeywordsResponse(
    val searchKeywords: List<String>?
) {
    /**
     * 将 API 响应转换为关键词列表
     */
    fun toSuggestList(): List<String> {
        return searchKeywords ?: emptyList()
    }
}
