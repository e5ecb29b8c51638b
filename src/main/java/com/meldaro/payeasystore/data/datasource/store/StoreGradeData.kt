/*
 * Holds one store review exactly as delivered, with every scalar kept as a String, including
 * flags, scores, dates and counts.
 */
package com.meldaro.payeasystore.data.datasource.store

/**
 * Only the picture and reply lists are nullable, so callers must handle null as well as empty;
 * nothing here parses or validates values.
 */
data class StoreGradeData(
    val psgNum: String,
    val memImgPath: String, // 头像URL
    val nickname: String, // 用户名
    val isCanDelete: String, // 是否可删除
    val psgStatus: String,
    val psgStatusMsg: String,
    val psgScore: String, // 整体评分
    val psgScoreImgPath: String, // 星星图片地址
    val avgConsumeMsg: String, // 平均消费額
    val saveDate: String, // 评价日期/时间
    val content: String, // 评价内容
    val isPushGood: String, // 用户是否点过赞
    val totalGoodRows: String, // 好评数量
    val totalMsgRows: String,
    val picImgDatas: List<PicImgData>?, // 图片列表
    val msgDatas: List<MsgData>? // 店铺回复列表
)
