package w9

/** Where the member settings were opened from: just after registering, or from the member zone. */
enum class MemberSettingType {
    Register,
    MemberZone,
}
