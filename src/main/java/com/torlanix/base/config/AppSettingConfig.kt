/*
 * Exposes app feature flags and a part-number field definition as PreferenceProperty delegates
 * over one private SharedPreferences file. Every flag defaults to false and the definition to an
 * empty string. Only the part-number search flag and its field definition are var, so those two
 * are the only ones this class can assign.
 */
package com.torlanix.base.config

import android.content.Context
import android.content.SharedPreferences
import preference.PreferenceProperty

class AppSettingConfig(private val appContext: Context) {

    /**
     * The file is opened through a lazy, but each delegate below receives prefs while the instance
     * is being built, so the file is resolved at construction.
     */
    private val prefsLazy = lazy {
        appContext.getSharedPreferences(
            "com.torlanix.appsetting.key", Context.MODE_PRIVATE
        )
    }

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    val isEnableBackInStockAlert: Boolean by PreferenceProperty(
        prefs, "com.torlanix.appsetting.isenablebackinstock.key", false
    )

    val isEnabledMultiLayerCategory: Boolean by PreferenceProperty(
        prefs, "com.torlanix.appsetting.isEnabledMultiLayerCategory", false
    )

    val isEnableCmsInlineModuleType: Boolean by PreferenceProperty(
        prefs, "com.torlanix.appsetting.enablecmsinlinemoduletype.key", false
    )

    val isEnableStampPoint: Boolean by PreferenceProperty(
        prefs, "com.torlanix.appsetting.stamp.point.enable", false
    )

    val isAlwaysUpdateBarCode: Boolean by PreferenceProperty(
        prefs, "com.torlanix.appsetting.is.always.update.member.barcode.enable", false
    )

    val isHiddenSelriNor: Boolean by PreferenceProperty(
        prefs, "com.torlanix.appsetting.is.hidden.member.barcode", false
    )

    /**
     * Written together with partNumberFieldDefinition, which holds the field definition used by
     * part-number search.
     */
    var isEnablePartNumberSearch: Boolean by PreferenceProperty(
        prefs, "com.torlanix.appsetting.is.part.number.search", false
    )

    var partNumberFieldDefinition: String by PreferenceProperty(
        prefs, "com.torlanix.appsetting.part.number.search.field.definition", ""
    )

    val isShowStoreCreditInfo: Boolean by PreferenceProperty(
        prefs, "com.torlanix.appsetting.is.store.credit", false
    )
}
