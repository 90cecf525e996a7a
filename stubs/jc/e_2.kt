package jc

// kotlinx.collections.immutable's MutabilityOwnership under the name the release build gave it:
// the mark of one builder's run of edits (this stand-in's nodes are never edited in place).
class e_2
