/*
 * Wraps a nullable keyword list and always hands callers a non-null list.
 */
package com.meldaro.payeasystore.data.datasource.store

/**
 * 店铺热门关键词响应
 */
data class StoreHotKeywordsResponse(
    /**
     * 关键词列表
     */
    val hotKeywords: List<String>?
) {
    /**
     * 转换为字符串列表
     */
    fun toStringList(): List<String> {
        // A missing list yields an empty list.
        return hotKeywords ?: emptyList()
    }
}
