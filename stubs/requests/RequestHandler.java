/*
 * Stand-in for a request library's handler: runs a request built from the input.
 */
package requests;

import input.RequestInput;

public interface RequestHandler {
    Response execute(RequestInput data);
}
