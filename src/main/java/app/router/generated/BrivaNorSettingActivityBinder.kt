package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.brivanor.membersetting.BrivaNorSettingActivity

/**
 * Opening the settings activity goes through BrivaNorSettingRoute, which carries both a login
 * check and animations.
 */
public object BrivaNorSettingActivityBinder : (RouteDestinationBuilder) -> Unit {
    override fun invoke(p1: RouteDestinationBuilder) {
        p1.bind(
            spec = BrivaNorSettingActivity::class.java.name,
            actionFactory = BrivaNorSettingRoute,
        )
    }
}
