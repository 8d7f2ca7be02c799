/* Stand-in for the chainable element the code names: a start of a chain, and the chain with another element after it. */
package combine;

public interface Combinable {
    Combinable start();

    Combinable then(Combinable other);
}
