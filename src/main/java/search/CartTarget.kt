package search

/** The event that the cart changed; the search page then refreshes its recommended product cards. */
class CartTarget
