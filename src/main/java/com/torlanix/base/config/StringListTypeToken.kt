/*
 * Gson TypeToken that keeps the ArrayList<String> type available at runtime.
 */
package com.torlanix.base.config

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
