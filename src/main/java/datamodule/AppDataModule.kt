package datamodule

import android.app.Application
import localization.LocaleManager

/** Data set-up: the language chosen in the locale settings becomes the default locale. */
class AppDataModule : DataModule {
    override fun init(application: Application) {
        LocaleManager.instance.applyDefault()
    }
}
