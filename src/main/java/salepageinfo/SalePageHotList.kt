package salepageinfo

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import productcard.ProductCardEntity
import app.util.TextUtils2
import java.math.BigDecimal

/** The shop's hot sellers shown under a sale page: the list's title and its products as cards. */
class SalePageHotList(hotList: Android_salePage_extraQuery.HotList?) {
    val title: String = hotList?.title ?: ""
    val products: List<ProductCardEntity> = hotList?.data?.filterNotNull()?.map {
        ProductCardEntity(
            salePageId = it.salePageId ?: 0,
            title = it.title ?: "",
            multiplePicUrls = emptyList(),
            singlePicUrl = TextUtils2.toImageUrl(it.picUrl),
            price = BigDecimal.valueOf(it.price ?: 0.0),
            suggestPrice = BigDecimal.valueOf(it.suggestPrice ?: 0.0),
            isSoldOut = it.isSoldOut ?: false,
            isComingSoon = false,
        )
    } ?: emptyList()
}
