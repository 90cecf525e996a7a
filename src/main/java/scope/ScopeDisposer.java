/*
 * Disposes of parts of a scope as a no-argument Kotlin function chosen by kind. Kind 0 logs the
 * close, notifies and drops every callback, clears the source value, marks the scope closed, and
 * removes it from the registry by id. When invoked, kind 1 pops the first stack entry, returning
 * null when the stack is empty. Any other kind clears the whole stack.
 */
package scope;

import kotlin.collections.ArrayDeque;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import logging.Logger;

import registry.ScopeRegistry;

import kotlin.jvm.internal.Lambda;

import stack.StackEntry;

import storage.ObjectStore;

public final class ScopeDisposer extends Lambda implements Function0 {
    public final ScopeHolder scope;
    /**
     * 0 closes the scope, 1 pops a stack entry when invoked, and other values clear the stack.
     */
    public final int kind;

    public ScopeDisposer(ScopeHolder scope, int kind) {
        super(0);
        this.kind = kind;
        this.scope = scope;
    }

    public final void disposeScope() {
        switch (this.kind) {
            case 0:
                Logger logger = (Logger) this.scope.context.logger;
                StringBuilder sb = new StringBuilder("|- (-) Scope - id:'");
                String str = this.scope.id;
                String message = sb.append(str).append('\'').toString();
                // The message is built every time, but it is printed only when level 1 is
                // loggable.
                if (logger.isLoggable(1)) {
                    Logger.print(1, message);
                }
                ArrayList callbacks = this.scope.callbacks;
                Iterator iterator = callbacks.iterator();
                // Each callback is told once: the list is cleared after them.
                while (iterator.hasNext()) {
                    ((ScopeCallback) iterator.next()).onScopeClose(this.scope);
                }
                // The scope is marked closed before it is removed from the registry.
                callbacks.clear();
                this.scope.sourceValue = null;
                this.scope.closed = true;
                ScopeRegistry scopeRegistry = (ScopeRegistry) this.scope.context.registry;
                scopeRegistry.getClass();
                ObjectStore store = (ObjectStore) scopeRegistry.container.store;
                store.getClass();
                Iterable values = (Iterable) ((Map) store.entries).values();
                ArrayList list = new ArrayList<>();
                for (Object value : values) {
                }
                Iterator listIterator = list.iterator();
                if (listIterator.hasNext()) {
                    listIterator.next();
                    throw null;
                }
                // The id read before the callbacks ran is the key used to remove the scope from
                // the registry.
                scopeRegistry.scopes.remove(str);
                break;
            case 1:
            default:
                // Only kinds other than 0 reach this branch; in invoke, kind 1 pops one entry
                // instead of calling it.
                this.scope.stack.clear();
                break;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                disposeScope();
                return unit;
            case 1:
                ArrayDeque deque = this.scope.stack;
                // Kotlin's ArrayDeque.removeFirst throws on an empty deque, so the empty case
                // returns null first.
                if (deque.isEmpty()) {
                    return null;
                }
                return (StackEntry) deque.removeFirst();
            default:
                disposeScope();
                return unit;
        }
    }
}
