/*
 * Empty class with no members, so its instances carry no data.
 */
package app.ralrenia

class RalreNiaEmptyState
