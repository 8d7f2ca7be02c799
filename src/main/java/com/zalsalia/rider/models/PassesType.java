/*
 * Two categories that separate upcoming passes from past ones.
 */
package com.zalsalia.rider.models;

public enum PassesType {
    UPCOMING_PASS, PAST_PASS
}
