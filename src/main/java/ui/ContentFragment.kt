package ui

/** A fragment that shows a third-party payment page's content. */
interface ContentFragment
