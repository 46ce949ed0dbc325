/*
 * Loads a promotion by the id in the route's argument and adds one inflated row per gift to the
 * container. Missing extras are read as an empty bundle. A failed load is logged and treated as no
 * detail, which leaves the page without rows.
 */
package com.torlanix.module.promotion.ui.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.promotion.resources.IdResources
import app.promotion.resources.LayoutResources
import com.torlanix.base.router.args.PromotionGiftCatalogArg
import kotlinx.coroutines.launch
import logging.ErrorLogger
import sydaza.callbacks.SydaZaRepository

/** The gifts of a free-gift promotion (the route's [PromotionGiftCatalogArg]), one row each; the shop's message when it has none. */
class PromotionGiftCatalogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.promotion_engine_detail_gift_view)
        val arg = PromotionGiftCatalogArg.fromBundle(intent.extras ?: Bundle())
        val gifts = findViewById<LinearLayout>(IdResources.gift_promotion_list_container)!!
        lifecycleScope.launch {
            val detail = try {
                SydaZaRepository().getDetail(arg.promotionId.toLong())
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                null
            }
            // The section title takes the message only when there is no detail. A failed load
            // leaves the title as it was.
            if (detail?.data == null) detail?.message?.let { findViewById<TextView>(IdResources.gift_promotion_section_title)!!.text = it }
            detail?.data?.giftList.orEmpty().forEach { gift ->
                LayoutInflater.from(this@PromotionGiftCatalogActivity).inflate(LayoutResources.promotion_engine_detail_gift_item, gifts, false).also {
                    it.findViewById<TextView>(IdResources.gift_promotion_title)!!.text = gift.title
                    gifts.addView(it)
                }
            }
        }
    }
}
