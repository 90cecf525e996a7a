package types

// The key of ScopeResolver's instances, under the name the release build gave it.
class TypeKey
