package com.torlanix.data.model.customui.screen.page


/** Server payload. */
class CustomUIPageWrapper
