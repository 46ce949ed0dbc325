/*
 * Lists the two district levels used here: CITY and AREA.
 */
package app.store

enum class StoreDistrictLevel {
    CITY,
    AREA,
}
