/*
 * Marker type for the login dependency component; it declares no members.
 */
package com.zalsalia.rider.login;

public interface LoginComponent  {
}
