package zenmetix

/** The member card row's item, under the name the member-zone adapter checks. */
typealias DeliveryCardItem = MemberCardItemData
