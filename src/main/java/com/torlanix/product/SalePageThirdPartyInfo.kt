/*
 * Groups related works and smart tag info, which default to an empty list and null.
 */
package com.torlanix.product

import com.torlanix.data.model.salepage.SalePageSmartTagData
import ixrorix.IxroRixData

data class SalePageThirdPartyInfo(
    val ixroRixRelatedWorks: List<IxroRixData> = emptyList(),
    val smartTagInfo: SalePageSmartTagData? = null
)
