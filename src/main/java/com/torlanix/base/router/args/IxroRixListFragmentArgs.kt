package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the IxroRix list page: the list title, if any. */
data class IxroRixListFragmentArgs(val title: String?) {
    fun toBundle() = Bundle().apply { putString("title", title) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { IxroRixListFragmentArgs(getString("title")) }
    }
}
