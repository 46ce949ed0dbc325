/*
 * A second Gson TypeToken for CustomUIPageWrapper, identical to CustomUIPageTypeToken.
 */
package com.torlanix.base.config

import com.google.gson.reflect.TypeToken
import com.torlanix.data.model.customui.screen.page.CustomUIPageWrapper

class CustomUIPageTypeTokenAlt : TypeToken<CustomUIPageWrapper>()
