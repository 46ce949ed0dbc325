package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the member card manager: whether a card is bound. */
data class MemberCardManagerActivityArgs(val boolean: Boolean) {
    fun toBundle() = Bundle().apply { putBoolean("boolean", boolean) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { MemberCardManagerActivityArgs(getBoolean("boolean")) }
    }
}
