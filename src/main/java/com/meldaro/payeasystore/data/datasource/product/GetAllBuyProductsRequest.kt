/*
 * Request body carrying source, member, company, employee and device identifiers, all of them
 * non-null.
 */
package com.meldaro.payeasystore.data.datasource.product

data class GetAllBuyProductsRequest(

    // 來源
    val source: String,

    // 會員編號
    val memNum: String,

    // 公司行號
    val comNum: String,

    // 員工編號
    val empNum: String,

    // 裝置代碼
    val deviceToken: String

)
