package app.promotion2

/** What a promotion item's add-to-cart button was bound with: the row it adds from. */
interface ClickCallbackHolder
