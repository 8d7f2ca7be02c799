/*
 * Single query an implementer answers to say whether it can handle a back action.
 */
package app.lifecycle;

public interface BackHandler {

  boolean canHandleBack();

}
