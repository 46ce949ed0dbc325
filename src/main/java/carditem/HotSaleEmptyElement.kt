package carditem

/** The space under the second screen's last product cards. */
class HotSaleEmptyElement
