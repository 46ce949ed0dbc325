/*
 * Holds an announcement code and message; toString labels them ShowAnnouncement.
 */
package app.launch

data class ShowAnnouncementAction(
    val code: Int,
    val message: String
) {
    override fun toString(): String = "ShowAnnouncement(code=$code, message=$message)"
}
