/*
 * Declares nothing beyond BaseErrorView; the presenter casts the value passed as this type to
 * SignUpFragment.
 */
package signup;

import mvp.BaseErrorView;

public interface SignUpCallbacks extends BaseErrorView {

}
