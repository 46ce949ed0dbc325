/*
 * A CoordinatorLayout that inflates a layout holding a content container and moves that container
 * as a bottom sheet through a BottomSheetBehavior. As the sheet slides, an optional scrim fades
 * with it and is hidden when the sheet is at or below collapsed. Reaching hidden or collapsed
 * fires the hidden listener, and reaching expanded fires the expanded listener. Callers set the
 * content, listeners, heights and scrim, then call expand or hideOrExpand to move the sheet.
 * changeLayout wraps a layout change in a short auto transition, and touches are swallowed while
 * that transition runs.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.os.Parcelable
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.view.util.DensityUtils
import layout.ResultCallbackHolder
import res.R
import app.util.viewLazy

class NyBottomSheetDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), ResultCallbackHolder {
    private val container: FrameLayout by viewLazy(R.id.contentContainer, this)
    private val behavior: BottomSheetBehavior<View>
    private var scrimView: ScrimView? = null
    private var onHiddenListener: (() -> Unit)? = null
    private var onExpandedListener: (() -> Unit)? = null
    /**
     * True from a changeLayout transition's start until its end; onTouchEvent reads it.
     */
    private var transitioning = false
    init {
        inflate(context, R.layout.bottom_sheet_dialog, this)
        // BottomSheetBehavior.from throws unless the container's layout params carry a
        // BottomSheetBehavior, so the inflate above must run first.
        behavior = BottomSheetBehavior.from(container)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // slideOffset runs from -1 when hidden, through 0 when collapsed, to 1 when expanded;
            // at 0.5 the scrim alpha is 0.5.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                scrimView?.apply {
                    setAlpha(slideOffset)
                    // At or below the collapsed position the scrim leaves layout, so it neither
                    // draws nor catches taps. It is only made visible again when it was gone.
                    if (slideOffset <= 0) {
                        visibility = GONE
                    } else if (visibility == GONE) {
                        visibility = VISIBLE
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Hidden and collapsed are both treated as dismissed; dragging, settling and
                    // half-expanded fire nothing.
                    BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                        onHiddenListener?.invoke()
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        onExpandedListener?.invoke()
                    }

                    else -> {}
                }
            }

        })
    }

    /**
     * Hideable sheets go fully hidden, others fall to their peek height; reaching either state
     * fires the hidden listener through the callback above.
     */
    fun hideOrExpand() {
        behavior.state = if (behavior.isHideable) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expand() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun isMoving(): Boolean {
        // Collapsed is not moving
        // Hidden is not moving
        return when (behavior.state) {
            // Any other state counts as moving, including a sheet resting fully expanded.
            BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> false
            else -> true
        }
    }

    /**
     * Runs layoutChange between beginDelayedTransition and endTransitions. The begin call must
     * come first so the transition captures start values before the change. beginGroup defaults to
     * the whole dialog and endGroup to the container.
     */
    override fun changeLayout(layoutChange: () -> Unit, endGroup: ViewGroup?, beginGroup: ViewGroup?) {
        AutoTransition().apply {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionCancel(transition: Transition) {
                    // nothing
                }

                override fun onTransitionEnd(transition: Transition) {
                    transitioning = false
                }

                override fun onTransitionPause(transition: Transition) {
                    // nothing
                }

                override fun onTransitionResume(transition: Transition) {
                    // nothing
                }

                override fun onTransitionStart(transition: Transition) {
                    transitioning = true
                }
            })
            // Milliseconds.
            duration = 100
            TransitionManager.beginDelayedTransition(beginGroup ?: this@NyBottomSheetDialog, this)
            layoutChange()
            TransitionManager.endTransitions(endGroup ?: container)
        }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        super.onRestoreInstanceState(parcelable)
        // A restored dialog is put back to hidden or collapsed rather than reopening expanded.
        hideOrExpand()
    }

    /**
     * Consumes every touch while a transition is running, so nothing is dragged mid-animation.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = if (transitioning) {
        true
    } else {
        super.onTouchEvent(event)
    }

    fun setContainerBackground(@DrawableRes drawable: Int) {
        container.background = ContextCompat.getDrawable(context, drawable)
    }

    fun setContentView(view: View) {
        // Replaces any previous content, so the container holds only the view passed last.
        container.removeAllViews()
        container.addView(view)
    }

    fun setDraggable(draggable: Boolean) {
        behavior.isDraggable = draggable
        if (!draggable) {
            // An empty listener makes the container consume clicks
            container.setOnClickListener {}
        } else {
            container.setOnClickListener(null)
        }
    }

    /**
     * Height is in dp and converted to pixels. layoutParams must already exist, for example once
     * the view has been added to a parent; reassigning them requests a new layout.
     */
    fun setHeight(height: Int) {
        val params = layoutParams
        params.height = DensityUtils.dpToPx(height, context.resources.displayMetrics)
        layoutParams = params
    }

    fun setHideable(hideable: Boolean) {
        behavior.isHideable = hideable
    }

    fun setOnExpandedListener(listener: () -> Unit) {
        onExpandedListener = listener
    }

    fun setOnHiddenListener(listener: () -> Unit) {
        onHiddenListener = listener
    }

    fun setPeekHeight(peekHeight: Int) {
        val curPeekHeight = DensityUtils.dpToPx(peekHeight, context.resources.displayMetrics)
        // Value is in dp; passing true animates the change of peek height.
        behavior.setPeekHeight(curPeekHeight, true)
    }

    fun setScrimView(scrimView: ScrimView) {
        this.scrimView = scrimView
        // A tap on the scrim hides or collapses the sheet, like a back press in the fragment.
        scrimView.setOnClickListener { hideOrExpand() }
    }

    companion object {
        /** Takes a click and does nothing with it (NyBottomSheetClickListener). */
        @JvmStatic fun noOp(view: View) = Unit
    }
}
