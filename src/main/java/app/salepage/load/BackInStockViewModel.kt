package app.salepage.load

/** The back-in-stock notice's state; confirming the notice (ConfirmClickListener) only reads it. */
object BackInStockViewModel
