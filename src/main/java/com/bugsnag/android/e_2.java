package com.bugsnag.android;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Hands the file at the stored path to {@code d} and returns the path.
 */
public class e_2 implements Callable<String> {
    public final String c;
    public final d_2 d;

    public e_2(d_2 deps, String path) {
        this.d = deps;
        this.c = path;
    }

    @Override
    public String call() throws Exception {
        // The path is returned unchanged; an exception from d.k propagates to the caller.
        d.k(new File(c));
        return c;
    }
}
