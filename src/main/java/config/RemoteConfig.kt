package config

import app.imagepicker.AdSettings
import ixvelio.app.magiccut.data.SubscriptionConfig

/** Remote settings for the subscription offers, read from the app's settings (AdSettings). */
object RemoteConfig {
    @JvmField
    val subscriptionConfig: Lazy<SubscriptionConfig?> = lazy { AdSettings.value("subscription_config", SubscriptionConfig::class.java) }
}
