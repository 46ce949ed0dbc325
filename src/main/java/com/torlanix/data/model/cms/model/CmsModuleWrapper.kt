package com.torlanix.data.model.cms.model


/** Server payload. */
class CmsModuleWrapper
