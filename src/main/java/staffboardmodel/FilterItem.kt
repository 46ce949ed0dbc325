package staffboardmodel

/** A choice of one of the staff board list's filters. */
typealias FilterItem = app.ui.ixrorix.model.FilterItem
