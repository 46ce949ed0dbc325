package staffboardmodel

/** The size a staff board work's image is drawn at. */
typealias ImageSize = model.StaffBoardItemType
