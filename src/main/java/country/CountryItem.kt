package country

/** A country to pick, under the name the pickers use. */
typealias CountryItem = sc.CountryItem
