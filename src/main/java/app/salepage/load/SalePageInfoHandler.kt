package app.salepage.load

/** Who hears how a sale page's call ended (SalePageInfoObserver). */
interface SalePageInfoHandler : SalePageLoader.SalePageInfoCallback
