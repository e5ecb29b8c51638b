package com.meldaro.payeasystore.data.datasource.product

/**
 * 產品熱門關鍵字要求
 *
 * @property source 訪問來源
 * @property deviceToken 設備標識符
 * @property memNum 會員編碼
 * @property comNum 公司代號
 *
 */
data class ProductHotKeywordsRequest(
  val source: String,

  val deviceToken: String,

  val memNum: String,

  val comNum: String,

  val empNum: String
)
