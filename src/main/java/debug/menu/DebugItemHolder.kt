/*
 * Holds a text input debug item; the context is only a constructor parameter.
 */
package debug.menu

import android.content.Context

class DebugItemHolder(val item: TextInputItem, context: Context)
