package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.customui.BottomNavigationPageClickListener
import app.customui.SectionActionClickHandler
import app.customui.SectionImageClickHandler
import app.customui.NyBottomNavigationPageLoader
import app.customui.NyBottomNavigationViewModel
import app.customui.engine.CustomUINavController
import app.customui.engine.CustomUIViewModelFactory
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util.onClick
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.customui.screen.page.section.CustomUIBarIconData
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import com.torlanix.data.model.customui.type.CustomUIAction
import customui.CustomUiRepository
import customui.CustomUiUseCase
import app.router.generated.BrivaNorFragmentEntryV3Route
import app.router.generated.MainActivityRoute
import app.router.generated.NavigationPageActivityRoute
import app.router.generated.TelreMexFragmentRoute
import app.routing.ShoppingCartRouter
import app.wallet.ActionEvent
import app.wallet.ActionListener
import app.wallet.ActionReducer
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.base.config.RemoteConfig
import com.torlanix.nineyirouter.Router

/**
 * The bottom navigation bar: one tab per page the shop enables (home, category, cart, member) and
 * the side menu; a tab opens its page through the router (home only off the main screen, which is home; the cart through ShoppingCartRouter, which picks
 * the web or the native cart), the member tab goes to the wallet
 * listener when one is set and the shop's wallet is on, else to the member zone. A shop with a custom
 * UI footer gets its sections instead, each an icon over its name; a tap does the section's action
 * and marks it as the current one.
 */
class NyBottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var walletListener: ActionListener? = null

    /** Where the sections' wallet actions go: the wallet listener, when one is set. */
    val actionSource: ActionListener? get() = walletListener

    private val sectionLabels = LinkedHashMap<CustomUISectionWrapper, TextView>()

    init {
        orientation = HORIZONTAL
        addTabs()
        val owner = context as? ComponentActivity
        if (AppConfig2.customUi.enabled && owner != null) {
            val factory = CustomUIViewModelFactory(CustomUiUseCase(CustomUiRepository(context)))
            val viewModel = ViewModelProvider(owner, factory)[NyBottomNavigationViewModel::class.java]
            viewModel.pageLiveData.observe(owner) { page ->
                if (page.sections.isNotEmpty()) {
                    removeAllViews()
                    sectionLabels.clear()
                    page.sections.forEach(::addSection)
                }
            }
            owner.lifecycleScope.launch { NyBottomNavigationPageLoader(true, viewModel).load() }
        }
    }

    private fun addSection(section: CustomUISectionWrapper) {
        val name = (section as? CustomUIBarIconData)?.customName?.text ?: CustomUINavController(context).titleOf(section.sectionBaseInfo.action)
        val icon = ImageView(context).apply { setImageResource(R.drawable.custom_ui_section_icon) }
        val label = TextView(context).apply {
            text = name
            gravity = Gravity.CENTER
        }
        icon.onClick(SectionImageClickHandler(section, this, icon))
        label.onClick(SectionActionClickHandler(section, this))
        sectionLabels[section] = label
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            setPadding(0, PADDING / 2, 0, PADDING / 2)
            addView(icon, LayoutParams(ICON, ICON))
            addView(label)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Marks [section] as the current one: its name in bold. */
    fun bindSection(section: CustomUISectionWrapper) {
        sectionLabels.forEach { (shown, label) -> label.setTypeface(null, if (shown == section) Typeface.BOLD else Typeface.NORMAL) }
    }

    private fun addTabs() {
        val pages = RemoteConfig.enabledPages.filterValues { it }.keys.filter { it in TABS }.ifEmpty { listOf("home") }
        (pages + "menu").forEach { page ->
            addView(TextView(context).apply {
                setText(TABS.getValue(page))
                gravity = Gravity.CENTER
                setPadding(0, PADDING, 0, PADDING)
                setOnClickListener { open(page) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnWalletPageClickListener(listener: ActionListener?) {
        walletListener = listener?.let { BottomNavigationPageClickListener(it, this) }
    }

    private fun open(page: String) {
        val key = when (page) {
            "home" -> if (context is MainActivity) return else MainActivityRoute.key
            "category" -> TelreMexFragmentRoute.key
            "cart" -> return ShoppingCartRouter(context).openShoppingCart()
            "member" -> walletListener?.takeIf { ActionReducer.isEnabled() }?.let { return it.onAction(ActionEvent.Wallet) } ?: BrivaNorFragmentEntryV3Route.key
            "menu" -> NavigationPageActivityRoute.key
            else -> return
        }
        Router.build(key).navigate(context, null)
    }

    /** Does the part of a section's action that leaves the app's pages: the wallet, the member zone and links. */
    class ActionHandler(private val view: NyBottomNavigationView) {
        fun handle(action: CustomUIAction, url: String?, source: ActionListener?) {
            if (action == CustomUIAction.Wallet || action == CustomUIAction.Member || action == CustomUIAction.CustomUrl) {
                CustomUINavController(view.context).navigate(action, url, source)
            }
        }
    }

    companion object {
        private const val PADDING = 24
        private const val ICON = 72

        @JvmStatic
        fun actionHandler(view: NyBottomNavigationView) = ActionHandler(view)
        private val TABS = linkedMapOf(
            "home" to R.string.bottom_nav_home, "category" to R.string.bottom_nav_category, "cart" to R.string.bottom_nav_cart,
            "member" to R.string.bottom_nav_member, "menu" to R.string.bottom_nav_menu,
        )
    }
}
