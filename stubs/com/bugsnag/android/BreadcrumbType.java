/* Stand-in for the crash reporter's breadcrumb kinds (Bugsnag Android is served only as an AAR). */
package com.bugsnag.android;

public enum BreadcrumbType {
}
