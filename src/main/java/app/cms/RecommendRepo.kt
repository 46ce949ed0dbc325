/*
 * Fetches recommended products from the recommender chosen by source type, labelling the request
 * with a module key and page title taken from string resources. A missing recommender or a null
 * result gives an empty FilterOptions, so the caller never gets null.
 */
package app.cms

import android.content.Context
import base.R
import com.torlanix.data.model.cms.CmsModuleEnum
import cms.CmsType
import recommendsource.RecommendSourceType as SourceType
import app.filter.FilterOptions

class RecommendRepo(private val context: Context) {

    suspend fun getRecommendProducts(
            pageType: CmsType,
            cmsModuleEnum: CmsModuleEnum,
            sourceType: SourceType,
            categoryId: String?,
            overrideLimit: Int?
    ) : FilterOptions {
        val recommender = SourceType.getRecommender(sourceType, context)
            ?: return FilterOptions()

        // Modules other than ProductA, ProductB and ProductC send an empty key.
        val cmsModuleKey = when (cmsModuleEnum) {
            CmsModuleEnum.ProductA -> context.getString(R.string.fa_cms_product_a)
            CmsModuleEnum.ProductB -> context.getString(R.string.fa_cms_product_b)
            CmsModuleEnum.ProductC -> context.getString(R.string.fa_cms_product_c)
            else -> ""
        }

        val currentPageTitle = when (pageType) {
            CmsType.MainPage -> context.getString(R.string.fa_home)
            CmsType.HiddenPage -> context.getString(R.string.fa_hidden_page)
            CmsType.CustomPage -> context.getString(R.string.fa_custom_page)
        }

        return recommender.getProducts(cmsModuleKey, currentPageTitle, categoryId, overrideLimit)
            ?: FilterOptions()
    }

    /**
     * True only when the stored Jooii flag is on, the source is Jooii and modeId is "p2i".
     */
    fun isJooiiEnabled(sourceType: SourceType, modeId: String): Boolean =
        RecommendSettings(context).isJooiiActive && sourceType == SourceType.Jooii && modeId == "p2i"
}
