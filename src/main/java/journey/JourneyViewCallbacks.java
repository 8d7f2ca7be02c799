/*
 * Dialog-view contract for showing details, refreshing the journey, finishing, and expanding or
 * collapsing the slide-up menu.
 */
package journey;

import mvp.BaseDialogView;

public interface JourneyViewCallbacks extends BaseDialogView {

    void showJourneyDetails();

    void refreshJourney();

    void doneButtonPressed();

    void expandSlideUpMenu();

    void collapseSlideUpMenu();
}
