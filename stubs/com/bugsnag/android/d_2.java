/*
 * Stand-in for the crash reporter's stored-report sender (Bugsnag Android is served only as an
 * AAR; crash reporting is not rebuilt), under the obfuscated name the code uses: the report files
 * it is handed, in order.
 */
package com.bugsnag.android;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 {
    public final List<File> sent = new CopyOnWriteArrayList<>();

    public void k(File report) {
        sent.add(report);
    }
}
