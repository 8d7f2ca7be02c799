/*
 * Stand-in for Compose runtime's remember observer (Compose is served here only for the desktop,
 * under other names), under the name the code uses: told when a remembered value is taken up, let
 * go, or dropped before it was taken up.
 */
package app.core;

public interface ResettableHolder {
    void acquire();

    void release();

    void abandon();
}
