/*
 * Builds the row once, while the view is constructed: the page is read straight from the use case,
 * stored into a view model's LiveData when the context can own one, and then drawn. Drawing clears
 * the row, asks a render engine for each section's view and wires its tap to a navigation
 * controller, so the wallet listener is looked up at tap time rather than at build time.
 */
package sidebar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.customui.engine.CustomUINavController
import app.customui.engine.CustomUIRenderEngine
import app.util.onClick
import app.wallet.ActionListener
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType
import customui.CustomUiRepository
import customui.CustomUiUseCase

/**
 * The side menu's row of frequently used entries: the shop's "frequently used" custom UI page of
 * the side menu, one entry per section; a tap does the section's action, wallet actions going to
 * the listener set with [setOnWalletItemClick].
 */
class FrequentlyUsedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var walletListener: ActionListener? = null

    init {
        orientation = HORIZONTAL
        val useCase = CustomUiUseCase(CustomUiRepository(context))
        // The view model exists only when the context is a ViewModelStoreOwner; for any other
        // context it stays null, the LiveData is not fed, and the row still renders.
        val viewModel = (context as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it, object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds a FrequentlyUsedViewModel on
                // the same use case, which is why the cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = FrequentlyUsedViewModel(useCase) as T
            })[FrequentlyUsedViewModel::class.java]
        }
        val page = useCase.getPage(CustomUIScreenType.SideBar, CustomUIPageType.FrequentlyUsed)
        viewModel?.pageDataLiveData?.value = page
        render(page)
    }

    /**
     * Safe to call after init: each tap reads walletListener when it happens, so the latest
     * listener is used.
     */
    fun setOnWalletItemClick(listener: ActionListener) {
        walletListener = listener
    }

    private fun render(page: CustomUIPageDataWrapper) {
        removeAllViews()
        val engine = CustomUIRenderEngine(context)
        val navController = CustomUINavController(context)
        // A section the engine cannot render (null view) adds no entry.
        page.sections.forEach { section ->
            engine.renderSection(section)?.let { view ->
                view.onClick { section.sectionBaseInfo.action?.let { navController.navigate(it, section.sectionBaseInfo.actionMeta?.url, walletListener) } }
                // Zero width with weight 1 splits the row evenly, e.g. four entries take a quarter
                // each.
                addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        // The row hides itself when no section produced a view.
        visibility = if (childCount == 0) GONE else VISIBLE
    }
}
