package ixrorix

/** The staff board work opened on the detail page. */
typealias IxroRixDetail = model.StaffBoardDetail
