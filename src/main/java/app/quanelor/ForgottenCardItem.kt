/*
 * Holds one forgotten member card row, with its code, title and image URL and a mutable selection
 * flag, and compares items by value over all four.
 */
package app.quanelor

class ForgottenCardItem(val code: String, val title: String, val cardImageUrl: String) {
    val cardNo: String get() = code

    /**
     * Starts true, so each new item begins selected.
     */
    var isSelected: Boolean = true

    override fun toString(): String {
        return "ForgottenMemberCardItemWrapper(code=$code, title=$title, cardImageUrl=$cardImageUrl, isSelected=$isSelected)"
    }

    /**
     * Includes isSelected, so toggling selection changes the hash while the item sits in a
     * hash-based collection.
     */
    override fun hashCode(): Int {
        return (((((code.hashCode() * 31) + title.hashCode()) * 31) + cardImageUrl.hashCode()) * 31) + isSelected.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgottenCardItem) return false
        val o = other
        if (code != o.code) return false
        if (title != o.title) return false
        if (cardImageUrl != o.cardImageUrl) return false
        if (isSelected != o.isSelected) return false
        return true
    }
}
