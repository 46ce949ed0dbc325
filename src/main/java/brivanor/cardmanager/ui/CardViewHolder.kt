/*
 * Adds nothing to CardViewHolderBase and passes the item view straight to it.
 */
package brivanor.cardmanager.ui

import android.view.View

internal class CardViewHolder(itemView: View): CardViewHolderBase(itemView)
