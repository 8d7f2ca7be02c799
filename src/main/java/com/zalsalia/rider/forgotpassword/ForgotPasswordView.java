/*
 * Memberless view role that ForgotPasswordFragment passes to its presenter as the view.
 */
package com.zalsalia.rider.forgotpassword;

public interface ForgotPasswordView {
}
