/*
 * Loads one free-gift promotion by the id in its intent and fills the title, the rules text and
 * the gift-catalogue button from it. The load runs in the activity's lifecycle scope. Both a
 * successful and a failed call end in show, and the progress bar is hidden after either.
 */
package com.torlanix.module.promotion.ui.v1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.promotion.resources.IdResources
import app.promotion.resources.LayoutResources
import app.router.generated.PromotionGiftCatalogRoute
import com.torlanix.base.router.args.PromotionGiftCatalogArg
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.nineyirouter.Router
import kotlinx.coroutines.launch
import logging.ErrorLogger
import sydaza.callbacks.SydaZaRepository

/**
 * A free-gift promotion: its title and rules, and a button to the catalogue of the gifts it gives.
 * Shows the shop's message when it has no such promotion; the close button ends the page.
 */
class PromoteFreeGiftDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.promote_freegift_deatil_layout)
        findViewById<View>(IdResources.promote_freegift_close)!!.setOnClickListener { finish() }
        // An intent without the extra still loads, asking for promotion 0.
        val promotionId = intent.getLongExtra(EXTRA_PROMOTION_ID, 0)
        lifecycleScope.launch {
            try {
                val detail = SydaZaRepository().getDetail(promotionId)
                show(detail?.data, detail?.message)
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                // A failure passes neither detail nor message, so the title is set to empty text.
                show(null, null)
            }
            findViewById<View>(IdResources.promote_freegift_detail_progressbar)!!.visibility = View.GONE
        }
    }

    private fun show(detail: PromotionEngineDetailData?, message: String?) {
        findViewById<TextView>(IdResources.promote_freegift_detail_title)!!.text = detail?.title ?: message
        val gifts = findViewById<LinearLayout>(IdResources.promote_freegift_detail_desc_layout)!!
        // Without a detail only the title is set, and the rules and the gift button stay as the
        // layout has them.
        if (detail == null) return
        gifts.addView(TextView(this).apply { text = detail.description })
        // The gifts themselves are listed on the gift catalogue.
        findViewById<View>(IdResources.promotion_detail_gift_info_view)!!.apply {
            // The button shows only when the promotion lists at least one gift. The route is given
            // just the promotion id, narrowed to Int.
            visibility = if (detail.giftList.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                Router.build(PromotionGiftCatalogRoute.key, PromotionGiftCatalogArg(detail.promotionId!!.toInt()).toBundle()).navigate(context, null)
            }
        }
    }

    companion object {
        const val EXTRA_PROMOTION_ID = "promotionId"

        /**
         * Static for Java callers; PromoteTabFragment uses it for free-gift promotions.
         */
        @JvmStatic
        fun intent(context: Context, promotionId: Long): Intent =
            Intent(context, PromoteFreeGiftDetailActivity::class.java).putExtra(EXTRA_PROMOTION_ID, promotionId)
    }
}
