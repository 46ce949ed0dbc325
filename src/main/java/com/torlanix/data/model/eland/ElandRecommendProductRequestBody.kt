package com.torlanix.data.model.eland


/** Server payload. */
class ElandRecommendProductRequestBody
