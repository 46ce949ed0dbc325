package membertype

/** The member's type as the member card stores it (BarCodeHelper.getTypeDef): the server's member status names. */
typealias TypeDef = member.MemberStatus
