package sharelink

/** A link to be shared. */
data class StaffBoardShareRequest(val link: String)
