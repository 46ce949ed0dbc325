package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Starts the app afresh at a link, e.g. the shop page a payment app returns to. */
class AppRestarter private constructor(private val url: String) {
    fun start(activity: Context) {
        if (url.isBlank()) return restart.AppRestarter.restart(activity)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                activity.startActivity(it.setData(Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }

    companion object {
        @JvmStatic
        fun forUrl(url: String): AppRestarter = AppRestarter(url)

        /** The application's context. */
        val context: android.content.Context get() = app.launch.AppContextHolder.context

        /** Opens the member tier page. */
        fun startMembershipTier(context: android.content.Context) =
            com.torlanix.nineyirouter.Router.build(app.router.generated.MemberLevelWebRoute.key).navigate(context)

        /** Opens the information of promotion [promotionId]. */
        fun openPromotionInfo(context: android.content.Context, promotionId: Int, newTask: Boolean) =
            openPromotionPage(context, promotionId, newTask)

        /** Opens the CRM promotion detail the member joined. */
        fun openCrmPromotionDetail(context: android.content.Context, promotionId: Int, crmMemberCardId: Int?, newTask: Boolean) =
            openPromotionPage(context, promotionId, newTask)

        /** Shows the title, period and rules of the promotion [detail] in a dialog; there is nothing to show without it. */
        fun showPromotionDetail(context: android.content.Context, promotionId: Long, detail: com.torlanix.data.model.promotion.v3.PromotionEngineDetailData?, source: String?) {
            if (detail == null) return
            val period = listOfNotNull(detail.startDateTime, detail.endDateTime).joinToString(" ~ ")
            val rules = context.getString(app.promotion.resources.StringResources.promotion_detail_activity_datetime_title) + "\n" + period + "\n\n" +
                context.getString(app.promotion.resources.StringResources.promotion_rules_title) + "\n" + detail.description.orEmpty()
            androidx.appcompat.app.AlertDialog.Builder(context).setTitle(detail.title).setMessage(rules)
                .setPositiveButton(app.launch.StringIds.ok, null).show()
        }

        /** Opens the page of promotion [promotionId]. */
        fun openPromotionPage(context: android.content.Context, promotionId: Int, newTask: Boolean) =
            com.torlanix.nineyirouter.Router.build("com.torlanix.base.router.args.PromotionDetail",
                android.os.Bundle().apply { putInt("promotionId", promotionId) },
                if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK else 0).navigate(context)
    }
}
