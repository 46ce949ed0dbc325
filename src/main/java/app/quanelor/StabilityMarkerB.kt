/*
 * Stateless singleton object with no members and no stored data.
 */
package app.quanelor

public object StabilityMarkerB
