/*
 * Holds a switch debug item; the context is only a constructor parameter.
 */
package debug.menu

import android.content.Context

class SwitchItemHolder(val switchDebugItem: SwitchItem, context: Context)
