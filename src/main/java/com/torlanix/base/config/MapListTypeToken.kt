/*
 * Gson TypeToken that keeps the List<Map<String, String>> type available at runtime.
 */
package com.torlanix.base.config

import com.google.gson.reflect.TypeToken

class MapListTypeToken : TypeToken<List<Map<String, String>>>()
