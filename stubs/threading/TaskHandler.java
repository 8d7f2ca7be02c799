/*
 * Stand-in for the support-chat SDK's task handler (Helpshift; not served as a jar): one
 * background thread for the SDK's work.
 */
package threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskHandler {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
