package event

/** What the scanner read from one barcode. */
sealed class ScanEvent {
    /** A product code (EAN, UPC, Code 128 ...) or, for the standard app, plain text. */
    data class Barcode(val barcodeValue: String) : ScanEvent()

    /** A link. */
    data class Url(val url: String) : ScanEvent()

    /** A code the scanner can't use. */
    object Unknown : ScanEvent()
}
