package quanelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import brivanor.cardmanager.ui.MemberCardManagerRepo
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel

/** Builds the forgotten-card view model on the card manager's repository. */
class LinePayTarget(private val repo: MemberCardManagerRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ForgetMemberCardViewModel(repo) as T
}
