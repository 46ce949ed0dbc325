package app.invitecode.ui

import com.torlanix.data.model.invitecode.InvitePromoCode

/** What the invite code page's binders show: the member's invite campaign (code, texts, rules, rewards). */
typealias LoginPresenter = InvitePromoCode
