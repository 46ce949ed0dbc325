package app.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.nineyirouter.Router
import java.io.File
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import router.LoginRoutes
import shopserver.ShopServer

/**
 * Runs the program in its host, Robolectric: the launcher intent (or a link), then each activity
 * that the one before starts, until nothing new starts and the main looper is idle.
 */
object AppHost {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The one bound on every wait of the tests, kept generous: the machines that run them are shared and
     * their speed varies, so a wait ends when its condition holds, and this only stops one that never will.
     */
    const val WAIT_MILLIS = 180_000L

    /**
     * Runs [step] (by default the main looper's due work) until [done] holds or [WAIT_MILLIS] have passed,
     * while work off the main thread goes on; tells whether [done] held.
     */
    fun waitUntil(step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            step()
            Thread.sleep(20)
        }
        return true
    }

    /** Points every host setting of the app at [server]. */
    fun pointAt(server: ShopServer) {
        val keys = listOf(AppConfig2.KEY_API_HOST, AppConfig2.KEY_API2_HOST, AppConfig2.KEY_WEB_HOST, AppConfig2.KEY_CDN_HOST,
            AppConfig2.KEY_GATEWAY_HOST, AppConfig2.KEY_OTHER_HOST, AppConfig2.KEY_SECONDARY_HOST, AppConfig2.KEY_FTS_HOST, AppConfig2.KEY_STATIC_HOST)
        AppConfig2.prefs.edit().apply { keys.forEach { putString(it, server.url()) } }.commit()
        restartComposeDispatch()
    }

    /**
     * Compose's main-thread dispatcher lives on from one test to the next, the main looper's messages don't:
     * a dispatch it had posted when a test ended is dropped, and its flags then keep it waiting for good
     * (no recomposition, no effect runs). Clearing them and dispatching again lets it run its queue.
     */
    private fun restartComposeDispatch() {
        val dispatcher = AndroidUiDispatcher.Main[CoroutineDispatcher]!!
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            dispatcher.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    fun launch(link: String? = null, settleMillis: Long = 1500): Activity {
        val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        return follow(start(intent), settleMillis)
    }

    /** Opens the activity that the app started last, as [launch] does the launcher's. */
    fun followStarted(until: ((Activity) -> Boolean)? = null): Activity = follow(start(shadowOf(app).nextStartedActivity!!), until = until)

    /**
     * Follows each activity that [first] starts, and the ones they start, until none starts and the looper is idle
     * for [settleMillis]; or, given [until], until none starts and [until] holds for the activity followed to.
     */
    fun follow(first: Activity, settleMillis: Long = 1500, until: ((Activity) -> Boolean)? = null): Activity {
        var activity = first
        var quietSince = System.currentTimeMillis()
        waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            // The system's permission request is no screen of the app: it stays unanswered.
            val next = shadowOf(app).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            if (next != null) {
                activity = start(next)
                quietSince = System.currentTimeMillis()
                false
            } else until?.invoke(activity) ?: (System.currentTimeMillis() - quietSince >= settleMillis)
        }
        return activity
    }

    private fun start(intent: Intent): Activity {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    /** Logs the stand-in server's member (0912345678, password secret12) in through the login pages. */
    fun logIn() {
        Router.build(LoginRoutes.routingLoginMainFragment).navigate(app, null)
        logIn(followStarted(), "secret12")
    }

    /** Logs the stand-in server's member 0912345678 in with [password] on the login screen [login]. */
    fun logIn(login: Activity, password: String) {
        login.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = "0912345678"
        login.requireViewById<View>(R.id.id_btn_login).performClick()
        val page = follow(login)
        find(page, CustomInputTextLayout::class.java) { it.id != R.id.id_et_phone }!!.text = password
        val submit = page.getString(R.string.login_main_login_btn)
        find(page, Button::class.java) { it.text == submit && it.isShown }!!.performClick()
        follow(page)
    }

    /** The texts of the visible text views on [activity]'s screen, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * The texts of [activity]'s screen once [shown] accepts them, running the main looper (its delayed work and
     * animations among it) in steps of 100 ms while the screen loads off the main thread.
     */
    fun textsOnce(activity: Activity, shown: (List<String>) -> Boolean): List<String> {
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        idle()
        waitUntil(idle) { shown(texts(activity)) }
        return texts(activity)
    }

    /** The texts of the visible text views under [root], top to bottom. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The texts of the latest dialog's window (a dialog has a window of its own, apart from the activity's). */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty()

    /** The first view of [type] on [activity]'s screen that [test] accepts. */
    fun <T : View> find(activity: Activity, type: Class<T>, test: (T) -> Boolean = { true }): T? =
        find(activity.window.decorView, type, test)

    private fun <T : View> find(v: View, type: Class<T>, test: (T) -> Boolean): T? =
        if (type.isInstance(v) && test(type.cast(v))) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, test) } }

    /** Every fragment of [activity], those nested in other fragments among them. */
    fun fragments(activity: Activity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all((activity as FragmentActivity).supportFragmentManager.fragments)
    }

    /** Recreates [activity] as on rotation (its view models kept) and gives the new instance. */
    fun recreate(activity: Activity): Activity {
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller")
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get() as Activity
    }

    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
