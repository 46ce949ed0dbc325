/*
 * Handles a click on a section's image: when the section has an action, it passes the action, its
 * possibly null meta URL and the view's action source to the view's action handler, then navigates
 * by the action value using the image's context and rebinds the section.
 */
package app.customui

import android.view.View
import android.widget.ImageView
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import com.torlanix.views.NyBottomNavigationView
import app.launch.ActivityLayoutHelper

class SectionImageClickHandler(
    private val sectionWrapper: CustomUISectionWrapper,
    private val navigationView: NyBottomNavigationView,
    private val imageView: ImageView,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val sectionInfo = sectionWrapper.sectionBaseInfo
        val action = sectionInfo.action

        if (action != null) {
            NyBottomNavigationView.actionHandler(navigationView).handle(
                action, sectionInfo.actionMeta?.url, navigationView.actionSource,
            )

            val context = imageView.context

            ActivityLayoutHelper.navigate(context, action.value)
            navigationView.bindSection(sectionWrapper)
        }
    }
}
