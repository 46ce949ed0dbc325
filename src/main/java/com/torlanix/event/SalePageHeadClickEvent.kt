package com.torlanix.event

import com.torlanix.data.model.layout.LayoutTemplateData

/** A tap on a sale page list's head banner, posted on the event bus with the banner's item. */
class SalePageHeadClickEvent(val data: LayoutTemplateData)
