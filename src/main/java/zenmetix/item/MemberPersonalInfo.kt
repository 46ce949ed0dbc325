package zenmetix.item

/** The member's personal info shown in the member zone. */
data class MemberPersonalInfo(val avatarUrl: String = "") {
    fun withAvatarUrl(url: String) = copy(avatarUrl = url)
}
