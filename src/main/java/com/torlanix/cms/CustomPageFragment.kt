/*
 * A fragment that hosts a ComposeNodeEmitter content view inside a pull-to-refresh wrapper and
 * relays lifecycle events to it. onCreate reads the page hash code and display flags from the
 * arguments. onCreateView builds the binding by hand, creates the emitter and stores it in
 * mCmsView. The refresh, resume and stop callbacks then forward to mCmsView. Whether the fragment
 * has a parent changes its behaviour: only a top-level instance adds a share menu item, and its
 * message dialog can finish the activity.
 */
package com.torlanix.cms

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import barcode.BarCodeHelper
import app.binding.JalbeVikBinding
import cms.AnalyticsPage
import cms.ComposeNodeEmitter
import app.cms.CustomPageShareListener
import app.cms.LoadCallback
import app.cms.PageView
import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.jalbevik.view.JalbeVik
import alert.AlertDialogHelper
import gifts.GiftSelectorActions
import menuitems.MenuItemType
import menuitems.createMenuItem
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.launch.StringIds

@StabilityInferred(parameters = 0)
class CustomPageFragment :
    PullToRefreshFragmentV3(),
    LoadCallback,
    PageView,
    GiftSelectorActions {

    internal var customPageHashCode: String? = null
    private var shouldHideJalbeVik = false
    private var shouldSetActionBarTitle = false
    internal var title: String? = null
    internal var description: String? = null
    internal lateinit var binding: JalbeVikBinding
    private lateinit var mCmsView: ComposeNodeEmitter

    override fun showMessage(message: String) {
        // A top-level instance shows the given message and finishes the activity when the button
        // is pressed. A nested instance shows a fixed message with a no-op OK button, and the
        // message argument is not displayed.
        if (parentFragment == null) {
            AlertDialogHelper.show(
                context,
                null,
                message,
                getString(StringIds.hiddenpage_turn_back_dialog_button),
                DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                    activity!!.finish()
                },
                null,
                null,
                false
            )
        } else {
            AlertDialogHelper.show(
                context,
                null,
                getString(StringIds.hiddenpage_turn_back_dialog_message),
                getString(StringIds.ok),
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int -> },
                null,
                null,
                false
            )
        }
    }

    fun hideTopButton() {
        binding.topButton.visibility = View.GONE
    }
    override fun hideToolbox() {
        binding.toolbox.visibility = View.GONE
    }

    /**
     * With no hash-code argument, shouldSetActionBarTitle stays false, so title updates are
     * neither stored nor shown.
     */
    override fun setTitle(title: String) {
        if (shouldSetActionBarTitle) {
            this.title = title
            setActionBar(title)
        }
    }

    /**
     * The warning text is only stored in description and nothing is displayed here.
     */
    override fun showWarning(desc: String) {
        description = desc
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a fragment without a parent registers an options menu, so a nested instance adds no
        // share item.
        if (parentFragment == null) {
            setHasOptionsMenu(true)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments

        // All three values are read only when the hash-code key is present. Without it, the hash
        // code stays null, the toolbox is shown and titles are ignored.
        if (args != null && args.containsKey("CustomPageHashCode")) {
            customPageHashCode = args.getString("CustomPageHashCode")
            shouldHideJalbeVik = args.getBoolean("CustomPageShouldHideJalbeVik", false)
            shouldSetActionBarTitle = args.getBoolean("CustomPageShouldSetActionBarTitle", true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val activity = requireActivity()

        val shareListener = CustomPageShareListener(this@CustomPageFragment)

        val menuItem = createMenuItem(activity, menu, MenuItemType.Share)

        // The cast throws ClassCastException if the share item's action provider is not a
        // ShareActionProvider.
        val menuItemActionProvider = menuItem.actionProvider as ShareActionProvider
        menuItemActionProvider.shareListener = shareListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The pull-to-refresh wrapper is the root that gets returned. The content is inflated
        // without attaching it, then added to the wrapper explicitly.
        val c = wrapWithPullToRefresh(inflater, container)
        val contentView = inflater.inflate(
            ContentLayoutIds.invisible_sale_page,
            c, false
        )
        c.addView(contentView)
        // Id of the view being looked up, reported if it is missing
        var missingViewId = ResourceIds.container
        // Each lookup is nested inside the previous one and updates missingViewId before it runs,
        // so a failure reports the first view that was not found.
        val container = ViewBindings.findChildViewById<LinearLayout>(contentView, missingViewId)
        if (container != null) {
            missingViewId = ResourceIds.floating_toolbox
            val toolbox = ViewBindings.findChildViewById<JalbeVik>(contentView, missingViewId)
            if (toolbox != null) {
                missingViewId = ResourceIds.invisible_sale_page_fixed_side_btn_layout
                val toolboxLayout = ViewBindings.findChildViewById<RelativeLayout>(contentView, missingViewId)
                if (toolboxLayout != null) {
                    missingViewId = ResourceIds.invisible_sale_page_top_btn
                    val topBtn = ViewBindings.findChildViewById<ImageView>(contentView, missingViewId)
                    if (topBtn != null) {
                        missingViewId = ResourceIds.progressbar
                        val topProgressBar = ViewBindings.findChildViewById<ProgressBar>(contentView, missingViewId)
                        if (topProgressBar != null) {
                            val binding = JalbeVikBinding(
                                contentView as ConstraintLayout,
                                container, toolbox, topBtn, topProgressBar
                            )
                            this.binding = binding

                            // The click handler reads mCmsView at click time; the property is
                            // assigned further down, before the view is returned.
                            topBtn.setOnClickListener {
                                mCmsView.scrollToTop()
                            }

                            val context: Context = requireContext()

                            val cmsView = ComposeNodeEmitter(
                                context,
                                AnalyticsPage.CustomPage,
                                customPageHashCode,
                                BarCodeHelper(requireContext()),
                                this,
                                this
                            )

                            cmsView.setOnCmsViewRefreshedListener(this)
                            cmsView.setCustomPageListener(this)
                            // Passing -1 for both dimensions is MATCH_PARENT, so the emitter fills
                            // the container.
                            this.binding.container.addView(cmsView, LinearLayout.LayoutParams(-1, -1))
                            // mCmsView is lateinit, and onRefresh, onResume and onStop use it
                            // without checking. It must therefore be assigned before this method
                            // returns.
                            this.mCmsView = cmsView
                            initPullToRefresh()
                            return c
                        }
                    }
                }
            }
        }

        // This point is reached only when a lookup returned null. getResourceName turns that
        // numeric id into its resource name for the exception text.
        val missingId: String = contentView.getResources().getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onRefresh() {
        mCmsView.refresh()
    }

    override fun onResume() {
        super.onResume()
        mCmsView.resume()
    }

    override fun onStop() {
        super.onStop()
        val event = Lifecycle.Event.ON_STOP
        // ON_STOP is delivered to each of the emitter's observers before the presenter is cleaned
        // up and any timer is cancelled.
        for (observer in mCmsView.observers) {
            observer.onLifecycleEvent(event)
        }
        mCmsView.cmsPresenter.cleanUp()
        mCmsView.timer?.cancel()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is safe to use here because onCreateView, which assigns it, runs before
        // onViewCreated.
        if (shouldHideJalbeVik) {
            hideToolbox();
        } else {
            binding.toolbox.visibility = View.VISIBLE
        }
    }
}
