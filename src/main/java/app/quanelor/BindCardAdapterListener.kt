package app.quanelor

/** A tap on a forgotten card's row chooses it for binding, or leaves it out. */
class BindCardAdapterListener(private val adapter: ForgottenCardBindAdapter) : (ForgottenCardItem) -> Unit {
    override fun invoke(item: ForgottenCardItem) {
        item.isSelected = !item.isSelected
        adapter.notifyDataSetChanged()
    }
}
