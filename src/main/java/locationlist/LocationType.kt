package locationlist

/** What a store list holds: all the shop's stores, those overseas, or those of one city or area. */
enum class LocationType { AllLocation, OverSea, City, Area }
