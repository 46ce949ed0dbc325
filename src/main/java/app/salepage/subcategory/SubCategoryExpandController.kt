/*
 * Swaps a container between a collapsed sub-category view and a lazily built expanded panel,
 * fading a scrim in on expand and out on collapse. One chip adapter serves both views. After each
 * swap it is attached to the visible chip group, which rebuilds the chips from the last observed
 * list. bind feeds LiveData updates and the selection callback into that adapter. Expanding is
 * skipped while the latest scrim fade still runs.
 */
package app.salepage.subcategory

import android.animation.ObjectAnimator
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.view.util.DensityUtils
import com.torlanix.base.views.custom.ScrimView
import app.click.ScrimClickListener

class SubCategoryExpandController(
    internal val container: LinearLayout,
    private val scrimView: ScrimView,
    internal val collapseView: SubCategoryView
) {
    internal var onExpandStateChanged: ((Boolean) -> Unit)? = null

    /**
     * Built on first expand only; its collapse listener calls collapse().
     */
    private val expandedViewLazy = lazy {
        MaxHeightSubCategoryView(container.context).apply {
            setOnCollapseListener { collapse() }
            layoutParams = ViewGroup.MarginLayoutParams(this.layoutParams).apply {
                marginEnd = DensityUtils.toPixelSize(0F, context.resources.displayMetrics)
            }
        }
    }
    private val chipAdapter = SubCategoryChipAdapter().apply {
        items = emptyList()
    }
    /**
     * Set true on every expand request, even one skipped because a fade is still running.
     */
    internal var expanded = false
    private var currentAnimator: ObjectAnimator? = null

    init {
        collapseView.setOnExpandListener {
            expanded = true
            if (currentAnimator?.isRunning != true) {
                // Alpha is reset to 0 before the scrim is shown, so the 100 ms fade starts from
                // transparent.
                scrimView.alpha = 0f
                scrimView.visibility = View.VISIBLE
                currentAnimator = ObjectAnimator.ofFloat(scrimView, "alpha", 1f)
                    .setDuration(100).apply { start() }

                runWithTransition {
                    container.removeAllViews()
                    container.addView(expandedViewLazy.value)
                }

                // The selected index is read now and used in the posted scroll once the new chips
                // are laid out.
                chipAdapter.attachChipGroup(expandedViewLazy.value.chipGroup)
                val expandedView = this@SubCategoryExpandController.expandedViewLazy.value
                val selectedIndex = chipAdapter.findSelectedIndex()
                expandedView.chipGroup.post {
                    MaxHeightSubCategoryView.scrollChipIntoView(
                        expandedView,
                        selectedIndex
                    )
                }
            }
        }

        collapseView.layoutParams = ViewGroup.MarginLayoutParams(collapseView.layoutParams).apply {
            marginEnd = DensityUtils.toPixelSize(0F, collapseView.context.resources.displayMetrics)
        }
        // Starts collapsed. Chips are attached only if the collapsed view exposes a chip group.
        container.removeAllViews()
        container.addView(collapseView)
        collapseView.chipGroup?.let {
            chipAdapter.attachChipGroup(it)
        }
        // With tinting off, applyChipStyle never changes chip colors.
        chipAdapter.tintEnabled = false

        scrimView.setOnClickListener(ScrimClickListener(this, 1))
    }

    /** Shows [subCategories] as chips as they change; a tapped chip's category id goes to [onSelected]. */
    fun bind(owner: LifecycleOwner, subCategories: LiveData<List<SubCategoryWrapper>>, onSelected: (Int) -> Unit) {
        chipAdapter.onChipSelected = onSelected
        subCategories.observe(owner, SubCategoryChipAdapter.ObserverAdapter(CategoryListObserver(chipAdapter)))
    }

    /**
     * When the container has a ViewGroup parent, the block's layout change is animated there over
     * 100 ms, followed by endTransitions on the container. Otherwise the block simply runs.
     */
    private fun runWithTransition(block: () -> Unit) {
        val sceneRoot = container.parent as? ViewGroup
        if (sceneRoot != null) {
            val transition = AutoTransition()
                .setDuration(100)
            TransitionManager.beginDelayedTransition(sceneRoot, transition)
            block()
            TransitionManager.endTransitions(container)
        } else {
            block()
        }
    }

    /**
     * Unlike expand, this is not guarded by a running fade. ScrimHideListener sets the scrim GONE
     * after the fade to 0 ends.
     */
    fun collapse() {
        expanded = false
        currentAnimator = ObjectAnimator.ofFloat(scrimView, "alpha", 0f).setDuration(100)
            .apply {
                addListener(ScrimHideListener(scrimView))
                start()
            }

        runWithTransition {
            container.removeAllViews()
            container.addView(collapseView)
        }

        collapseView.chipGroup?.let {
            chipAdapter.attachChipGroup(it)
        }
    }
}
