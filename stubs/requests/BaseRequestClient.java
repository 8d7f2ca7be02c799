/*
 * Stand-in for a request library's base client: sends a request and gives its response.
 */
package requests;

public abstract class BaseRequestClient implements RequestClient {
    public abstract Response send(Request request);
}
