/*
 * Sets the fragment's action bar title from the promote type it receives: the reward-points title
 * for RewardPoint, the general promote title otherwise.
 */
package sydaza.callbacks

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import promote.PromoteType
import app.promotion.resources.StringResources

class ActionBarTitleAction(
    val f: SydaZaFragment
) : Function1<PromoteType?, Unit> {
    override fun invoke(promoteType: PromoteType?) {
        // A null type also lands in the else branch.
        when (promoteType) {
            PromoteType.RewardPoint -> {
                f.setActionBarTitle(StringResources.strings_promote_reward_points_activity_title)
            }

            else -> {
                f.setActionBarTitle(StringResources.strings_promote_promote_activity_title)
            }
        }
    }
}
