package com.meldaro.payeasystore.data.datasource.store

/**
 * 获取店铺主图响应
 */
data class StoreImgPath(
    val storeImgPath: String? // 店铺主图
)
