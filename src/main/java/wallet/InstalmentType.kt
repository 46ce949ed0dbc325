package wallet

/** What the instalment screen shows: the form that opens instalments for a card, or their explanation. */
enum class InstalmentType { OpenInstalment, InstalmentExplanation }
