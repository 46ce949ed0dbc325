package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the pay-later declaration page: the declaration it shows. */
data class PayLaterDeclarationFragmentArgs(val declaration: String) {
    fun toBundle() = Bundle().apply { putString("declaration", declaration) }
}
