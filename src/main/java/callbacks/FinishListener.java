/*
 * Single no-argument callback used to signal that something has finished.
 */
package callbacks;

public interface FinishListener {
    void onFinish();
}
