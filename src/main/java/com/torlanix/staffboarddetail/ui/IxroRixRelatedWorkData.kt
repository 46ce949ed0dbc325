package com.torlanix.staffboarddetail.ui

/** A related work of the detail page: one staff board work. */
typealias IxroRixRelatedWorkData = model.StaffBoardData
