package cardfactory

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Makes the card views of a list of product cards; one factory serves the whole list, so every
 * card of the list comes from the same place.
 */
class CardFactory {
    private val cards = ArrayList<View>()

    /** A new card from [create]; [keep] holds on to it for the list's life. */
    fun getOrCreate(keep: Boolean, create: () -> View): View = create().also { if (keep) cards += it }

    /** A new card from [cardCreator], of the small size when [isSmallSizeCard] (the creator makes the size). */
    fun create(isSmallSizeCard: Boolean, cardCreator: () -> View): View = cardCreator()
}

/** The composition's one CardFactory. */
@Composable
fun rememberCardFactory(): CardFactory = remember { CardFactory() }
