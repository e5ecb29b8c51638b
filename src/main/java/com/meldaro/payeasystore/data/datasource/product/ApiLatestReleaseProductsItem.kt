/*
 * Turns a latest-release product item from the API, whose fields are all nullable strings, into
 * the domain LatestReleaseProductsItem. Text falls back to "", itemType and linkType go through
 * fromType, and the show flags become booleans.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem
import com.meldaro.payeasystore.domain.entity.v2.types.ItemType
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**最新上市商品item
 * 接口返回的字段均为可空字符串，转换为领域对象时空值替换为""，标识字段以"1"表示true
 */
data class ApiLatestReleaseProductsItem(
    val itemType:String?,//商品项展示形式
    val imgUrl:String?,//商品列表图片
    val originalPrice:String?,//商品原价
    val sellPrice:String?,//商品零售价
    val pidNum:String?,//商品编码
    val pidName:String?,//商品名称
    val actNum:String?,//活动编号
    val actName:String?,//活动id名称
    val actPriceText:String?,//活动id价格文案
    val promotionTitle:String?,//商品促销标签名称
    val promotionText:String?,// 商品促销标签文案
    val linkType:String?,//链接类型
    val linkUrl:String?,//链接地址
    val welfareLogoShow:String?,//是否是福利（1：福利）
    val saleEndLogoShow:String?,//是否售罄（1：售罄）
    val specialOfferLogoShow:String?,//是否特价（1：特价）
    val specialOfferLabelPath:String?,//标签图片地址
    val wineLogoShow:String?,//是否显示酒水标识（1：是）
    val have18Product:String?//是否有18+商品（1：是）

){

    /**
     * Flags use == against "1", so only exactly "1" gives true, while null, "0" or "true" give
     * false; for example saleEndLogoShow "1" gives true and null gives false.
     */
    fun toLatestReleaseProductsItem(): LatestReleaseProductsItem{
        // Arguments are positional, so their order must keep matching the
        // LatestReleaseProductsItem constructor, because two swapped strings would still compile.
        return LatestReleaseProductsItem(
            ItemType.fromType(itemType?:""),
            imgUrl?:"",
            originalPrice?:"",
            sellPrice?:"",
            pidNum?:"",
            pidName?:"",
            actNum?:"",
            actName?:"",
            actPriceText?:"",
            promotionTitle?:"",
            promotionText?:"",
            LinkType.fromType(linkType?:""),
            linkUrl?:"",
            welfareLogoShow=="1",
            saleEndLogoShow=="1",
            specialOfferLogoShow=="1",
            specialOfferLabelPath?:"",
            wineLogoShow =="1",
            have18Product=="1")
    }

}
