/*
 * Stand-in for a request library's input type, which the passes source (a merged class that also
 * stood for a request handler) takes: the data a request is built from.
 */
package input;

public class RequestInput {
    public final Object data;

    public RequestInput(Object data) {
        this.data = data;
    }
}
