/*
 * Names the element kinds and maps a type string to one of them.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

enum class XLeafElementBook {
    Box,
    Button,
    Link,
    Column,
    Row,
    Grid,
    MeshArea;

    companion object {
        /**
         * Matches entry names ignoring case; a null or unknown type gives null.
         */
        fun from(type: String?): XLeafElementBook? =
            entries.find { it.name.equals(type, true) }
    }

}
