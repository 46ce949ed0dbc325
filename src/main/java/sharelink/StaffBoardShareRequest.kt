package sharelink

import com.torlanix.base.config.AppConfig2
import l3.IxroRixShareRequest
import l3.ShareUtmParams

/** A link to be shared. */
data class StaffBoardShareRequest(val link: String) {
    /** The web home page of shop [shopId], with the UTM parameters [utm]. */
    constructor(shopId: String, utm: ShareUtmParams) : this(IxroRixShareRequest("https://${AppConfig2.getWebHost()}/?shopId=$shopId", utm).toUrl())
}
