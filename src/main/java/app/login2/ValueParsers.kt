/*
 * Extension readers on CyleTixActions that turn the value at an index into a DrawableRes2 or an
 * AddCardBottomSheet through their factory methods.
 */
package app.login2

import app.resolver.CyleTixActions
import app.naming.AddCardBottomSheet
import app.naming.DrawableRes2

fun CyleTixActions.readDateTimeAt(index: Int): DrawableRes2 =
    DrawableRes2.fromString(
        readUnsignedLeb128At(index),
        readFlagAt(index)
    )

/**
 * Picks the AddCardBottomSheet value from the string at this index, using its first character.
 */
fun CyleTixActions.readFormatAt(index: Int): AddCardBottomSheet =
    AddCardBottomSheet.guessByFirstCharacter(
        getString(index)
    )
