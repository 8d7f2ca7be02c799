/*
 * Stand-in for a request library's request, built by the handler side of the passes source: what
 * is sent.
 */
package requests;

public class Request {
    public final Object body;

    public Request(Object body) {
        this.body = body;
    }
}
