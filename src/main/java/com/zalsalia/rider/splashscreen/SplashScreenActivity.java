/*
 * Splash screen activity that adds nothing to SplashActivity.
 */
package com.zalsalia.rider.splashscreen;

import app.splash.SplashActivity;

public class SplashScreenActivity extends SplashActivity {
}
