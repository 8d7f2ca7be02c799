/* Stand-in for the record a rejected-task handler receives. */
package handlers;

public class Rejection {
}
