/*
 * Register type read into RefereeInsert.Data.registerType: None, Guid or Manual.
 */
package com.torlanix.data.model.referee


enum class RefereeRegisterType {
    None, Guid, Manual
}
