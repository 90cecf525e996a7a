package scope;

/** Stand-in for Koin's ScopeCallback: told once when its scope closes. */
public interface ScopeCallback {
    void onScopeClose(ScopeHolder scope);
}
