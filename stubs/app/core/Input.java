/* Stand-in for Compose runtime's disposable-effect scope (see ResettableHolder): where an effect is set up. */
package app.core;

public class Input {
}
