package runtime

// The Compose runtime's types under the names the release build gave them (see f0/Composer.kt):
// ComposerHandle Composer, CompositionComposer ComposerImpl, ObservableState its state,
// RecomposeScopeNode RecomposeScopeImpl, CompositionNode and CompositionHandle the composition.
typealias ComposerHandle = androidx.compose.runtime.Composer
typealias CompositionComposer = f0.x_2
typealias ObservableState = runtimestate.MutableStateImpl
typealias RecomposeScopeNode = f0.m1_2
typealias CompositionNode = androidx.compose.runtime.ComposerImpl
typealias CompositionHandle = androidx.compose.runtime.ComposerImpl
