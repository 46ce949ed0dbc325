package salepageinfo

import com.torlanix.data.bffmodel.salepage.RelatedCategory

/** The shop categories a sale page is listed in: its major one and its mirrored ones. */
class RelatedCategoryData(
    val salePageId: Int?,
    val relatedCategory: RelatedCategory?,
    val relatedCategories: List<RelatedCategory>,
)
