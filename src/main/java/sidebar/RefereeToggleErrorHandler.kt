/*
 * Ignores the query error and reports the locally configured Referee setting from AppConfig2 to
 * the listener instead.
 */
package sidebar

import com.torlanix.base.config.AppConfig2
import feature.MemberLocationType

class RefereeToggleErrorHandler(private val listener: SidebarRepo.RefereeToggleListener) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val enabled = AppConfig2.isEnabled(MemberLocationType.Referee)
        listener.onRefereeEnabled(enabled)
    }


}
