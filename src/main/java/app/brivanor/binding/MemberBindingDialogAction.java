/*
 * Shows the member-binding fragment's progress dialog when the dialog action fires.
 */
package app.brivanor.binding;

import com.torlanix.brivanor.memberbinding.MemberBindingFragment;

import callbacks.DialogAction;

public final class MemberBindingDialogAction implements DialogAction {

	public final MemberBindingFragment fragment;

	public MemberBindingDialogAction(MemberBindingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAction() {
		// Only shows the dialog; nothing here hides it again.
		fragment.progressHelper.dialog.show();
	}
}
