/*
 * Stock states with integer codes: 0 is out of stock, 1 is restock.
 */
package com.torlanix.base.config

enum class StockStatus(val value: Int) {
    OUT_OF_STOCK(0),
    RESTOCK(1);

    companion object
}
