package referee

/**
 * Defaults describe the state with no referee and empty strings.
 */
data class EmployeeReferralInfoWrapper(
    val hasReferee: Boolean = false,
    val refereeName: String = "",
    val refereeCode: String = "",
    val scanCodeUrl: String = ""
) {
    /** The same wrapper by the names the referee profile gives (its employee's name and code). */
    constructor(name: String, code: String = "", scanCodeUrl: String = "", hasReferee: Boolean = false) :
        this(hasReferee, name, code, scanCodeUrl)
}
