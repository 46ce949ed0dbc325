/*
 * Gson TypeToken that keeps the List<CurrencyConfig> type available at runtime.
 */
package com.torlanix.base.config

import com.google.gson.reflect.TypeToken
import currency.CurrencyConfig

class ObjectListTypeToken : TypeToken<List<CurrencyConfig>>()
