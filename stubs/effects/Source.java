/* Stand-in for Compose runtime's shared disposable-effect scope (see app.core.ResettableHolder). */
package effects;

import app.core.Input;

public final class Source {
    public static final Input DEFAULT = new Input();
}
