package intents

import action.ActivityConsumer
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torlanix.utils.FragmentLauncher

/** A navigation target that opens a fragment in a content holder screen. */
interface FragmentIntentBuilder : ActivityConsumer {
    /** The fragment's arguments. */
    var bundle: Bundle?

    companion object {
        /** Opens [fragmentClass] full screen in the content holder. */
        @JvmStatic
        fun of(fragmentClass: Class<out Fragment>): FragmentIntentBuilder = ContentHolderTarget(fragmentClass)
    }

    private class ContentHolderTarget(private val fragmentClass: Class<out Fragment>) : FragmentIntentBuilder {
        override var bundle: Bundle? = null

        override fun consume(context: Context?) {
            context?.let { FragmentLauncher(fragmentClass, bundle ?: Bundle()).launch(it) }
        }

        override fun isCompleted(): Boolean = false
    }
}
