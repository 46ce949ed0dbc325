/*
 * Builds a top bar with left, center and right slots from page data that a view model fetches for
 * the given screen type. Constructing it throws ClassCastException unless the context is a
 * ViewModelStoreOwner. The init block inflates the layout, finds the three containers and starts
 * the fetch. The view is a lifecycle observer: once onCreate runs, each non-null page data value
 * rebuilds all three containers. Tapping a rendered section may navigate through the nav
 * controller, and for a bar icon or search bar it also sends an analytics event.
 */
package app.customui

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import analytics.AnalyticsTracker
import app.base.BaseView
import app.customui.engine.CustomUINavController
import app.customui.engine.CustomUIRenderEngine
import app.customui.engine.CustomUIViewModelFactory
import customui.CustomUiRepository
import customui.CustomUiUseCase
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import na.AppStrings
import app.util.onClick
import app.wallet.ActionListener
import com.torlanix.data.model.customui.screen.page.section.CustomUIBarIconData
import com.torlanix.data.model.customui.screen.page.section.CustomUISearchBarData
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import com.torlanix.data.model.customui.type.CustomUIScreenType

class CustomUITopBarView @JvmOverloads constructor(
    context: Context,
    screenType: CustomUIScreenType = CustomUIScreenType.Home
) : BaseView(context, null), DefaultLifecycleObserver {

    private val customUIRenderEngine by lazy { CustomUIRenderEngine(context) }

    private val navController by lazy { CustomUINavController(context) }

    private val leftContainer: LinearLayout
    private val rightContainer: LinearLayout
    private val centerContainer: LinearLayout

    /**
     * Property initializers and init blocks run in source order, so viewModel is set before the
     * init block calls fetchPageData; the ViewModel is scoped to the context's ViewModelStore.
     */
    val viewModel: CustomUITopBarViewModel = if (context is ViewModelStoreOwner) {
        val repository = CustomUiRepository(context)
        val useCase = CustomUiUseCase(repository)
        val factory = CustomUIViewModelFactory(useCase)
        val provider = ViewModelProvider(context, factory)
        provider[CustomUITopBarViewModel::class.java]
    } else {
        throw ClassCastException("${CustomUITopBarView::class.java.name}: view context type is not ViewModelStoreOwner")
    }

    init {
        inflate(context, ContentLayoutIds.custom_ui_top_bar_view, this)
        leftContainer = requireViewById(ResourceIds.left_container)
        rightContainer = requireViewById(ResourceIds.right_container)
        centerContainer = requireViewById(ResourceIds.center_container)
        // The fetch starts at construction, before onCreate registers the observer for its result.
        viewModel.fetchPageData(screenType)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)

        // A null value is ignored, so whatever the containers show stays in place.
        viewModel.pageDataAlias.observe(owner) { pageData ->
            if (pageData != null) {
                val leftSectionList = ArrayList<CustomUISectionWrapper>()
                val rightSectionList = ArrayList<CustomUISectionWrapper>()
                val centerSectionList = ArrayList<CustomUISectionWrapper>()
                val sections = pageData.sections
                // Each layout id picks the last section with that id, so duplicate ids in sections
                // resolve to the later one, and ids with no match are skipped; e.g. left [a, b]
                // with sections [a1, a2], both id a, gives [a2].
                pageData.layoutStructure?.left?.forEach { leftSectionId ->
                    sections.lastOrNull { section ->
                        leftSectionId == section.sectionBaseInfo.sectionId
                    }?.let { leftSection ->
                        leftSectionList.add(leftSection)
                    }
                }
                pageData.layoutStructure?.right?.forEach { rightSectionId ->
                    sections.lastOrNull { section ->
                        rightSectionId == section.sectionBaseInfo.sectionId
                    }?.let { rightSection ->
                        rightSectionList.add(rightSection)
                    }
                }

                pageData.layoutStructure?.center?.forEach { centerSectionId ->
                    sections.lastOrNull { section ->
                        centerSectionId == section.sectionBaseInfo.sectionId
                    }?.let { centerSection ->
                        centerSectionList.add(centerSection)
                    }
                }
                // A null layoutStructure leaves all three lists empty, so these calls just clear
                // the containers.
                renderSections(leftContainer, leftSectionList)
                renderSections(rightContainer, rightSectionList)
                renderSections(centerContainer, centerSectionList)
            }
        }
    }

    /**
     * Old views are removed first, so each call replaces the container's content; a null result
     * from renderSection adds no view for that section.
     */
    fun renderSections(layout: LinearLayout, list: ArrayList<CustomUISectionWrapper>) {
        layout.removeAllViews()
        list.forEach { sectionWrapper ->
            customUIRenderEngine.renderSection(sectionWrapper)?.also { view ->
                view.onClick {
                    // The listener is read when the tap happens, so one set after rendering still
                    // applies; with no action there is no navigation.
                    sectionWrapper.sectionBaseInfo.action?.let { action ->
                        navController.navigate(action, sectionWrapper.sectionBaseInfo.actionMeta?.url, walletItemClickListener)
                    }
                    // Analytics is sent on every tap, whether or not navigation happened.
                    bindTopBarWrapper(sectionWrapper)
                }
                // Zero width with weight 1 splits the container evenly, e.g. three views get a
                // third of the width each.
                layout.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            }
        }
    }

    /**
     * Only bar icons and search bars send events; other wrapper types do nothing here.
     */
    fun bindTopBarWrapper(wrapper: CustomUISectionWrapper) {
        when (wrapper) {
            is CustomUIBarIconData -> {
                // The event label prefers the nav controller's title for the action and falls back
                // to the icon's custom name.
                val iconName = navController.titleOf(wrapper.action) ?: wrapper.customName?.text
                AnalyticsTracker.getInstance().sendEvent(
                    context.getString(AppStrings.fa_top_bar),
                    null,
                    iconName,
                    context.getString(AppStrings.fa_home),
                    null,
                    wrapper.actionMeta?.url
                )
            }

            is CustomUISearchBarData -> {
                AnalyticsTracker.getInstance()
                    .sendEvent(context.getString(AppStrings.fa_top_bar), null, context.getString(AppStrings.fa_search_bar), context.getString(AppStrings.fa_home), null, null)
            }
        }
    }

    /**
     * Stays null until setWalletItemClickListener is called, and is passed to navigate as it is.
     */
    private var walletItemClickListener: ActionListener? = null

    fun setWalletItemClickListener(listener: ActionListener) {
        walletItemClickListener = listener
    }
}
