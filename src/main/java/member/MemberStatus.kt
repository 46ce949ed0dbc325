package member

/** The member's data completion states by the server's status names, ordered by [memberStatusLevel]. */
enum class MemberStatus(val memberStatusLevel: Int) {
    Normal(1),
    Vip(2),
    LocationVip(3);

    /** The server's name of this status. */
    fun getName() = name

    companion object {
        /** The level of the status named [status] (case ignored); 0 for an unknown one. */
        @JvmStatic
        fun getMemberStatusLevelByMemberStatus(status: String): Int =
            entries.firstOrNull { it.name.equals(status, ignoreCase = true) }?.memberStatusLevel ?: 0
    }
}
