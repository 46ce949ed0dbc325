package model

/** Side-menu entries that run an action in the menu screen instead of opening a page. */
enum class NavigationEvent { ShareApp, ShareAppWithQRCode, SelriNor, EInvoiceBarCode }
