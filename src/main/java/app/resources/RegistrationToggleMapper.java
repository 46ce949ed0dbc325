/*
 * A flatMap function that wraps the toggle's data flag in a one-item Flowable.
 */
package app.resources;

import com.torlanix.data.model.brivanor.RegistrationSettingToggle;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class RegistrationToggleMapper implements Function {
    public RegistrationToggleMapper() {
    }
    @Override
    public final Object apply(Object obj) throws Exception {
        RegistrationSettingToggle registrationSettingToggle = (RegistrationSettingToggle) obj;
        // An unreadable toggle counts as switched off
        try {
            // Flowable.just rejects null, so a null data value or a null toggle throws here and
            // also yields false.
            return Flowable.just(registrationSettingToggle.getData());
        } catch (Exception e) {
            return Flowable.just(Boolean.FALSE);
        }
    }
}
