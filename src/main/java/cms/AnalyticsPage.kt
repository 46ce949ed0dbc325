package cms

/** The page a CMS view is shown on, for its analytics. */
enum class AnalyticsPage { ShopHome, CustomPage }
