/*
 * Brand groups; the empty companion can receive companion extension functions.
 */
package com.torlanix.base.config

enum class BrandGroupType {
    NONE,
    COSMED,
    FAMILY;

    companion object
}
