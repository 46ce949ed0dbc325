package com.torlanix.data.model.appmain


/** Server payload. */
class Announcement
