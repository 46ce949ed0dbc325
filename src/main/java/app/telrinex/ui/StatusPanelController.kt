/*
 * Drives an order-status panel with an expand view and a collapse view, and follows a screen's
 * lifecycle. setMode switches between dismissed, expanded and collapsed with fades and slides,
 * using isAnimating to drop calls while a transition runs; helper listeners and runnables clear
 * that flag when they finish. On create it binds the view model's LiveData to view updaters, on
 * resume it starts status polling or signals the activity, and on pause it cancels polling.
 * binding must be assigned before onCreate or setMode runs.
 */
package app.telrinex.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import app.binding.FragmentOrderBinding
import com.torlanix.ActionHandler
import na.AppStrings
import analytics.AnalyticsTracker
import app.view.helper.RegisterStatusAction
import app.prefs.TelriNexPreferences

class StatusPanelController(
    val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    val context: android.content.Context get() = activity

    /**
     * Created on first access and scoped to the activity, so the provider returns the existing
     * view model on later lookups; the factory and its presenter are used only when none exists
     * yet.
     */
    val viewModel by lazy {
        ViewModelProvider(activity, TelriNexStatusViewModelFactory(CheckoutPresenter(activity))).get(
            TelriNexStatusViewModel::class.java
        )
    }

    lateinit var binding: FragmentOrderBinding

    /**
     * Guard for setMode: true from the start of a transition until its final callback clears it,
     * and setMode calls made meanwhile are ignored.
     */
    var isAnimating = false

    /** The looping progress set ProgressAnimatorListener starts; cancelled at destroy. */
    var loopingAnimator: AnimatorSet? = null

    /**
     * Sent as the analytics label by trackEvent, which throws if this was never assigned.
     */
    lateinit var viewFrom: String

    var isResumed = false

    fun notifyActivityHidden() {
        (activity as? ActionHandler)?.onCancel()
    }

    fun trackEvent(eventLabel: String) {
        AnalyticsTracker.getTracker().sendEvent(
            activity.getString(AppStrings.fa_retail_store_delivery_trades_order),
            action = eventLabel,
            label = viewFrom
        )
    }

    fun setMode(mode: SheetAction) {
        if (isAnimating) return else isAnimating = true

        // The requested mode is stored even when the panel is already in that state, but not for
        // calls dropped by the guard.
        TelriNexPreferences.getInstance(viewModel.presenter.context).displayState = mode.value

        when (mode) {

            // Dismiss finishes at once: the flag is cleared, both views are hidden in this call,
            // and HideBelowRunnable pushes the expand view down by its height on the next frame. A
            // later Expand therefore skips the first-show step and slides straight up.
            SheetAction.Dismiss -> {
                isAnimating = false
                if (binding.expandView.isVisible) {
                    binding.expandView.post(HideBelowRunnable(this))
                }
                binding.expandView.isGone = true
                binding.collapseView.isGone = true
            }

            SheetAction.Expand -> {
                if (binding.expandView.isVisible) {
                    isAnimating = false
                    return
                }
                // From collapsed, the collapse view fades to alpha 0 over 150 ms, then
                // EndCallbackListener hides it and clears the flag before the expand view slides
                // in; showCollapseView later restarts its alpha from 0.
                if (binding.collapseView.isVisible) {
                    val collapseViewHider = ObjectAnimator.ofFloat(binding.collapseView, View.ALPHA, 0f)
                    collapseViewHider.interpolator = LinearInterpolator()
                    collapseViewHider.duration = 150L
                    collapseViewHider.addListener(EndCallbackListener(this) {
                        showExpandView()
                    })
                    collapseViewHider.start()
                    return
                }
                showExpandView()
            }

            SheetAction.Collapse -> {
                if (binding.collapseView.isVisible) {
                    isAnimating = false
                    return
                }
                if (binding.expandView.isVisible) {
                    // Deferred one frame; expandView is hidden before the fade-in, and isAnimating
                    // is cleared only when the fade-in ends.
                    binding.expandView.post {
                        binding.expandView.isGone = true
                        showCollapseView()
                    }
                    return
                }
                showCollapseView()
            }

        }
    }

    /**
     * Fades the collapse view from alpha 0 to 1 over 150 ms. The first listener makes it visible
     * only once the fade starts, so it appears at alpha 0; the second clears isAnimating when the
     * fade ends.
     */
    private fun showCollapseView() {
        val showCollapseAnimation = ObjectAnimator.ofFloat(binding.collapseView, View.ALPHA, 0f, 1f)
        showCollapseAnimation.duration = 150L
        showCollapseAnimation.interpolator = LinearInterpolator()
        showCollapseAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.collapseView.isVisible = true
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}

        })
        showCollapseAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                isAnimating = false
            }

            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}

        })
        showCollapseAnimation.start()
    }

    /**
     * On first show the view is gone with translationY 0. It is made invisible so it gets laid
     * out, then on the next frame it is moved down by its measured height and this method runs
     * again; no longer gone, it posts the slide-up. A height of 400 takes it from 400 to 0.
     */
    private fun showExpandView() {
        if (binding.expandView.isGone) {
            if (binding.expandView.translationY == 0f) {
                binding.expandView.isInvisible = true
                // first show: move the view below its own height once measured, then slide it up
                binding.expandView.post {
                    binding.expandView.translationY = binding.expandView.measuredHeight.toFloat()
                    showExpandView()
                }
                return
            }
        }
        binding.expandView.post(SlideOutRunnable(this))
    }

    /** Binds the panel's views to the view model's state and requests. */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each updater is wrapped in ObserverFunctionAdapter and bound to lifecycleOwner, so
        // updates stop when that owner is destroyed.
        viewModel.title.observe(lifecycleOwner, ObserverFunctionAdapter(TitleTextUpdater(this) as Function1<Any?, Unit>))
        viewModel.subtitle.observe(lifecycleOwner, ObserverFunctionAdapter(SubtitleTextUpdater(this) as Function1<Any?, Unit>))
        viewModel.status.observe(lifecycleOwner, ObserverFunctionAdapter(StatusTextUpdater(this) as Function1<Any?, Unit>))
        viewModel.message.observe(lifecycleOwner, ObserverFunctionAdapter(MessageTextUpdater(this) as Function1<Any?, Unit>))
        viewModel.progressList.observe(lifecycleOwner, ObserverFunctionAdapter(OrderProgressBinder(this) as Function1<Any?, Unit>))
        viewModel.actionButton.observe(lifecycleOwner, ObserverFunctionAdapter(ActionButtonBinder(this) as Function1<Any?, Unit>))
        // resultEvent holds another LiveData; its value must already be set when onCreate runs,
        // since !! throws on null.
        viewModel.resultEvent.value!!.observe(lifecycleOwner, ObserverFunctionAdapter(SheetStateHandler(this) as Function1<Any?, Unit>))
        viewModel.launchEvent.observe(lifecycleOwner, ObserverFunctionAdapter(ResultRefresher(this) as Function1<Any?, Unit>))
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isResumed = false
        // Cancelling and clearing the job stops polling while paused; onResume launches a fresh
        // poll.
        viewModel.pollingJob?.cancel()
        viewModel.pollingJob = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        // Polling starts in the view model's scope only when RegisterStatusAction reports
        // availability; otherwise an activity that is an ActionHandler gets onRetry and then
        // onCancel.
        when (RegisterStatusAction.isAvailable()) {
            true -> {
                viewModel.viewModelScope.launch {
                    viewModel.pollTelriNexStatus(
                        isFromActionDone = false,
                        isFromResume = false
                    )
                }
            }

            else -> {
                (activity as? ActionHandler)?.onRetry()
                notifyActivityHidden()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The looping set repeats forever and holds the views, so it is stopped with the screen.
        loopingAnimator?.cancel()
        loopingAnimator = null
    }

    /**
     * Adapts an updater function to Observer. Equality and hash come from the wrapped function, so
     * two adapters around the same function count as the same observer.
     */
    private class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
        Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> &&
                other is FunctionAdapter
            ) {
                return function == other.functionDelegate
            }

            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
