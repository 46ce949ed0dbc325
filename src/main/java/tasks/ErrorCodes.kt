package tasks

/** Where a failing call came from, recorded with its error. */
object ErrorCodes {
    enum class MemberZoneErrorCode { WelcomePage, MemberZone, Setting }
}
