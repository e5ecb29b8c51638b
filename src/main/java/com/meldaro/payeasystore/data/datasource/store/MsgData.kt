/*
 * Holds one message: its number, author fields, a deletion flag, date and text, all as strings.
 */
package com.meldaro.payeasystore.data.datasource.store

data class MsgData(
    val msgNum: String,
    val memNum: String,
    val memImgPath: String,
    val nickname: String,
    val isCanDelete: String,
    val createDate: String,
    val msgContent: String
)
