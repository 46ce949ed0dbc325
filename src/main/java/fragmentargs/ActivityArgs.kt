package fragmentargs

import androidx.fragment.app.Fragment
import navargs.ActivityArgsLazy

/** The fragment's route arguments as [Args], built from its arguments on first use. */
inline fun <reified Args : Any> Fragment.activityArgs() = ActivityArgsLazy(Args::class) { requireArguments() }
