/* Stand-in for the Facebook SDK's share dialog modes (a social service, not rebuilt). */
package facebookinternal;

public enum FacebookSharingMode {
    AUTOMATIC, NATIVE, WEB
}
