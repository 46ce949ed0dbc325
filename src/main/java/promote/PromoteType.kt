package promote

/** Kind of promotion-engine detail page: an ordinary promotion or a reward-points one. */
enum class PromoteType { Promotion, RewardPoint }
