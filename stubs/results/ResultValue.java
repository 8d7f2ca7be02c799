/*
 * Stand-in for Play Core's pending-result value (Play Core is served only as an AAR): the outcome
 * a pending request settles with.
 */
package results;

public class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
