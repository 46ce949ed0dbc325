package com.torlanix.data.model.customui.screen.page.section


/** Server payload. */
class CustomUISearchBarData
