package com.torlanix.base.config

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject

/** The product recommendation settings kept on the device (JSON); none kept reads as recommendations off. */
class ProductRecommendationConfigPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.recommendation", Context.MODE_PRIVATE)

    val productRecommendationConfig: ProductRecommendationConfig get() = getConfig()

    fun getConfig(): ProductRecommendationConfig =
        prefs.getString(KEY_CONFIG, null)?.let { Gson().fromJson(it, ProductRecommendationConfig::class.java) } ?: ProductRecommendationConfig()

    /** Keeps [config], the settings as the recommendation host sends them. */
    fun save(config: JsonObject) = prefs.edit().putString(KEY_CONFIG, config.toString()).apply()

    private companion object {
        const val KEY_CONFIG = "productRecommendationConfig"
    }
}
