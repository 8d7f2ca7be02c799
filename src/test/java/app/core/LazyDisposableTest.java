/*
 * Checks that LazyDisposable runs its setup only on acquire, and runs the returned disposer a
 * single time across two releases.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import effects.Source;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LazyDisposableTest {
    @Test
    public void takingItUpSetsTheEffectUpAndLettingGoUndoesItOnce() {
        List<Input> scopes = new ArrayList<>();
        int[] disposed = {0};
        LazyDisposable effect = new LazyDisposable(scope -> {
            scopes.add(scope);
            return () -> disposed[0]++;
        });
        effect.abandon();
        effect.release();
        // abandon and release before any acquire run no setup.
        assertEquals(0, scopes.size());

        effect.acquire();
        // The setup receives Source.DEFAULT as its scope.
        assertEquals(List.of(Source.DEFAULT), scopes);
        effect.release();
        effect.release();
        assertEquals(1, disposed[0]);
        // After release, the held effect is cleared to null.
        assertNull(effect.current);
    }
}
