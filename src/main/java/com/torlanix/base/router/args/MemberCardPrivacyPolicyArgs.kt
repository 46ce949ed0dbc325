package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the member card privacy policy screen. */
data class MemberCardPrivacyPolicyArgs(val policyDescription: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { MemberCardPrivacyPolicyArgs(getString("policyDescription").orEmpty()) }
    }
}
