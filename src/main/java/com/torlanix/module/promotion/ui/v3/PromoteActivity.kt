/*
 * Hosts the promotion-engine fragment, passing the intent's extras as its arguments. The promotion
 * id put in by intent therefore reaches the fragment under the same key.
 */
package com.torlanix.module.promotion.ui.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.promotion.resources.IdResources
import app.promotion.resources.LayoutResources

/** The promotion-engine page: shows [SydaZaFragment] for the promotion that the intent's extras name. */
class PromoteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.promote_activity)
        // On recreation the fragment manager restores the fragment itself, and replacing it here
        // would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(IdResources.content_frame, SydaZaFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun intent(context: Context, promotionId: Long): Intent =
            Intent(context, PromoteActivity::class.java).putExtra(SydaZaFragment.ARG_PROMOTION_ID, promotionId)
    }
}
