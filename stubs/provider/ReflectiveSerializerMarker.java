/*
 * Stand-in for Play Core's internal provider type (Play Core is served only as an AAR): hands out
 * the object it stands for.
 */
package provider;

public interface ReflectiveSerializerMarker {
    Object get();
}
