/*
 * Runnable that, when run, stores the payload captured at construction in local storage under the
 * "webchat" key.
 */
package webchat;

public class AppDependencies implements Runnable {

    public final WebChatDependencies deps;
    public final String payload;

    public AppDependencies(WebChatDependencies dependencies, String values) {
        this.deps = dependencies;
        this.payload = values;
    }

    @Override
    public void run() {
        deps.localStorage.store("webchat", payload);
    }
}
