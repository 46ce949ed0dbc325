/*
 * Empty class with no members or behavior.
 */
package app.util.stability

class StabilityMarker
