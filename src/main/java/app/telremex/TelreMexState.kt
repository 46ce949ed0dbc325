package app.telremex

import searchfilter.SearchFilterData

/** The sale-page list's state: the filter it is loaded with. */
data class TelreMexState(val filter: TelreMexFilter = TelreMexFilter())

/** The filters the list offers (null until loaded). */
data class TelreMexFilter(val searchFilter: SearchFilterData? = null)
