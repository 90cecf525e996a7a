/*
 * Gives each keyed piece of composable content its own remembered wrapper and passes a value from
 * it to that content through a composition local. d builds the wrapper once per key position and
 * registers an effect with the holder, key and wrapper. f looks the key up in entries, then either
 * clears a flag on the live wrapper or drops the key from the caller-supplied savedStates map.
 * saver is shared by all instances and is built from one save function and one restore function.
 */
package state;

import f0.k1_2;
import f0.m1_2;
import f0.x_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.util.e2;

import u.d0_2;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStateHolder implements n0.e_2 {
    public final LinkedHashMap entries;
    public static final n0.o_2 saver;
    public final Map savedStates;
    public n0.k_2 saveRegistry;

    static {
        e2 saveFunction = e2.k;
        d0_2 restoreFunction = d0_2.n;
        int marker = n0.p_2.a;
        saver = new n0.o_2(saveFunction, restoreFunction);
    }

    /**
     * The map is stored, not copied, so removals made by f change the caller's map.
     */
    public SavedStateHolder(Map map) {
        Intrinsics.checkNotNullParameter(map, "savedStates");
        this.savedStates = map;
        this.entries = new LinkedHashMap();
    }

    @Override
    public final void d(Object key, kotlin.jvm.functions.Function2 function2, f0.i_2 rawComposer, int i) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(function2, "content");

        x_2 composer;

        composer = (x_2) rawComposer;

        composer.X(-1198538093);
        composer.W(444418301);
        composer.Y(key);
        composer.W(-492369756);

        Object value = composer.B();
        // The empty marker means nothing is remembered here yet. Later recompositions reuse the
        // stored wrapper, so the key check and construction run only the first time.
        if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Only keys the registry can store are accepted.
            n0.k_2 registry = this.saveRegistry;
            // With no registry set, every key is accepted. With one, a key it rejects throws
            // before any wrapper is stored.
            if (registry != null ? !registry.a(key) : false) {
                throw new IllegalArgumentException("Type of the key " + key + " is not supported. On Android you can only use types " + "which can be stored inside the Bundle.");
            }
            else {
                n0.g_2 wrapper = new n0.g_2(this, key);
                value = wrapper;
                composer.i0((Object) wrapper);
            }
        }
        composer.r(false);

        k1_2[] provided = new k1_2[1];
        n0.g_2 wrapper = (n0.g_2) value;

        provided[0] = n0.n_2.a.b(wrapper.c);

        // The content runs inside this provider, so it reads the value taken from wrapper.c rather
        // than one from an outer scope.
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(provided, function2, composer, i & 0x70 | 8);
        com.bumptech.glide.d_2.a(kotlin.Unit.INSTANCE, new n0.h_2(this, key, wrapper), composer);

        if (composer.x && composer.D.i == composer.y) {
            composer.y = -1;
            composer.x = false;
        }
        composer.r(false);

        composer.r(false);
        m1_2 action = composer.t();
        // When the composer returns a restart scope, recomposition calls d again with the same
        // key, content and flags.
        if (action != null) {
            t.o_2 restart = new t.o_2(this, key, function2, i, 5);
            action.d = restart;
        }
    }

    @Override
    public final void f(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        n0.g_2 wrapper = (n0.g_2) entries.get(key);
        // A live wrapper only has its flag b cleared and savedStates is left alone; without one,
        // the saved state for the key is deleted.
        if (wrapper != null) {
            wrapper.b = false;
        } else {
            savedStates.remove(key);
        }
    }
}
