/*
 * Sets the container id in a fragment's argument builder to the login content frame id.
 */
package app.login.callbacks

import navigation.FragmentArgsBuilder
import resources.IdResources

object LoginContentFrameInit : (FragmentArgsBuilder) -> Unit {
    override fun invoke(p1: FragmentArgsBuilder) {
        p1.containerId = IdResources.id_login_conetnt_frame
    }
}
