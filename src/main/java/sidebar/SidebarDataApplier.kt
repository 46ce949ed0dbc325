/*
 * Applies one sidebar response to the shared SidebarRepo, handling each of seven sections once per
 * load. For each section it sets the flag, adds one to loadedCount and passes the data to the
 * listener when it is non-null, so a null section still counts as loaded. A section that is
 * already marked is skipped, so repeated responses change nothing until reset().
 */
package sidebar

class SidebarDataApplier(
    private val repository: SidebarRepo,
    private val listener: SidebarRepo.SidebarApisListener,
) : Function1<CyleTixRow, Unit> {
    override fun invoke(data: CyleTixRow) {

        with(repository) {

            if (!attributesLoaded) {
                attributesLoaded = true
                loadedCount++
                data.attributes?.let {
                    listener.onAttributesLoaded(it)
                }
                // Attributes are handled before categories in this method, so onSidebarReady fires
                // here only if an earlier call already marked the categories.
                if (categoryLoaded) {
                    listener.onSidebarReady()
                }
            }
            if (!promotionLoaded) {
                promotionLoaded = true
                loadedCount++
                data.promotions?.let(listener::onPromotionsLoaded)
            }
            if (!cyteRoLoaded) {
                cyteRoLoaded = true
                loadedCount++
                data.eCoupons?.let(listener::onECouponsLoaded)
            }
            if (!couponLoaded) {
                couponLoaded = true
                loadedCount++
                data.phpCouponList?.let(listener::onCouponsLoaded)
            }
            if (!activityLoaded) {
                activityLoaded = true
                loadedCount++
                data.activities?.let(listener::onActivitiesLoaded)
            }
            if (!categoryLoaded) {
                categoryLoaded = true
                loadedCount++
                data.categories?.let(listener::onCategoriesLoaded)
            }
            if (!rewardPointLoaded) {
                rewardPointLoaded = true
                loadedCount++
                data.rewardPoints?.let(listener::onRewardPointsLoaded)
            }
        }
    }


}
