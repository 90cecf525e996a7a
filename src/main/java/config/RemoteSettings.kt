/*
 * Reads the bundled settings asset once into a JsonObject and maps its keys to typed settings with
 * Gson. Categories and homeConfig are parsed once and cached, while config, current, getPlans and
 * versionConfig parse again on each call. config and current fall back to default objects, but
 * getPlans and versionConfig return null for a missing key.
 */
package config

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import context.AppContext
import ixvelio.app.magiccut.data.AdsConfig
import ixvelio.app.magiccut.data.FetchConfig
import ixvelio.app.magiccut.data.HomeConfig
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.PremiumPlan
import ixvelio.app.magiccut.data.VersionConfig

/**
 * The app's remote settings. Their keys are read from the settings file that ships with the app
 * (assets/remote_config.json); a key the file lacks leaves the caller's default.
 */
object RemoteSettings {
    private const val SETTINGS_FILE = "remote_config.json"

    private val keys: JsonObject by lazy {
        // Kotlin's reader() decodes UTF-8 and use closes the stream; a file whose top level is not
        // an object makes asJsonObject throw, and the lazy block runs again on the next access.
        AppContext.get().assets.open(SETTINGS_FILE).reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    private val categories: List<HomeTemplateCategory> by lazy {
        // A missing key gives an empty list, never null.
        value("template_categories", Array<HomeTemplateCategory>::class.java)?.toList().orEmpty()
    }

    @JvmField
    val homeConfig: Lazy<HomeConfig> = lazy { value("home_config", HomeConfig::class.java) ?: HomeConfig() }

    /** The template categories of the home feed, in the order the settings give them. */
    @JvmStatic
    fun getTemplateCategories(): List<HomeTemplateCategory> = categories

    /** The app's settings of timings and limits (the editor's initial loading time among them). */
    @JvmStatic
    fun config(): FetchConfig = value("fetch_config", FetchConfig::class.java) ?: FetchConfig.defaultConfig

    /** The app's ad settings (an interstitial before a save among them). */
    @JvmStatic
    fun current(): AdsConfig = value("ads_config", AdsConfig::class.java) ?: AdsConfig()

    /** The premium screen's plans, in the order the settings give them; null when the settings have none. */
    @JvmStatic
    fun getPlans(): List<PremiumPlan>? = value("plans", Array<PremiumPlan>::class.java)?.toList()

    /** The update prompt's settings (a status that asks for no update shows none); null when the settings have none. */
    @JvmStatic
    fun versionConfig(): VersionConfig? = value("version_config", VersionConfig::class.java)

    /** The app's Gson (for the settings' values read as JSON, d). */
    @JvmField
    val gson = Gson()

    /** The value under key as JSON text (remote config's getString), empty when the settings have none. */
    fun d(key: String): String = keys.get(key)?.toString().orEmpty()

    /** The value under key, or null when the settings have none. */
    fun <T> value(key: String, type: Class<T>): T? = keys.get(key)?.let { Gson().fromJson(it, type) }

    /** The template categories, for a template list given no cutout. */
    @JvmStatic
    fun defaultList(): ArrayList<HomeTemplateCategory> = ArrayList(categories)
}
