package registry;

import logging.Logger;

import storage.ObjectStore;

/** Stand-in for Koin's Koin object as its scopes reach it: its logger, scope registry and instance registry. */
public final class KoinContainer {
    public final Logger logger;
    public final ScopeRegistry registry = new ScopeRegistry(this);
    public final ObjectStore store = new ObjectStore();

    public KoinContainer(Logger logger) {
        this.logger = logger;
    }
}
