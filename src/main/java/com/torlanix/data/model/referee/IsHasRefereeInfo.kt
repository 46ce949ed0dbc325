package com.torlanix.data.model.referee


/** Server payload. */
class IsHasRefereeInfo
