package navigation

import action.ActivityConsumer
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows [fragment] in the container [containerId] of the activity it is navigated from. */
class FragmentTransactionBuilder : ActivityConsumer {
    enum class BackStackMode { Replace, AddToBackStack, PopStackAndReplace, PopStack }

    var fragment: Fragment? = null
    var containerId = 0
    var backStackMode = BackStackMode.Replace

    /** Back stack entry that [BackStackMode.PopStack] returns to. */
    var tag: String? = null
    private var completed = false

    /** Readies the builder to be navigated again. */
    fun prepare() {
        completed = false
    }

    override fun consume(context: Context?) {
        val activity = context as? FragmentActivity ?: return
        val manager = activity.supportFragmentManager
        if (backStackMode == BackStackMode.PopStack) {
            manager.popBackStack(tag, 0)
            completed = true
            return
        }
        val fragment = fragment ?: return
        if (backStackMode == BackStackMode.PopStackAndReplace) manager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        manager.beginTransaction().replace(containerId, fragment).apply {
            if (backStackMode == BackStackMode.AddToBackStack) addToBackStack(fragment.javaClass.name)
        }.commitAllowingStateLoss()
        completed = true
    }

    override fun isCompleted() = completed

    fun commit(activity: FragmentActivity) = consume(activity)
}
