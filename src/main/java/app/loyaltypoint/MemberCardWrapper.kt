/*
 * One member card for display; isSelected is its only mutable field.
 */
package app.loyaltypoint

data class MemberCardWrapper(
    val title: String,
    val code: String,
    val imageUrl: String,
    val isDefault: Boolean,
    val isOnlineCard: Boolean,
    var isSelected: Boolean
)
