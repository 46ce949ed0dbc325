/*
 * Handles a click on a related brand. It first opens the brand sale page for that brand, then
 * sends a brand analytics event. The event carries the brand id and name, the sale-page label and
 * the brand section's title. Both steps use the item view's context.
 */
package product.firstscreen.viewholder

import analytics.AnalyticsTracker
import na.AppStrings
import productinfo.BrandItem
import com.torlanix.base.router.args.brands.BrandSalePageArg
import elements.BrandSectionElement
import tracking.TrackingItem

internal class BrandClickHandler(
    val viewHolder: CartTarget,
    val brandSection: BrandSectionElement
) : Function1<BrandItem, Unit> {
    override fun invoke(brand: BrandItem) {
        val brandSalePageRoute = app.router.generated.brandSalePageRoute(BrandSalePageArg(brand.id, null, null))
        brandSalePageRoute.open(viewHolder.itemView.context, null)

        val context = viewHolder.itemView.context
        val salePage = context.getString(AppStrings.fa_sale_page)
        AnalyticsTracker.getInstance().sendBrandEvent(
            context.getString(AppStrings.fa_salepage_related_brand),
            brand.id,
            brand.name,
            salePage,
            brandSection.title,
            TrackingItem.Brand(brand.id, brand.name).build()
        )
    }
}
