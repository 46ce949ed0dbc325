/*
 * Shows a bottom sheet that lists the activities in activityList and opens the one the user taps.
 * createContent builds a ProductActivityListView, fills its RecyclerView, and routes both the
 * close action and item taps to dismiss this fragment. onAttach sizes the sheet. activityList must
 * be assigned before the content is created, because it is read only once, there.
 */
package com.torlanix.product.activities

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import app.launch.AppContextHolder
import app.launch.ColorResIds
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.ui.holder.RecyclerAdapter
import productactivity.ActivityClickHelper
import productactivity.ProductActivityViewHolder
import gifts.GiftSelectorActions

@StabilityInferred(parameters = 0)
class ProductActivityDialogFragment : NyBottomSheetDialogFragment(), GiftSelectorActions {

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?) = ProductActivityListView(context).apply {
        // attachToRoot is true, so the layout's children become children of the list view, which
        // lets requireViewById on it find them.
        LayoutInflater.from(context).inflate(ContentLayoutIds.layout_product_activity, this, true)
        setBackgroundColor(context.getColor(ColorResIds.all_transparent))
        // The close icon forwards to the view's dismiss listener
        requireViewById<IconTextView>(ResourceIds.close_icon).setOnClickListener { dismissListener?.onDismiss() }
        recyclerView = requireViewById(ResourceIds.layout_product_activity_recyclerview)
        // A null activityList leaves the RecyclerView with no adapter, so the sheet shows an empty
        // list.
        activityList?.let { activityList ->
            val layoutManager = LinearLayoutManager(context)
            val recyclerAdapter = RecyclerAdapter<ProductApplicableActivityDetailModel>()
            // The list view itself is passed as the item listener; its bind forwards each tapped
            // model to the activity click listener set below.
            recyclerAdapter.addViewType(
                ProductApplicableActivityDetailModel::class.java,
                ProductActivityViewHolder::class.java,
                ContentLayoutIds.viewholer_product_activity,
                this@apply
            )
            recyclerAdapter.items.addAll(activityList)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = recyclerAdapter
        }
        val onClickHelper = ActivityClickHelper()
        // The sheet is dismissed first and then the activity is opened; the !! throws if a null
        // model is reported.
        setOnActivityClickListener { activityModel ->
            dismiss()
            onClickHelper.gotoActivity(activityModel!!, context)
        }
        // The close icon's lambda reads dismissListener only when clicked, so assigning it here,
        // after that lambda was built, still works.
        setOnDismissListener { dismiss() }
    }

    override fun onBackPressed(): Boolean {
        dismiss()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val windowManager =
            AppContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val screenHeight = point.y
        // The sheet takes 75% of the screen height and sits at the bottom: for a 2000 px screen,
        // dialogHeight is 1500 and topMargin is 500.
        val dialogHeight = (screenHeight * 0.75).toInt()
        val containerLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            dialogHeight
        ).apply {
            gravity = Gravity.BOTTOM
            topMargin = screenHeight - dialogHeight
        }
        bottomSheetParams = containerLayoutParams
    }

    var activityList: List<ProductApplicableActivityDetailModel>? = null
}
