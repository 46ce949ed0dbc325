package com.torlanix.brivanor.v2

import com.torlanix.data.model.brivanor.RegistrationSettingMember

/** Reads the shop's member registration setting: whether the cart should ask a member to complete it. */
object RegistrationSettingUtil {
    @JvmStatic
    fun isRegistrationEnabled(member: RegistrationSettingMember?) = member?.isEnabled == true

    @JvmStatic
    fun needsProfileInfo(member: RegistrationSettingMember?) = member?.isProfileInfoMissing == true

    @JvmStatic
    fun needsExtraInfo(member: RegistrationSettingMember?) = member?.isExtraInfoMissing == true

    @JvmStatic
    fun canPromptInShoppingCart(member: RegistrationSettingMember?) = member?.isPromptInShoppingCart == true
}
