/*
 * Binds a product's brands into one text view and makes each brand name a clickable span. Every
 * span of one bind shares a single BrandClickHandler, and BrandClickAction ties that handler to
 * its brand.
 */
package product.firstscreen.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import elements.BrandSectionElement
import productinfo.BrandItem

/**
 * The product's brands, each a link that opens the brand's products (BrandClickHandler).
 */
internal class CartTarget(itemView: View) : ItemViewHolder<BrandSectionElement>(itemView) {
    private val brands: TextView = itemView.requireViewById(com.torlanix.R.id.product_brand_tags)

    override fun bind(element: BrandSectionElement) {
        val onBrandClick = BrandClickHandler(this, element)
        val text = SpannableStringBuilder()
        // Items that are not BrandItem are skipped. Names are separated by two spaces, so "A" and
        // "B" give "A  B" with spans at 0–1 and 3–4.
        element.items.filterIsInstance<BrandItem>().forEach { brand ->
            if (text.isNotEmpty()) text.append("  ")
            val start = text.length
            text.append(brand.name)
            text.setSpan(ClickableSpanWithColor(BrandClickAction(onBrandClick, brand), this), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        brands.text = text
        // Without LinkMovementMethod, taps would not reach the spans.
        brands.movementMethod = LinkMovementMethod.getInstance()
    }
}
