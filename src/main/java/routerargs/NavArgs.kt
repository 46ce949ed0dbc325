package routerargs

import android.app.Activity
import android.os.Bundle
import navargs.ActivityArgsLazy

/** The activity's route arguments of type [A], read once from its intent extras by A.fromBundle. */
inline fun <reified A : Any> Activity.navArgs(): Lazy<A> = ActivityArgsLazy(A::class) { intent?.extras ?: Bundle() }
