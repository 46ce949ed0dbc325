/*
 * Maps back-in-stock status strings to constants, with NO_RESTOCK as the fallback for values it
 * does not recognise.
 */
package com.torlanix.base.config

enum class BackInStockStatus(val value: String) {
    OUT_OF_STOCK("OutOfStock"),
    NO_RESTOCK("NoRestock"),
    RESTOCK("Restock"),
    BACK_IN_STOCK_ALERT("BackInStockAlert");

    companion object {
        @JvmStatic
        fun from(value: String?) = findByValue(value)

        @JvmStatic
        fun findByValue(value: String?) =
            BackInStockStatus.values().firstOrNull {
                // The comparison ignores case, so "restock" gives RESTOCK; null or unmatched input
                // falls to NO_RESTOCK.
                it.value.equals(value, true)
            } ?: NO_RESTOCK
    }
}
