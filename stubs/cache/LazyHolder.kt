package cache

import config.SourceConfig

// An unidentified library's holder of an instance made once, on first use, from its config.
abstract class LazyHolder {
    var instance: Any? = null

    abstract fun create(config: SourceConfig): Any?
}
