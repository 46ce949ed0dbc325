package webcontroller

/**
 * The web controller of the v2 shopping cart page.
 */
class CartWebController : WebController()
