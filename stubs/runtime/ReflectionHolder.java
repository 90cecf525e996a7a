package runtime;

/** Stand-in for kotlin.jvm.internal.Reflection under another name the release build gave it: factory as RefHolder has it. */
public final class ReflectionHolder extends RefHolder {
    private ReflectionHolder() {
    }
}
