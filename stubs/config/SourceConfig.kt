package config

// The config that LazyHolder makes its instance from (an unidentified library's).
class SourceConfig
