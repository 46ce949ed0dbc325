/*
 * Binds a catering reservation block. It sets the row's background and padding from the block's
 * space info, then shows the block's orders in a horizontal list with a new OrderAdapter. Tapping
 * an order logs a click and opens that order's dialog through DialogUtils, using the context and
 * page data of the CmsAdapter held by the click listener. cmsType must be set before bind, and
 * cateringClickListener before any tap.
 */
package app.cms.viewholder

import analytics.AnalyticsTracker
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.e_2
import cateringorders.OrderAdapter
import cateringorders.OrderSpacingDecoration
import app.cms.CmsAdapter
import cms.CmsType
import cmsdata.CateringReservationItemData
import cmsspacing.SpacingUtils
import cmsui.R
import com.torlanix.utils.DialogUtils
import trackingres.R as TrackingR

class CateringReservationViewHolder(view: View) : CmsBaseViewHolder(view) {
  lateinit var cmsType: CmsType
  lateinit var cateringClickListener: CmsAdapter.OnCmsCateringReservationOrdersClickListener

  override fun bind(CateringReservationOrders: Any) {
    val orderReservationItemData = CateringReservationOrders as CateringReservationItemData
    val cateringReservationSpaceInfo = orderReservationItemData.cmsSpaceInfo
    val cmsTitle = orderReservationItemData.title
    val turnOn = cmsTitle.isTurnOn
    val isHideCateringItem = cmsTitle.isHide

    cateringReservationSpaceInfo?.let {
      itemView.setBackgroundColor(Color.parseColor(it.backgroundColor))

      var paddingTop = e_2.a(itemView, 0f)
      var paddingLeft = e_2.a(itemView, 0f)
      var paddingRight = e_2.a(itemView, 5f)
      var paddingBottom = e_2.a(itemView, 5f)
      val height = itemView.resources.displayMetrics.heightPixels
      val width = itemView.resources.displayMetrics.widthPixels

      // Custom spacing maps crosswise for setPadding below. The block's left value fills
      // paddingTop, which is used as left, and its right value fills paddingLeft, which is used as
      // right. Its top value is height-based and, only while the title is off, fills paddingRight,
      // which is used as top.
      if (it.spacingSetting.equals("custom", ignoreCase = true)) {
        it.paddingTop?.let { top -> if (!turnOn) paddingRight = top * height / 100 }
        it.paddingLeft?.let { left -> paddingTop = SpacingUtils.percent(left, width, 100) }
        it.paddingRight?.let { right -> paddingLeft = SpacingUtils.percent(right, width, 100) }
        it.paddingBottom?.let { bottom ->
          paddingBottom = SpacingUtils.percent(bottom, height, 100)
        }
      }

      // A hidden title zeroes all padding, yet the background colour set above still applies.
      if (isHideCateringItem) {
        itemView.setPadding(0, 0, 0, 0)
      } else {
        itemView.setPadding(paddingTop, paddingRight, paddingLeft, paddingBottom)
      }
    }

    // requireViewById throws IllegalArgumentException when the list id is missing from the layout.
    val recyclerView =
      itemView.requireViewById<RecyclerView>(R.id.cms_catering_reservation_orders_list)
    recyclerView.layoutManager =
      LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

    // Only the first bind of a holder adds the decoration, so the decoration keeps that bind's
    // order count.
    if (recyclerView.itemDecorationCount == 0) {
      val itemDecoration = OrderSpacingDecoration(
        itemView.context,
        orderReservationItemData.cateringOrders?.size ?: 0
      )
      recyclerView.addItemDecoration(itemDecoration)
    }

    val adapter = OrderAdapter()
    adapter.orders = orderReservationItemData.cateringOrders ?: emptyList()
    // The cast throws ClassCastException unless the listener is a
    // CmsAdapter.CateringOrderClickListener; the tapped order's orderId is passed to showOrder
    // together with false.
    adapter.onItemClick = { order ->
      val orderSubSalesId = order.orderId
      val cmsAdapter = (cateringClickListener as CmsAdapter.CateringOrderClickListener).adapter

      AnalyticsTracker.instance().trackClick(
        cmsAdapter.context.getString(
          TrackingR.string.fa_cms_catering_reservation_orders
        ),
        null, null,
        cmsAdapter.pageTitle,
        cmsAdapter.pageCode,
        null
      )
      DialogUtils.showOrder(cmsAdapter.context, orderSubSalesId, false)
    }
    adapter.cmsType = cmsType

    recyclerView.adapter = adapter
  }
}
