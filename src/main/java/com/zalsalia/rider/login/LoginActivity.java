/*
 * Login entry activity; all of its behaviour, including the fragment and the title, comes from
 * LoginHostActivity.
 */
package com.zalsalia.rider.login;

public class LoginActivity extends LoginHostActivity {
}
