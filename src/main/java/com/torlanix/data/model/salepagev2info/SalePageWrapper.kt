package com.torlanix.data.model.salepagev2info

import com.torlanix.data.model.salepage.SalePageRealTimeData

/** A sale page's v2 info together with its real-time data; [EMPTY] stands for a missing or failed page. */
class SalePageWrapper @JvmOverloads constructor(
    val salePageInfo: Data,
    val realTimeData: SalePageRealTimeData = SalePageRealTimeData.EMPTY,
) {
    constructor(info: SalePageV2Info) : this(info.data ?: Data())

    val salePageId get() = salePageInfo.salePageId
    val id get() = salePageInfo.salePageId
    val code get() = salePageInfo.code
    val title get() = salePageInfo.title
    val salePageKindDef get() = salePageInfo.salePageKindDef
    val statusDef get() = salePageInfo.statusDef
    val soldOutActionType get() = salePageInfo.soldOutActionType
    val price get() = salePageInfo.price
    val suggestPrice get() = salePageInfo.suggestPrice
    val skuPropertySetList get() = salePageInfo.skuPropertySetList
    val mainImageList get() = salePageInfo.imageList
    val imageList get() = salePageInfo.imageList
    val majorList get() = salePageInfo.majorList
    val isShareToBuy get() = salePageInfo.isShareToBuy
    val isSalePageBundle get() = salePageInfo.isSalePageBundle
    val isPointsPayProduct get() = salePageInfo.isPointsPayProduct
    val shopCategoryId get() = salePageInfo.shopCategoryId
    val shopCategoryText get() = salePageInfo.shopCategoryText
    val payProfileTypeList get() = salePageInfo.payProfileTypeList
    val freeShippingTag get() = salePageInfo.freeShippingTag
    val isSoldOut get() = realTimeData.isSoldOut

    fun hasSKU(): Boolean = salePageInfo.hasSKU

    fun getSKUPropertySetList() = salePageInfo.skuPropertySetList

    companion object {
        @JvmField val EMPTY = SalePageWrapper(Data())
    }
}
