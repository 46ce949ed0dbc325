package invitecodelist

/** A row of the member's invite codes: the promotion engine whose detail it opens. */
class InviteCodeItem(val promotionEngineId: Long)
