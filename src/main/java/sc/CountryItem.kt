package sc

/** A country the phone number may belong to, as offered in the phone input; [selected] marks the chosen one. */
data class CountryItem(
    val countryId: Long,
    val displayCountryCode: String,
    val aliasCode: String,
    val englishName: String,
    val name: String,
    val countryCode: String,
    val selected: Boolean,
)
