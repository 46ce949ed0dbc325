package customui

import com.google.gson.Gson

/** Loads the custom UI config from the API and stores it for the screens that draw it. */
class CustomUiUseCase(private val repository: CustomUiRepository) {
    suspend fun execute(second: Boolean = false) {
        val data = repository.fetch(second).data ?: return
        repository.save(second, Gson().toJson(data))
    }
}
