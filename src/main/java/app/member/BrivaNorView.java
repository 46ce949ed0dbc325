/*
 * Contract for a screen that a separate driver feeds with VIP member data, errors, messages,
 * loading state and item lists. The screen reports back its item count and title text, forwards
 * activity results, and takes its Context through init.
 */
package app.member;

import android.content.Context;
import android.content.Intent;

import com.torlanix.data.model.brivanor.VipMemberDataRoot;

import java.util.ArrayList;

public interface BrivaNorView {
    void showVipMemberData(VipMemberDataRoot vipMemberDataRoot);

    void showError(String message);

    void setLoading(boolean loading);

    void showMessage(String message);

    void showItems(ArrayList items);

    int getItemCount();

    void dismiss();

    void refresh();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    String getTitleText();

    void init(Context context);
}
