/*
 * Points routed fragment arguments at the login content frame id as their container.
 */
package login.forceresetpassword.ui

import navigation.FragmentArgsBuilder
import resources.IdResources

internal object ContentFrameInitializer : (FragmentArgsBuilder) -> Unit {
    override fun invoke(builder: FragmentArgsBuilder) {
        builder.containerId = IdResources.id_login_conetnt_frame
    }
}
