/*
 * Handles a click on a bottom navigation section: with no action it does nothing; otherwise it
 * navigates by the action value, passes the action to the view's action handler, and rebinds the
 * section.
 */
package app.customui

import android.view.View
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import com.torlanix.views.NyBottomNavigationView
import app.launch.ActivityLayoutHelper

class SectionActionClickHandler(
    private val sectionWrapper: CustomUISectionWrapper,
    private val navigationView: NyBottomNavigationView,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val sectionInfo = sectionWrapper.sectionBaseInfo
        val action = sectionInfo.action

        if (action != null) {
            val context = navigationView.context

            // Here navigation runs before the action handler, the reverse of the order in
            // SectionImageClickHandler.
            ActivityLayoutHelper.navigate(context, action.value)

            NyBottomNavigationView.actionHandler(navigationView).handle(
                action, sectionInfo.actionMeta?.url, navigationView.actionSource,
            )

            navigationView.bindSection(sectionWrapper)
        }
    }
}
