package app.verify

/** How a phone number is verified; [value] is the code the register routes carry. */
enum class VerifyType(val value: Int) { SMS(1), Voice(2), Email(3) }
