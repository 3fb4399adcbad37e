package settings

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** An app's settings, as the settings server answers them. */
class AppSettings(val protectedModeParams: JSONArray?)

/** Keeps each app's settings answer and answers queries from it. */
object AppSettingsManager {
    private val stored = ConcurrentHashMap<String, AppSettings>()

    /** Stores an app's settings answer (its JSON) as a fetch does. */
    @JvmStatic fun storeAppSettings(applicationId: String, json: String) {
        stored[applicationId] = AppSettings(JSONObject(json).optJSONArray("protected_mode_params"))
    }

    /** The stored settings of the app, or null when there are none; the server can't be reached here. */
    @JvmStatic fun queryAppSettings(applicationId: String, forceRequest: Boolean): AppSettings? = stored[applicationId]
}
