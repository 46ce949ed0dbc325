/*
 * Declares an empty type that LoyaltyPointPresenterImpl takes in its constructor.
 */
package app.loyaltypoint

class LoyaltyPointRepository
