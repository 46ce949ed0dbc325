package wallet

/** An item of the wallet server's recommendations (e.g. a deposit channel). */
interface RecommendationItem
