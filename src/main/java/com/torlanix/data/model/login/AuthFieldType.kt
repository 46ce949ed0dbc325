/*
 * Field types Gson matches by name; unlisted names read as null.
 */
package com.torlanix.data.model.login


enum class AuthFieldType {
    CellPhone, Email, IdNumber, Birthday, Unknown
}
