/*
 * Hosts a single fragment in content_frame and picks it from the launch intent. On first creation
 * it tries the external intent helper first. If that declines, it tries a route built from
 * ContentRedirectActivityArgs through CouponStoreNavigator, then the intent action: a named
 * fragment class for CONTENT_REDIRECT, or a target resolved from layout template data. Back
 * presses, activity results and finish are passed on to whatever fragment currently sits in
 * content_frame.
 */
package com.torlanix

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import navargs.ActivityArgsLazy
import backhandler.BackPressedFragment
import backhandler.registerBackCallback
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.base.router.args.ContentRedirectActivityArgs
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.event.ContentHolderBackPressEvent
import registry.DeepLinkRegistry
import helper.FinishAwareFragment
import intents.ActivityIntentBuilder
import intents.ExternalIntentBuilder
import intents.FragmentIntentBuilder
import app.launch.ActivityExtrasProvider
import app.launch.ActivityLayoutHelper
import app.launch.ContentLayoutIds
import launch.DeferredSetupTask
import app.launch.ExternalIntentHelper
import app.launch.FragmentRouteConfigurer
import app.launch.ResourceIds
import navigation.FragmentNavigationTarget
import navigation.FragmentTransactionBuilder
import navigator.CouponStoreNavigator
import de.greenrobot.event.EventBus
import app.routing.RouteAction
import app.wallet.ActivityLifecycleDelegate

class ContentFragmentHolderActivity : NyBaseDrawerActivity() {
    lateinit var externalIntentHelper: ExternalIntentHelper
    val hostDelegate = ActivityLifecycleDelegate(this)
    /**
     * The reducer is requested from hostDelegate only when onCreate first reads value.
     */
    val lazyHelper = lazy {
        hostDelegate.provideReducer()
    }

    fun runDeferredSetup() {
        scheduleTask(DeferredSetupTask(this, 0))
    }

    /**
     * A FinishAwareFragment in content_frame gets onHostFinish before the activity finishes; the
     * safe cast skips any other fragment, or an empty frame.
     */
    override fun finish() {
        (supportFragmentManager.findFragmentById(ResourceIds.content_frame) as? FinishAwareFragment)?.onHostFinish()
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arrive at the activity, so they are passed on to the content fragment; with no
        // fragment present the safe call does nothing.
        supportFragmentManager.findFragmentById(ResourceIds.content_frame)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ContentLayoutIds.content_holder)
        // Every back press posts ContentHolderBackPressEvent first. It stops there if the content
        // fragment is a BackPressedFragment whose handleBackPressed returns true; otherwise
        // resetCallback is called.
        registerBackCallback { callback ->
            EventBus.getDefault().post(ContentHolderBackPressEvent())
            val fragment = supportFragmentManager.findFragmentById(ResourceIds.content_frame)
            if (fragment is BackPressedFragment && fragment.handleBackPressed()) return@registerBackCallback
            callback.resetCallback()
        }
        setSupportActionBar(findViewById<Toolbar>(ResourceIds.toolbar))
        externalIntentHelper = ExternalIntentHelper().apply {
            activity = this@ContentFragmentHolderActivity
        }
        ActivityLayoutHelper.attach(this, lazyHelper.value)
        // Routing runs only on first creation; after recreation the fragments restored by the
        // fragment manager are left in place.
        if (savedInstanceState == null) {
            // A true result from handle means the intent is treated as handled, and none of the
            // routing below runs.
            if (!externalIntentHelper.handle(intent)) {
                try {
                    // args is read from this activity's extras and passed whole to
                    // FragmentRouteConfigurer, not only its route.
                    val args = ActivityArgsLazy(ContentRedirectActivityArgs::class, ActivityExtrasProvider(this))
                    CouponStoreNavigator.build(
                        args.value.route,
                        ResourceIds.content_frame, FragmentRouteConfigurer(
                            args,
                            this
                        )
                    ).start(this, null)
                } catch (e: Exception) {
                    // Ignored: the intent action below is still handled
                }
                // This runs even when the navigator above already started a route, so both steps
                // can act on one intent.
                when (intent.action) {
                    ACTION_CONTENT_REDIRECT -> {
                        val targetName = intent.getStringExtra("targetName")
                        val targetArguments = intent.getBundleExtra("targetArguments") ?: Bundle()
                        // A missing targetName throws NullPointerException through !!, while a
                        // missing arguments bundle falls back to an empty one.
                        val fragment = Fragment.instantiate(this, targetName!!, targetArguments)
                        FragmentTransactionBuilder().apply {
                            this.fragment = fragment
                            containerId = ResourceIds.content_frame
                        }.navigate(this)
                    }
                    "com.torlanix.LAYOUT_TEMPLATE_TARGET" -> {
                        // shopId is 0 when the extra is absent.
                        val shopId = intent.getIntExtra(".shopId", 0)
                        val templateData =
                            intent.getParcelableExtra<LayoutTemplateData>("com.torlanix.extra.layoutTemplateData")
                        // With no resolver registered, the activity finishes at once.
                        val bridge = DeepLinkRegistry.resolver ?: return finish()
                        // resolve is called only when the template data and its targetType are
                        // both present; otherwise target stays null and the activity finishes.
                        val target =
                            if (templateData != null && templateData.targetInfo?.targetType != null) bridge.resolve(templateData, shopId) else null
                        if (target == null) {
                            finish()
                        } else if (target !is ActivityIntentBuilder && target !is FragmentIntentBuilder && target !is ExternalIntentBuilder && target !is FragmentNavigationTarget && target !is RouteAction) {
                            if (target is FragmentTransactionBuilder) {
                                // A FragmentTransactionBuilder target is shown in this holder,
                                // with PopStackAndReplace set and prepare called before navigate;
                                // any other type is only logged.
                                target.backStackMode = FragmentTransactionBuilder.BackStackMode.PopStackAndReplace
                                target.prepare()
                                target.navigate(this)
                            } else {
                                Log.e("ContentFragmentHolder", "skip navigate")
                            }
                        } else {
                            // Navigate, then close this holder
                            target.navigate(this)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later intents go only to the external helper; the action routing in onCreate does not
        // run again.
        externalIntentHelper.handle(intent)
    }

    override fun onResume() {
        super.onResume()
        ActivityLayoutHelper.resume(this, false)
    }

    companion object {
        private const val ACTION_CONTENT_REDIRECT = "com.torlanix.CONTENT_REDIRECT"
    }
}
