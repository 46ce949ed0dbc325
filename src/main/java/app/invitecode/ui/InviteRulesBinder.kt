/*
 * Fills the invite rules section from a LoginPresenter: the title and mission message, one
 * inflated row per rule, then the reward message and one row per reward. Every amount passes
 * through CurrencyFormatter before display. Rows are inflated with attachToRoot false and then
 * added explicitly, so each container lists its items in the presenter's order.
 */
package app.invitecode.ui

import android.widget.TextView

import app.currency.CurrencyFormatter
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.launch.StringIds
import app.util.InflaterUtils

import com.torlanix.invitecode.InviteCodeFragment

class InviteRulesBinder(
    private val titleView: TextView,
    private val messageView: TextView,
    private val fragment: InviteCodeFragment,
    private val rewardView: TextView,
) : Function1<LoginPresenter, Unit> {
    override fun invoke(presenter: LoginPresenter) {
        titleView.text = presenter.title
        // getString puts the formatted mission text into the placeholder of the invite mission
        // string.
        messageView.text = fragment.getString(StringIds.invite_code_invite_mission, CurrencyFormatter.format(presenter.missionText))

        // The container is cleared first, so invoking this again replaces the rule rows.
        fragment.ruleListContainer.removeAllViews()
        for (rule in presenter.rules) {
            InflaterUtils.from(fragment.ruleListContainer.context)
                .inflate(ContentLayoutIds.invite_code_rule_list_item, fragment.ruleListContainer, false)
                .apply {
                    // requireViewById throws IllegalArgumentException if the inflated row has no
                    // view with this id.
                    requireViewById<TextView>(ResourceIds.invite_code_rule_list_text).text = CurrencyFormatter.format(rule)
                }.also(fragment.ruleListContainer::addView)
        }

        // The reward message is set before the reward rows are rebuilt, using the same placeholder
        // substitution as the mission.
        rewardView.text = fragment.getString(StringIds.invite_code_invite_reward, CurrencyFormatter.format(presenter.rewardText))

        // Rewards reuse the rule list item layout; an empty list leaves the container empty.
        fragment.rewardListContainer.removeAllViews()
        for (reward in presenter.rewards) {
            InflaterUtils.from(fragment.rewardListContainer.context)
                .inflate(ContentLayoutIds.invite_code_rule_list_item, fragment.rewardListContainer, false)
                .apply {
                    requireViewById<TextView>(ResourceIds.invite_code_rule_list_text).text = CurrencyFormatter.format(reward)
                }.also(fragment.rewardListContainer::addView)
        }
    }
}
