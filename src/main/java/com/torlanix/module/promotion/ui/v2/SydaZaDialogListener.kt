package com.torlanix.module.promotion.ui.v2

import android.content.DialogInterface

/** The basket's promotion can't be had: confirming the shop's message closes the page. */
class SydaZaDialogListener(private val handler: SydaZaFragment.BasketItemHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.fragment.activity?.finish()
    }
}
