/*
 * Kind of a shop's customer service contact, read from its Type field.
 */
package com.torlanix.data.model.shopintroduction


enum class CustomServiceType {
    Phone, Email
}
