/*
 * Stand-in for a request library's client type: what a handler sends its requests through.
 */
package requests;

public interface RequestClient {
}
