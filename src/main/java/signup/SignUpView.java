/*
 * Declares nothing itself; start, stop and saveState reach the presenter through BaseDialogView.
 */
package signup;

import mvp.BaseDialogView;

public interface SignUpView extends BaseDialogView {

}
