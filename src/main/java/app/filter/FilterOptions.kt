package app.filter

/**
 * Result of a product recommendation request; a new instance is the empty result.
 */
class FilterOptions
