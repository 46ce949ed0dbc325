package membercard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torlanix.data.model.brivanor.MemberInfoData

/** A CMS member card module's card: the code the member's card carries. */
@Composable
fun MemberCardContent(memberCard: MemberInfoData.MembershipCard) {
    Text(memberCard.membershipCardCode, Modifier.padding(16.dp))
}
