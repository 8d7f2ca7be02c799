/*
 * Stand-in for Play Core's pending result (Play Core is served only as an AAR): the outcome once
 * known, the listeners waiting for it, and the request still pending.
 */
package results;

import java.util.ArrayList;
import java.util.List;

public class ResultHolder {
    public ResultValue result;
    public final List<ResultListener> listeners = new ArrayList<>();
    public Object pending;
}
