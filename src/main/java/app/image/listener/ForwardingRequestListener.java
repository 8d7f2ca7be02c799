/*
 * Fans out every image-request and producer callback to a list of listeners copied once from a set
 * in the constructor. Each callback walks that list by index, in the set's iteration order, and
 * catches any Exception from a single listener, logging it with its stack trace so the remaining
 * listeners still receive the event. requiresExtraMap differs from the callbacks: it stops at the
 * first listener that answers true, returns false when the list is empty, and does not catch
 * exceptions.
 */
package app.image.listener;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.permissions.StringUtils;

public class ForwardingRequestListener implements RequestListener {

    /**
     * Holds the listeners in the constructor set's iteration order; every callback reads its size
     * once at the start of its loop.
     */
    public final List<RequestListener> listeners;

    public ForwardingRequestListener(final Set<RequestListener> listenerSet) {
        // Presized to the set's size; notification order is whatever order the set iterates in, so
        // a LinkedHashSet keeps insertion order and a HashSet gives no fixed order.
        listeners = new ArrayList<>(listenerSet.size());

        for (final RequestListener listener : listenerSet) {
            listeners.add(listener);
        }

    }

    @Override
    public void onRequestStart(final imagepipeline.ImageRequest request, final Object callerContext, final String requestId, final boolean isPrefetch) {
        // Reading the size once and indexing avoids creating an Iterator for each event.
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            final RequestListener listener = listeners.get(i);

            try {
                listener.onRequestStart(request, callerContext, requestId, isPrefetch);
            } catch (final Exception exception) {
                logListenerException("InternalListener exception in onRequestStart", exception);
            }
        }
    }

    @Override
    public void onProducerStart(final String requestId, final String producerName) {
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            final RequestListener listener = listeners.get(i);

            try {
                listener.onProducerStart(requestId, producerName);
            } catch (final Exception exception) {
                logListenerException("InternalListener exception in onProducerStart", exception);
            }
        }
    }

    @Override
    public void onProducerFinishWithSuccess(final String requestId, final String producerName, final Map<String, String> extraMap) {
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            final RequestListener listener = listeners.get(i);

            try {
                listener.onProducerFinishWithSuccess(requestId, producerName, extraMap);
            } catch (final Exception exception) {
                logListenerException("InternalListener exception in onProducerFinishWithSuccess", exception);
            }
        }
    }

    @Override
    public void onProducerFinishWithFailure(final String requestId, final String producerName, final Throwable throwable, final Map<String, String> extraMap) {
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            final RequestListener listener = listeners.get(i);

            try {
                listener.onProducerFinishWithFailure(requestId, producerName, throwable, extraMap);
            } catch (final Exception exception) {
                logListenerException("InternalListener exception in onProducerFinishWithFailure", exception);
            }
        }
    }

    @Override
    public void onProducerFinishWithCancellation(final String requestId, final String producerName, final Map<String, String> extraMap) {
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            final RequestListener listener = listeners.get(i);

            try {
                listener.onProducerFinishWithCancellation(requestId, producerName, extraMap);
            } catch (final Exception exception) {
                logListenerException("InternalListener exception in onProducerFinishWithCancellation", exception);
            }
        }
    }

    @Override
    public void onRequestSuccess(final imagepipeline.ImageRequest request, final String requestId, final boolean isPrefetch) {
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            final RequestListener listener = listeners.get(i);

            try {
                listener.onRequestSuccess(request, requestId, isPrefetch);
            } catch (Exception exception) {
                logListenerException("InternalListener exception in onRequestSuccess", exception);
            }
        }
    }

    @Override
    public void onRequestFailure(final imagepipeline.ImageRequest request, final String requestId, final Throwable throwable, final boolean isPrefetch) {
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            final RequestListener listener = listeners.get(i);

            try {
                // throwable is the request's own failure, passed through unchanged; the caught
                // exception below is the listener's.
                listener.onRequestFailure(request, requestId, throwable, isPrefetch);
            } catch (Exception exception) {
                logListenerException("InternalListener exception in onRequestFailure", exception);
            }
        }
    }

    @Override
    public void onRequestCancellation(final String requestId) {
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            final RequestListener listener = listeners.get(i);

            try {
                listener.onRequestCancellation(requestId);
            } catch (Exception exception) {
                logListenerException("InternalListener exception in onRequestCancellation", exception);
            }
        }
    }

    @Override
    public boolean requiresExtraMap(final String requestId) {
        final int size = listeners.size();

        for (int i = 0; i < size; i++) {
            // Short-circuits: with listeners A answering false and B answering true, A is asked,
            // then B, and true returns at once, so any listener after B is never asked.
            if (listeners.get(i).requiresExtraMap(requestId))
                return true;
        }

        return false;
    }

    /**
     * Starts a StringBuilder from the message and a newline via StringUtils.appendLine, then
     * appends the full stack trace printed into a StringWriter.
     */
    public final void logListenerException(final String message, final Throwable exception) {
        final StringBuilder builder = StringUtils.appendLine(message, '\n');
        final StringWriter stringWriter = new StringWriter();
        exception.printStackTrace(new PrintWriter(stringWriter));
        builder.append(stringWriter.toString());

        // Writes the message and every trace frame as one ERROR-level entry under a fixed tag.
        Log.println(Log.ERROR, "unknown:ForwardingRequestListener", builder.toString());

    }
}
