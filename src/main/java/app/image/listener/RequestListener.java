package app.image.listener;

import java.util.Map;

/**
 * Receives state updates of image requests and of the producers that process them.
 */
public interface RequestListener {

    /**
     * Called on request start.
     *
     * @param request A request object.
     * @param callerContext A caller context.
     * @param requestId Request id.
     * @param isPrefetch Is request from prefetch.
     */
    void onRequestStart(
            imagepipeline.ImageRequest request,
            Object callerContext,
            final String requestId,
            final boolean isPrefetch);

    /** Called when a producer in the request starts. */
    void onProducerStart(
            final String requestId,
            final String producerName);

    /** Called when a producer in the request finishes successfully. */
    void onProducerFinishWithSuccess(
            final String requestId,
            final String producerName,
            final Map<String, String> extraMap);

    /** Called when a producer in the request fails. */
    void onProducerFinishWithFailure(
            final String requestId,
            final String producerName,
            final Throwable t,
            final Map<String, String> extraMap);

    /** Called when a producer in the request is cancelled. */
    void onProducerFinishWithCancellation(
            final String requestId,
            final String producerName,
            final Map<String, String> extraMap);

    /** Called when the request has finished successfully. */
    void onRequestSuccess(
            final imagepipeline.ImageRequest request,
            final String requestId,
            final boolean isPrefetch);

    /** Called when the request has finished with a failure. */
    void onRequestFailure(
            final imagepipeline.ImageRequest request,
            final String requestId,
              final Throwable throwable,
            final boolean isPrefetch);

    /** Called when the request has been cancelled. */
    void onRequestCancellation(final String requestId);

    /**
     * Does this listener require extra map?
     */
    boolean requiresExtraMap(final String requestId);
}
