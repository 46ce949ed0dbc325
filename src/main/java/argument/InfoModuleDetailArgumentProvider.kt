package argument

import android.os.Bundle

/** The info module detail page's arguments: the item's type (Article, Video, Album), its id and title. */
class InfoModuleDetailArgumentProvider(private val bundle: Bundle?) {
    val type: String get() = bundle?.getString(TYPE).orEmpty()
    val id: Int get() = bundle?.getInt(ID) ?: 0
    val title: String? get() = bundle?.getString(TITLE)

    companion object {
        private const val PREFIX = "com.torlanix.base.utils.navigator.argument.provider.InfoModuleDetailArgumentProvider."
        const val TYPE = PREFIX + "Type"
        const val ID = PREFIX + "Id"
        const val TITLE = PREFIX + "Title"
        /** Where the item was opened from (the list's module source). */
        const val MODULE_SOURCE = PREFIX + "ModuleSource"
    }
}
