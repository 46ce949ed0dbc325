package staffboardcard

/** The size a staff board card draws its work's image at (S on the CMS module's three-column grid). */
typealias IxroRixItemStyle = model.StaffBoardItemType
