package virtualproduct

/** The virtual product pages the member zone opens. */
enum class VirtualProductType { EVoucherList }
