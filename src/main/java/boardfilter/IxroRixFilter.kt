package boardfilter

/** A choice of one of the staff board list's filters (the board's filter item). */
typealias IxroRixFilter = app.ui.ixrorix.model.FilterItem
