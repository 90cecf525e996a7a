package input

// Compose UI's InputModeManager under the name the release build gave it: the input mode in use.
class InputModes(val inputMode: Int) {
    companion object {
        const val TOUCH = 1
    }
}
