package com.torlanix.productfilter

import searchfilter.SearchFilterInfo

/** Where a product filter page that was given no filter info takes it from: the screen holding it. */
interface ProductFilterHost {
    fun productFilterInfo(): SearchFilterInfo
}
