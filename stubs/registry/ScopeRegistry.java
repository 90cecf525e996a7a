package registry;

import java.util.HashMap;
import java.util.Map;

import scope.ScopeHolder;

/** Stand-in for Koin's ScopeRegistry (internal): the open scopes by id. */
public final class ScopeRegistry {
    public final KoinContainer container;
    public final Map<String, ScopeHolder> scopes = new HashMap<>();

    ScopeRegistry(KoinContainer container) {
        this.container = container;
    }
}
