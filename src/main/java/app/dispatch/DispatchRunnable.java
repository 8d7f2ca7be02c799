/*
 * Runs one of several actions against a stored target object when executed, with caseId, fixed at
 * construction, choosing the branch and the type the target is cast to. A target whose type does
 * not match its caseId fails with ClassCastException at run time.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import scan.ScanFragment;

public final class DispatchRunnable
        implements Runnable
{
    public final Object target;
    public final int caseId;

    public DispatchRunnable(final Object target, final int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
    public final void run() {
        switch (this.caseId) {
            // Every caseId other than 0, 1 and 2 lands here, including negative values.
            default: {
                final com.journeyapps.barcodescanner.a_2 barcodeCapture = (com.journeyapps.barcodescanner.a_2) this.target;
                Objects.requireNonNull(barcodeCapture);
                // The intent carries a TIMEOUT extra set to true and is passed with result code 0.
                final Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                barcodeCapture.a.setResult(0, intent);
                barcodeCapture.a();
                break;
            }
            case 1: {
                androidx.profileinstaller.b_2.a((Context) this.target, Runnable::run, androidx.profileinstaller.b_2.a, false);
                break;
            }
            case 2: {
                final ScanFragment scanFragment = (ScanFragment) this.target;
                final int initialIndex = ScanFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.scannerView.resumeScanning();
                break;
            }
            case 0: {
                DeferredTask.runTask((DeferredTask) this.target);
                break;
            }
        }
    }
}
