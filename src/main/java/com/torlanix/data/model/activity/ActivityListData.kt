package com.torlanix.data.model.activity


/** Server payload. */
class ActivityListData
