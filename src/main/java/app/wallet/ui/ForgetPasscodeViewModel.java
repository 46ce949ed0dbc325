/*
 * ViewModel holding one mutable ForgetPasscodeFlowData, which stays null until some caller assigns
 * flowData.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class ForgetPasscodeViewModel extends ViewModel {
    public ForgetPasscodeFlowData flowData;
}
