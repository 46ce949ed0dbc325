package holder

/** The data a holder row carries; callaria.RefKind (kind 0) refers to one. */
interface HolderData
