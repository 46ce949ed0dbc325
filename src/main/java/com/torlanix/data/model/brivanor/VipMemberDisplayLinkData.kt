package com.torlanix.data.model.brivanor


/** Server payload. */
class VipMemberDisplayLinkData
