/*
 * Passes the resolved referee flag straight on to the listener.
 */
package sidebar

class RefereeToggleSuccessHandler(private val listener: SidebarRepo.RefereeToggleListener) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        listener.onRefereeEnabled(enabled)
    }


}
