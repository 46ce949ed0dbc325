package com.torlanix.data.model.cms.model.data


/** Server payload. */
class CmsProductInfo
