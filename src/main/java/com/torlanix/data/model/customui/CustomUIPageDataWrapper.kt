package com.torlanix.data.model.customui


/** Server payload. */
class CustomUIPageDataWrapper
