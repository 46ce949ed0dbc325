package com.torlanix.data.model.displaytag


/** Server payload. */
class DisplayTagGroup
