/*
 * Builds the row's views once, in code, inside the given LinearLayout: a title text above a
 * two-column grid. Each bind sets the title from the module and rebuilds every card in the grid.
 * Because of this, a reused holder can be rebound to another module without showing its earlier
 * cards.
 */
package app.cms.viewholder

import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.cms.CmsAdapter
import app.cms.model.ProductModuleData
import app.listener.ClickDispatcher
import app.productcard.ProductCardView
import cms.CmsType
import productcard.CardDisplayConfig
import salepage.SalePageData

/**
 * A CMS product module: its title (unless hidden) and its product cards two a row; a tapped card goes to
 * [clickListener] (see ClickDispatcher) with the card's product and place.
 */
class ProductCardGridHolder(
    itemView: LinearLayout,
    val clickListener: CmsAdapter.OnCmsProductClickListener,
    val cmsType: CmsType,
) : CmsBaseViewHolder(itemView) {
    private val titleView = TextView(itemView.context)
    private val grid = GridLayout(itemView.context).apply { columnCount = 2 }

    init {
        itemView.orientation = LinearLayout.VERTICAL
        itemView.addView(titleView)
        itemView.addView(grid)
    }

    override fun bind(data: Any) {
        val module = data as ProductModuleData
        titleView.text = module.title.title
        titleView.visibility = if (module.title.isTurnOn && !module.title.isHide) View.VISIBLE else View.GONE
        // Holders are reused, so the grid is cleared first; without this, the previous module's
        // cards would stay in front of the new ones.
        grid.removeAllViews()
        module.product.forEachIndexed { position, product ->
            val card = ProductCardView(itemView.context, cmsType)
            card.bind(product, CardDisplayConfig(imageRatio = module.productCardEdge))
            card.setOnClickListener(ClickDispatcher(1, this, SalePageData(product, position)))
            // A width of 0 with column weight 1 makes the two columns share each grid row's width
            // equally.
            grid.addView(card, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 })
        }
    }
}
