/* Stand-in for the Facebook SDK's DialogFeature (a social service, not rebuilt). */
package facebookinternal;

public interface DialogFeature {
}
