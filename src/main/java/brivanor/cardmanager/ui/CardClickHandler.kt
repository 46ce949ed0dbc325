/*
 * Handles clicks for two unrelated targets, picked by an integer type. Type 0 checks the code
 * typed into the bind-card fragment and starts binding it in the view model's scope. Any other
 * type passes the clicked related work to the view's item click listener, if one is set.
 */
package brivanor.cardmanager.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardOperationWrapper
import kotlinx.coroutines.launch
import ixrorix.IxroRixData
import ixrorix.ui.IxroRixRelatedWorksView2

internal class CardClickHandler(
    private val type: Int,
    private val target: Any,
    private val data: Any,
): View.OnClickListener {
    override fun onClick(view: View?) {
        // The target and data are cast without checks for each type, so a mismatched pair throws
        // ClassCastException on click.
        when (type) {
            0 -> {
                val fragment = target as MemberBindCardFragment
                val wrapper = data as MemberCardOperationWrapper
                val ruleTypeValue = wrapper.ruleTypeValue
                val input = fragment.binding.cardCodeInput.text.toString()
                if (!input.isBlank()) {
                    // The rule value holds the required card code length
                    val number = ruleTypeValue.toIntOrNull()
                    // A non-numeric rule value makes a click with non-blank input do nothing: no
                    // bind is started and no error is shown.
                    if (number != null) {
                        if (input.length == number) {
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch(
                              block = BindMemberCardCoroutine(false, null, viewModel, input),
                            )
                        } else {
                            // A wrong length passes false, while blank input passes true; for
                            // example, with a rule of 8, typing 6 characters lands here.
                            fragment.showErrors(false)
                        }
                    }
                } else {
                    fragment.showErrors(true)
                }
            }
            else -> {
                val relatedWorksView = target as IxroRixRelatedWorksView2
                val relatedWork = data as IxroRixData
                val listener = relatedWorksView.itemClickListener
                listener?.onRelatedWorkClick(relatedWork)
            }
        }
    }
}
