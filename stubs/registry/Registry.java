/* Stand-in for the event library's listener registry: the listeners it notifies. */
package registry;

import events.Listener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
}
