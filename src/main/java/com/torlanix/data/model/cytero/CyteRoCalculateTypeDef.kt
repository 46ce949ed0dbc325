/*
 * Single-constant enum whose only value is CyteRo.
 */
package com.torlanix.data.model.cytero


enum class CyteRoCalculateTypeDef {
    CyteRo
}
