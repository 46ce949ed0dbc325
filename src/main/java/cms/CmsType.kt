package cms

/** The kind of page a CMS module is shown on: the shop home, a hidden page or a custom page. */
enum class CmsType { MainPage, HiddenPage, CustomPage }
