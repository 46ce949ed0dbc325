/*
 * Gives the resource ids of the question menu and its icon view.
 */
package app.menu

import base.R

object MenuIds {
    val questionMenuId: Int
        get() = R.menu.question_menu

    val questionIconId: Int
        get() = R.id.action_view_question_icon
}
