package com.torlanix.invitecode.detail

import android.os.Bundle
import com.torlanix.module.promotion.ui.v3.SydaZaFragment

/**
 * An invite code's detail: the page of the promotion engine that the code takes part in, named by
 * the [ARG_PROMOTION_ENGINE_ID] argument.
 */
class InviteCodeDetailFragment : SydaZaFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { it.putLong(ARG_PROMOTION_ID, it.getLong(ARG_PROMOTION_ENGINE_ID)) }
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val ARG_PROMOTION_ENGINE_ID = "com.torlanix.invitecode.detail.InviteCodeDetailFragment.PromotionEngineId"
    }
}
