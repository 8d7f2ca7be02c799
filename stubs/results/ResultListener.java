/*
 * Stand-in for Play Core's pending-result listener (Play Core is served only as an AAR): told the
 * outcome once it is known.
 */
package results;

public interface ResultListener {
    void onResult(ResultValue result);
}
