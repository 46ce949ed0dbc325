package app.navigation

/** The builder that opens a fragment full screen, by the name the store stock result page imports. */
typealias FragmentIntentBuilder = navigation.FragmentIntentBuilder
