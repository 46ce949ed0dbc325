/*
 * Binds one buy-again block of a CMS page. It styles the row from the block's space info, then
 * fills a horizontal list with a new ProductAdapter holding the block's products. A tap logs the
 * product to AnalyticsTracker, then either runs the restriction check or opens the sale page
 * through the CmsAdapter behind the click listener. cmsType must be set before bind, and
 * buyAgainClickListener before any tap.
 */
package app.cms.viewholder

import analytics.AnalyticsTracker
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.e_2
import app.productcard.GridSpacingDecoration
import app.productcard.ProductAdapter
import cms.AdapterItemCallback
import app.cms.CmsAdapter
import cms.CmsType
import cmsdata.ProductItemData
import cmsspacing.SpacingUtils
import cmsui.R
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.product.ProductConfig
import com.torlanix.product.ProductConfigListener
import trackingres.R as TrackingR

class BuyAgainViewHolder(view: View) : CmsBaseViewHolder(view) {
  lateinit var cmsType: CmsType
  lateinit var buyAgainClickListener: CmsAdapter.OnCmsProductClickListener

  override fun bind(productA: Any) {
    val buyAgainItemData = productA as ProductItemData
    val buyAgainItemSpaceInfo = buyAgainItemData.cmsSpaceInfo
    val buyAgainTitle = buyAgainItemData.title
    val turnOn = buyAgainTitle.isTurnOn

    buyAgainItemSpaceInfo?.let {
      // Color.parseColor throws IllegalArgumentException if backgroundColor is not a colour string
      // it can parse.
      itemView.setBackgroundColor(Color.parseColor(buyAgainItemSpaceInfo.backgroundColor))

      var paddingTop = e_2.a(itemView, 0f)
      var paddingLeft = e_2.a(itemView, 0f)
      var paddingRight = e_2.a(itemView, 5f)
      var paddingBottom = e_2.a(itemView, 5f)
      val height = itemView.resources.displayMetrics.heightPixels
      val width = itemView.resources.displayMetrics.widthPixels

      // Only the custom setting reads the block's own paddings. The top value is height-based and
      // is used only while the title is off: paddingTop 10 on a 2000 px tall screen gives 10 *
      // 2000 / 100 = 200 px, with integer division.
      if (it.spacingSetting.equals("custom", ignoreCase = true)) {
        it.paddingTop?.let { top -> if (!turnOn) paddingRight = top * height / 100 }
        it.paddingLeft?.let { left -> paddingTop = SpacingUtils.percent(left, width, 100) }
        it.paddingRight?.let { right -> paddingLeft = SpacingUtils.percent(right, width, 100) }
        it.paddingBottom?.let { bottom ->
          paddingBottom = SpacingUtils.percent(bottom, height, 100)
        }
      }
      // setPadding takes left, top, right, bottom, so the locals land crosswise: paddingTop (from
      // the block's left value) becomes the left padding, paddingRight (from its top value) the
      // top padding, and paddingLeft (from its right value) the right padding.
      itemView.setPadding(paddingTop, paddingRight, paddingLeft, paddingBottom)
    }

    val recyclerView = itemView.findViewById<RecyclerView>(R.id.cms_buy_again_list)
    recyclerView.layoutManager = LinearLayoutManager(
      itemView.context,
      RecyclerView.HORIZONTAL,
      false
    )

    // The check stops rebinds of a recycled holder from stacking decorations, so the decoration
    // keeps the product count of the bind that added it.
    if (recyclerView.itemDecorationCount == 0) {
      val itemDecoration = GridSpacingDecoration(
        itemView.context,
        buyAgainItemData.buyAgainProducts?.size ?: 0
      )
      recyclerView.addItemDecoration(itemDecoration)
    }

    val adapter = ProductAdapter()
    adapter.products = buyAgainItemData.buyAgainProducts ?: emptyList()
    // Casting the listener throws ClassCastException unless it is a
    // CmsAdapter.BuyAgainClickListener, whose adapter supplies the context, the page data and the
    // navigation.
    adapter.onItemClick = { product ->
      val clickListener = buyAgainClickListener as CmsAdapter.BuyAgainClickListener
      val cmsAdapter = clickListener.adapter

      cmsAdapter.context.getString(TrackingR.string.fa_cms_buy_again_product).let { text ->
        val cmsProductItem = if (SalePageKindDef.Hidden.name == product.kind)
          // Hidden-kind products are logged by hiddenTitle and the others by price, and a null
          // value is sent as an empty string.
          product.hiddenTitle
        else
          product.price
        AnalyticsTracker.instance().trackBuyAgain(
          text,
          cmsProductItem?.toString() ?: "",
          product.salePageId,
          cmsAdapter.pageTitle,
          cmsAdapter.pageCode,
          cmsAdapter.sourceCode,
          null, null
        )
      }

      // A restricted product asks for the age confirmation first, unless it was given already.
      if (true == product.isRestricted) {
        // Only an explicit false state runs the check, while a true or null state opens the sale
        // page at once; a null isRestricted fails the true comparison above and counts as
        // unrestricted.
        if (false == ProductConfig.restrictionState.value) {
          ProductConfig.checkRestriction(
            cmsAdapter.context,
            AdapterItemCallback(cmsAdapter, product),
            ProductConfigListener(),
          )
        } else {
          cmsAdapter.openSalePageFromItem(product)
        }
      } else {
        cmsAdapter.openSalePageFromItem(product)
      }
    }
    adapter.cmsType = cmsType
    recyclerView.adapter = adapter
  }
}
