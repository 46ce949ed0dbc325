/*
 * Gson TypeToken that keeps the CustomUIPageWrapper type available for deserialization.
 */
package com.torlanix.base.config

import com.google.gson.reflect.TypeToken
import com.torlanix.data.model.customui.screen.page.CustomUIPageWrapper

class CustomUIPageTypeToken : TypeToken<CustomUIPageWrapper>()
