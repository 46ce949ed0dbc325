package com.torlanix.data.model.customui.screen.page.section

/** The search bar of a bar: a tap opens the search page. */
class CustomUISearchBarData(sectionBaseInfo: SectionBaseInfo = SectionBaseInfo()) : CustomUISectionWrapper(sectionBaseInfo)
