package brivanor.model

/** Outcome of a member-zone action (e.g. removing the member photo). */
data class ActionResult(val success: Boolean)
