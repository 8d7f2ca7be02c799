/*
 * ArrayList whose get wraps indexes by size: index 5 of three elements gives element 2.
 */
package app.rider.support;

import java.util.ArrayList;

public class CircularList<T> extends ArrayList<T> {

    @Override
    public T get(int index) {
        // An empty list divides by zero here, and a negative index stays negative and fails.
        return super.get(index % size());
    }

}
