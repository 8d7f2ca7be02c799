/*
 * Marker interface for the object hosting the login flow; it has no members, and LoginFragment
 * implements it.
 */
package com.zalsalia.rider.login;

public interface LoginHost  {
}
