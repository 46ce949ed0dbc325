package customui

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType

/** Loads the custom UI config from the API and stores it for the screens that draw it. */
class CustomUiUseCase(private val repository: CustomUiRepository) {
    suspend fun execute(second: Boolean = false) {
        val data = repository.fetch(second).data ?: return
        repository.save(second, Gson().toJson(data))
    }

    /** The stored [extraType] page (header, footer ...) of the [type] screen; an empty page when none is stored. */
    fun getPage(type: CustomUIScreenType, extraType: CustomUIPageType): CustomUIPageDataWrapper {
        val page = repository.load(false)?.let { JsonParser.parseString(it) }
            ?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonObject(type.name)?.get(extraType.name)
        return page?.let { Gson().fromJson(it, CustomUIPageDataWrapper::class.java) } ?: CustomUIPageDataWrapper()
    }

    /** The stored page, read off the main thread. */
    suspend fun fetchPageData(type: CustomUIScreenType, extraType: CustomUIPageType): CustomUIPageDataWrapper =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { getPage(type, extraType) }
}
