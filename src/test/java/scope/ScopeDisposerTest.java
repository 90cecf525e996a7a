/*
 * Checks ScopeDisposer on one scope. Built with 1, each invoke takes the next entry from the front
 * of the scope's parameter stack and returns it, and gives null once the stack is empty. Built
 * with 0, invoke closes the scope once: it tells the close callbacks, marks the scope closed,
 * takes it out of the Koin registry and logs the close.
 */
package scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.logger.Level;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import registry.KoinContainer;

import stack.StackEntry;

@RunWith(RobolectricTestRunner.class)
public class ScopeDisposerTest {
    @Test
    public void closeRunsItsCallbacksOnceAndParametersPopInOrder() {
        // As Koin makes a scope: registered by id, with a close callback and two parameter sets.
        KoinContainer koin = new KoinContainer(new Logger(Level.DEBUG));
        ScopeHolder scope = new ScopeHolder(null, koin, "editor");
        koin.registry.scopes.put(scope.id, scope);
        List<String> told = new ArrayList<>();
        scope.callbacks.add(closed -> told.add(closed.id));
        StackEntry first = new StackEntry(List.of("template"));
        StackEntry second = new StackEntry(List.of("layer"));
        scope.stack.addLast(first);
        scope.stack.addLast(second);

        ScopeDisposer pop = new ScopeDisposer(scope, 1);
        // Both entries went in with addLast, so getting first back before second shows the stack
        // is read from its front.
        assertSame(first, pop.invoke());
        assertSame(second, pop.invoke());
        assertNull(pop.invoke());

        ScopeDisposer close = new ScopeDisposer(scope, 0);
        close.invoke();
        // The second close must do nothing, so the callback has run once and told holds a single
        // id.
        close.invoke();
        assertEquals(List.of("editor"), told);
        assertTrue(scope.closed);
        assertFalse(koin.registry.scopes.containsKey("editor"));
        assertEquals("|- (-) Scope - id:'editor'", ShadowLog.getLogsForTag("[Koin]").get(0).msg);
    }
}
