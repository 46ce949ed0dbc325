package brivanor.model

/** The member-settings hint row, under the name the member-zone adapter checks. */
typealias MemberSettingV2Data = hint.HintItemData
