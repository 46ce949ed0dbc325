/*
 * Present request kinds; value returns the constant's name as a string.
 */
package com.torlanix.data.model.brivanor.presentvalidation


enum class RequestPresentType {
    OpenCard;
    val value: String get() = name
}
