package app.brivanor.viewholder

import android.content.Context

/** The member zone's action buttons (the member barcode and the spend page), opened from the screen of [context]. */
class MemberActionButtons(val context: Context)
