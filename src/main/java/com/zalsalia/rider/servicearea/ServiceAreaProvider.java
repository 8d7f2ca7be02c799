/*
 * Interface with no members; ServiceAreaRegistryFactory implements it.
 */
package com.zalsalia.rider.servicearea;

public interface ServiceAreaProvider {
}
