/*
 * Three temperature kinds, with ordinals 0 (Normal) to 2 (Freezer).
 */
package com.torlanix.data.model.shoppingcart.v4


enum class TemperatureTypeDef {
    Normal, Refrigerator, Freezer
}
