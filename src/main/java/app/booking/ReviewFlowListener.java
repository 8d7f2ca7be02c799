/*
 * Takes the result of asking the review manager for a review info. If the request succeeded and
 * the fragment still has an activity, it launches the review flow with that info; otherwise it
 * leaves a breadcrumb.
 */
package app.booking;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;

import app.rider.support.ErrorLogger;

/** Shows the store's review flow once it is granted; a refusal is only logged. */
public class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final FindTripsFragment fragment;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(FindTripsFragment fragment, ReviewManager reviewManager) {
        this.fragment = fragment;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // The request finishes asynchronously, so the fragment may be detached by then and
        // getActivity returns null. isSuccessful is checked before getResult because getResult
        // throws on a failed task.
        if (task.isSuccessful() && fragment.getActivity() != null) {
            reviewManager.launchReviewFlow(fragment.getActivity(), task.getResult());
        } else {
            // A failed request and a detached fragment both end here, so the breadcrumb does not
            // tell them apart.
            ErrorLogger.INSTANCE.leaveBreadcrumb("FindTripsFragment", "In-app review not available");
        }
    }
}
