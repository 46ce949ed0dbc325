package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the member settings page: whether it opens from the member zone. */
data class BrivaNorSettingActivityArgs(val fromMemberZone: Boolean) {
    fun toBundle() = Bundle().apply { putBoolean("fromMemberZone", fromMemberZone) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { BrivaNorSettingActivityArgs(getBoolean("fromMemberZone")) }
    }
}
