/*
 * When the stream completes, calls onLoadFinished only if sections were applied since the last
 * report, then records loadedCount as reported.
 */
package sidebar

class SidebarLoadCompleteHandler(
    private val repository: SidebarRepo,
    private val listener: SidebarRepo.SidebarApisListener,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {


        with(repository) {
            if (reportedCount < loadedCount) {
                reportedCount = loadedCount
                listener.onLoadFinished()
            }
        }
    }


}
