package com.torlanix.data.model.cms.model

/** A CMS module's data of type [T], as handed to the CMS view. */
class CmsModuleWrapper<T>(val data: T)
