package androidx.compose.runtime

// Stand-in for Compose's remember, with the composer handed in as the Compose compiler would.
@Suppress("UNCHECKED_CAST")
inline fun <T> remember(composer: Composer, calculation: () -> T): T {
    val remembered = composer.rememberedValue()
    if (remembered !== Composer.Empty) {
        return remembered as T
    }
    val value = calculation()
    composer.updateRememberedValue(value)
    return value
}
