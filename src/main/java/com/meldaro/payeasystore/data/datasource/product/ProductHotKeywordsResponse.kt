/*
 * Maps the hotKeywords JSON array through Gson; toStringList turns a missing or null array into an
 * empty list and returns any other list unchanged.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.google.gson.annotations.SerializedName

data class ProductHotKeywordsResponse(
  @SerializedName(value = "hotKeywords")
  val hotKeywords: List<String>?
) {

  /**
   * To string 列表
   * ```
   *  1.如果[hotKeywords]是null,回傳空陣列
   *  2.else 將[hotKeywords]回傳
   * ```
   *
   * @return [List]<[String]>
   */
  fun toStringList() = hotKeywords ?: emptyList()
}
