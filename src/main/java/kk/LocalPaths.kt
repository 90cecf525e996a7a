package kk

// Graphics that ship with the app are read from its assets
const val LOCAL_PREFIX = "file:///android_asset/"
