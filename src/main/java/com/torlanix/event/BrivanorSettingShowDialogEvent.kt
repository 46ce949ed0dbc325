package com.torlanix.event

import android.view.View
import com.torlanix.data.model.brivanor.VipMemberItemCommon

/** Request to show the member-setting dialog of [item], opened from [view]. */
class BrivanorSettingShowDialogEvent(val item: VipMemberItemCommon, val view: View)
