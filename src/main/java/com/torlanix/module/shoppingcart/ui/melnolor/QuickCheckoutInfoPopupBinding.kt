/*
 * Wraps the inflated quick checkout popup layout and looks up every view it exposes once, at
 * construction, so the popup reads fields instead of searching the tree. The banner's message is
 * found inside the included banner view only.
 */
package com.torlanix.module.shoppingcart.ui.melnolor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.R

/** Views of the quick checkout order info popup (layout quick_checkout_info_popup). */
class QuickCheckoutInfoPopupBinding(val root: View) {
    /** The banner row under the order info. */
    class Banner(val root: View) {
        /**
         * Searched from the banner root passed in, not from the popup root.
         */
        val textMessage: TextView = root.requireViewById<TextView>(R.id.qc_popup_banner_message)
    }

    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so a layout missing
     * any of these views fails as soon as the binding is built.
     */
    val labelPrimary: TextView = root.requireViewById<TextView>(R.id.qc_popup_label_primary)
    val groupPrimary: View = root.requireViewById<View>(R.id.qc_popup_group_primary)
    val textSecondary: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_secondary)
    val textStatus: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_status)
    val groupTertiary: View = root.requireViewById<View>(R.id.qc_popup_group_tertiary)
    val textTertiary: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_tertiary)
    val textQuaternary: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_quaternary)
    val containerLinear: LinearLayout = root.requireViewById<LinearLayout>(R.id.qc_popup_container)
    val groupProgress: View = root.requireViewById<View>(R.id.qc_popup_group_progress)
    val textProgressValue: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_progress_value)
    val promotionDiscount: TextView = root.requireViewById<TextView>(R.id.qc_popup_promotion_discount)
    val textFooter1: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_footer1)
    val textFooter2: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_footer2)
    val textFooter3: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_footer3)
    val included = Banner(root.requireViewById<View>(R.id.qc_popup_banner))
    val textDetail: TextView = root.requireViewById<TextView>(R.id.qc_popup_text_detail)

    companion object {
        // The parent only supplies layout params here; the view is not attached, since the
        // fragment returns root for the framework to add.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): QuickCheckoutInfoPopupBinding =
            QuickCheckoutInfoPopupBinding(inflater.inflate(R.layout.quick_checkout_info_popup, parent, false))
    }
}
