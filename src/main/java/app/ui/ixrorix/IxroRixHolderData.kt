/*
 * Carries one page of IxroRixData items along with the paging info that came with them.
 */
package app.ui.ixrorix

import ixrorix.IxroRixData
import model.PagingInfo

data class IxroRixHolderData(
    val ixroRixList: List<IxroRixData> = ArrayList(),
    var paging: PagingInfo? = null,
)
