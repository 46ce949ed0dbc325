/*
 * Icon style of a sale page group's switcher; SalePageGroup defaults to Circle.
 */
package com.torlanix.data.model.salepagegroup


enum class SalePageGroupIconStyle {
    Circle, Square
}
