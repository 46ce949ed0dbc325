package app.salepage.load

/** Who a sale page's load reports to (SalePageRealTimeObserver): the page, or that there is none. */
interface SalePageDataHandler : SalePageLoader.SalePageDataCallback
