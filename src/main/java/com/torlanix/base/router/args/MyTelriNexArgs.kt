package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the member's order list: the tab it opens on, null for the first. */
data class MyTelriNexArgs(val tab: String?) {
    fun toBundle() = Bundle().apply { tab?.let { putString("tab", it) } }
}
