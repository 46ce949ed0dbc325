package com.torlanix.data.model.customui.screen.page.section

/** An icon of a bar: a tap does its action; [customName] is the name the shop gave it. */
class CustomUIBarIconData(
    sectionBaseInfo: SectionBaseInfo = SectionBaseInfo(),
    val customName: Text? = null,
) : CustomUISectionWrapper(sectionBaseInfo) {
    val action get() = sectionBaseInfo.action
    val actionMeta get() = sectionBaseInfo.actionMeta
}
