/*
 * Stand-in for Stripe's ThreeDS2Button (Stripe Android is served only as an AAR;
 * payments are not rebuilt):
 * the 3-D Secure challenge button type the app's shared click listener names.
 */
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2Button {
}
