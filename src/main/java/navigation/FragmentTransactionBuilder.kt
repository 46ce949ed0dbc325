package navigation

import action.ActivityConsumer
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows [fragment] in the container [containerId] of the activity it is navigated from. */
class FragmentTransactionBuilder : ActivityConsumer {
    /** [AddStack] puts the fragment over the one shown, as a back stack entry named [name]. */
    enum class BackStackMode { Replace, AddToBackStack, PopStackAndReplace, PopStack, AddStack }

    /** The modes under the names the cart screens give them. */
    object FunctionType {
        @JvmField val PopStack = BackStackMode.PopStack
        @JvmField val AddStack = BackStackMode.AddStack
    }

    object TransactionMode {
        @JvmField val AddStack = BackStackMode.AddStack
    }

    var fragment: Fragment? = null
    var containerId = 0
    var backStackMode = BackStackMode.Replace
    var function: BackStackMode by this::backStackMode
    var transactionMode: BackStackMode by this::backStackMode
    var targetFragment: Fragment? by this::fragment

    /**
     * The page that a fragment added with [BackStackMode.AddStack] goes back to: its back stack entry
     * is named so, and [BackStackMode.PopStack] pops that entry, showing the page again; the tag of a fragment shown.
     */
    var tag: String? = null

    /** Name of the back stack entry that [BackStackMode.AddStack] makes when no [tag] is given. */
    var name: String? = null

    /** Arguments handed to the fragment shown. */
    var arguments: Bundle? = null
    private var completed = false

    /** Readies the builder to be navigated again. */
    fun prepare() {
        completed = false
    }

    override fun consume(context: Context?) {
        val activity = context as? FragmentActivity ?: return
        val manager = activity.supportFragmentManager
        if (backStackMode == BackStackMode.PopStack) {
            manager.popBackStack(tag ?: name, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            completed = true
            return
        }
        val fragment = fragment ?: return
        arguments?.let { fragment.arguments = it }
        if (backStackMode == BackStackMode.PopStackAndReplace) manager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        manager.beginTransaction().apply {
            if (backStackMode == BackStackMode.AddStack) add(containerId, fragment, tag).addToBackStack(tag ?: name)
            else replace(containerId, fragment, tag)
            if (backStackMode == BackStackMode.AddToBackStack) addToBackStack(fragment.javaClass.name)
        }.commitAllowingStateLoss()
        completed = true
    }

    override fun isCompleted() = completed

    fun commit(activity: FragmentActivity?) = consume(activity)
}
