/*
 * Stand-in for a request library's response: what a client gave back for a request.
 */
package requests;

public class Response {
    public final Object body;

    public Response(Object body) {
        this.body = body;
    }
}
