/* Stand-in for Compose runtime's disposable-effect result (see ResettableHolder): what an effect undoes. */
package app.core;

public interface Disposable {
    void dispose();
}
