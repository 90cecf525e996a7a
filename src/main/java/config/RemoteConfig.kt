/*
 * Holds the subscription offers' settings as a lazy value: RemoteSettings parses
 * subscription_config only on first access, and the value is null when the settings lack that key.
 */
package config

import ixvelio.app.magiccut.data.SubscriptionConfig

/** Remote settings for the subscription offers, read from the app's settings (RemoteSettings). */
object RemoteConfig {
    @JvmField
    val subscriptionConfig: Lazy<SubscriptionConfig?> = lazy { RemoteSettings.value("subscription_config", SubscriptionConfig::class.java) }
}
