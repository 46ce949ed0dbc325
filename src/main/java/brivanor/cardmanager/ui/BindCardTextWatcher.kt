/*
 * Clears the card code error while the user types. On each text change it reads the required code
 * length from the shared operation wrapper. When the typed code reaches exactly that length while
 * the error is visible, it hides the error and restores the field's normal background.
 */
package brivanor.cardmanager.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.launch.DrawableIds
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardOperationWrapper

internal class BindCardTextWatcher(
  private val state: MemberCardOperationWrapper,
  private val fragment: MemberBindCardFragment,
): TextWatcher {
  override fun afterTextChanged(
    s: Editable?,
  ) {
  }

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int,
  ) {
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int,
  ) {
    val ruleTypeValue = state.ruleTypeValue
    // If the rule value is not an integer, the check is switched off and an error that is showing
    // stays visible.
    val number = ruleTypeValue.toIntOrNull()
    if (number == null) {
      return
    }
    // Hide the error once the code reaches the required length
    if (s.toString().length == number &&
        fragment.binding.cardCodeError.visibility == View.VISIBLE) {
      fragment.binding.cardCodeError.visibility = View.GONE
      fragment.binding.cardCodeInput.background =
          ContextCompat
              .getDrawable(
                  fragment.requireContext(),
                  DrawableIds.bg_member_card_code_field,
              )
    }
  }
}
