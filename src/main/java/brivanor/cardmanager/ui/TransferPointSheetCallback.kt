/*
 * Builds and shows the point transfer bottom sheet for one source card. It reads the default card
 * from the view model and the card list from the fragment's callbacks state, then turns the
 * eligible cards into options. These options go into the sheet arguments together with the point
 * amount and the default card's details. A TransferPointListener bound to this same sheet is
 * attached before show, so the sheet can report the chosen destination and be dismissed by that
 * listener.
 */
package brivanor.cardmanager.ui

import android.os.Bundle
import app.api.WebUrlBuilder
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.brivanor.v3.cardmanager.CardManagerCallbacks
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.pointtransfer.CardPointTransferBottomSheet
import java.math.BigDecimal
import transfer.CardOption

internal class TransferPointSheetCallback(
  private val fragment: MemberCardManagerFragment,
  private val card: MemberCardItem,
): Function1<MembershipCardOperationSettings.OperationSetting, Unit> {
  override fun invoke(
    setting: MembershipCardOperationSettings.OperationSetting,
  ) {
    val activeCard = fragment.viewModel.findDefaultCard()
    val callbacks = fragment.callbacks.value
    val targetCard = card
    val cards = callbacks.cards
    // Normal cards other than the one the points are transferred from
    val normalCards = cards.filter {
      it.type == CardManagerCallbacks.CardType.Normal && it.code != targetCard.code
    }
    // The first card in the list is shown as the default choice
    val cardOptions = normalCards.mapIndexed { index, item ->
      CardOption(
        cardCode = item.code,
        name = item.name,
        subtitle = item.subtitle,
        isDefaultCardDisplay = index == 0,
      )
    }
    // A card with no transfer point amount is shown with zero points.
    val orEmpty = targetCard.transferPoint ?: BigDecimal.ZERO
    // When no default card is found, its name and code are passed to the sheet as empty strings.
    val defaultCardName = activeCard?.name ?: ""
    val defaultCardCode = activeCard?.code ?: ""
    val cardPointTransferBottomSheet = CardPointTransferBottomSheet()
    val args = Bundle()
    args.putString("arg_card_list", WebUrlBuilder.gson.toJson(cardOptions))
    args.putSerializable("arg_transfer_point", orEmpty)
    args.putString("arg_online_card_name", defaultCardName)
    args.putString("arg_online_card_code", defaultCardCode)
    cardPointTransferBottomSheet.arguments = args
    val listener = TransferPointListener(fragment, card, cardPointTransferBottomSheet)
    cardPointTransferBottomSheet.transferPointListener = listener
    val fm = fragment.requireActivity().supportFragmentManager
    cardPointTransferBottomSheet.show(fm, "CardPointTransferBottomSheet")
  }
}
