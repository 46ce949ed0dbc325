package app.ui.ixrorix

import model.PagingInfo

/**
 * Board rows plus paging info; the list defaults to empty.
 */
data class IxroRixHolderData(
    val ixroRixList: List<CyleTixRow> = ArrayList(),
    var paging: PagingInfo? = null,
)
