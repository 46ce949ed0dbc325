/*
 * Binds one member card through the view model's repository and records a success by adding to a
 * list the caller owns; errors never propagate out of this function.
 */
package app.quanelor

import com.torlanix.data.model.brivanor.MemberBindCardData
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel
import logging.ErrorLogger
import textutil.CardNoFormatter

internal suspend fun bindCardRequestCoroutine(
    showErrors: Boolean,
    viewModel: ForgetMemberCardViewModel,
    cardNumber: String,
    identityNo: Int?,
    successCardNumbers: MutableList<String>,
) {
    try {
        val memberBindCardData = viewModel.memberCardManagerRepo.bindMemberCard(
            CardNoFormatter.format(identityNo, cardNumber)
        )

        when(memberBindCardData.returnCode) {
            MemberBindCardData.ReturnCode.API0001 -> {
                // The unformatted number is stored, so callers can match it against their own
                // input list and the card codes.
                successCardNumbers.add(cardNumber)
            }
            else -> {}
        }

    } catch (e: Throwable) {
        // Anything thrown while binding is absorbed here and shown only when showErrors is true.
        if (showErrors) {
            ErrorLogger.show(e)
        }
    }
}
