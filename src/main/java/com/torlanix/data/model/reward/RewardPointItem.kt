package com.torlanix.data.model.reward


/** Server payload. */
class RewardPointItem
