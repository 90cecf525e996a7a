package editor

/** Progress of a purchase or a restore, in the order the premium screen reads it. */
enum class PurchaseState { LOADING, DONE, PROCESSING, FAILED, ERROR }
