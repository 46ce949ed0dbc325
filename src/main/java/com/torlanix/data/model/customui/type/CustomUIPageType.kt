/*
 * Enum of three custom UI page kinds: Header, Footer and FrequentlyUsed.
 */
package com.torlanix.data.model.customui.type


enum class CustomUIPageType {
    Header, Footer, FrequentlyUsed
}
