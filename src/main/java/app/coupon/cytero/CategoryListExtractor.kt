/*
 * Turns a category API reply into a category list, returning an empty list unless the reply
 * carries the API0001 return code and a non-null category list.
 */
package app.coupon.cytero

import app.api.ApiErrorCode
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cytero.CyteRoProductCategoryReturnCode

object CategoryListExtractor :
        Function1<CyteRoProductCategoryReturnCode?, List<Category>> {
    override fun invoke(ret: CyteRoProductCategoryReturnCode?): List<Category> {
        return if (ApiErrorCode.API0001.toString() != ret?.returnCode || ret.categoryList == null) {
            emptyList()
        } else ret.categoryList
    }
}
