package tracking

/** What an analytics event is about, as the event's parameters. */
sealed class TrackingItem {
    abstract fun build(): Map<String, String>

    /** A brand, by its id and name. */
    class Brand(private val id: String, private val name: String) : TrackingItem() {
        override fun build() = mapOf("item_brand_id" to id, "item_brand" to name)
    }
}
