/*
 * Defines a closed set of immutable message types under the sealed class n_2, so a consumer can
 * branch over them with an exhaustive `when` that has no else branch. Each class copies some of
 * its constructor arguments into read-only properties named by single letters. The objects carry
 * no data, so each one has a single shared instance and is matched with `is` or by identity.
 */
package com.bugsnag.android

import crashreport.SendThreadsSetting
import crashreport.UserInfo

/**
 * Being sealed, n_2 can only be subclassed in this file, so adding a subclass forces every
 * exhaustive `when` over n_2 to handle it.
 */
sealed class n_2 {
    /**
     * Only five of the eight constructor arguments are kept as properties; the rest are accepted
     * and then not stored.
     */
    class h_2(
        apiKey: String,
        autoDetect: Boolean,
        bugsnagPackage: String?,
        releaseStage: String?,
        buildUuid: String?,
        appVersion: String?,
        threadCount: Int,
        sendThreads: SendThreadsSetting
    ) : n_2() {
        val a: String = apiKey
        val b: Boolean = autoDetect
        val c: String? = appVersion
        val d: Int = threadCount
        val e: SendThreadsSetting = sendThreads
    }

    object g_2 : n_2()

    object i_2 : n_2()

    object j_2 : n_2()

    class l_2(
        id: String,
        name: String?,
        handledCount: Int,
        unhandledCount: Int
    ) : n_2() {
        val a: String = id
        val b: String? = name
        val c: Int = handledCount
        val d: Int = unhandledCount
    }

    class m_2(userId: String?) : n_2() {
        val a: String? = userId
    }

    class n_3(enabled: Boolean, message: String?) : n_2() {
        val a: Boolean = enabled
        val b: String? = message
    }

    class o_2(enabled: Boolean) : n_2() {
        val a: Boolean = enabled
    }

    /**
     * p_2 is a plain class with no data, not an object, so two instances are never equal under the
     * default identity-based equals.
     */
    class p_2 : n_2()

    /**
     * The trimLevel argument is not stored; only the foreground flag and the description are kept.
     */
    class q_2(
        foreground: Boolean,
        trimLevel: Int?,
        memoryTrimLevelDescription: String
    ) : n_2() {
        val a: Boolean = foreground
        val b: String = memoryTrimLevelDescription
    }

    class r_2(
        context: String?
    ) : n_2() {
        val a: String? = context
    }

    class s_2(
        user: UserInfo
    ) : n_2() {
        val a: UserInfo = user
    }

    object k_2 : n_2()

    class f_2(
        section: String,
        key: String?
    ) : n_2() {
        val a: String = section
        val b: String? = key
    }

    class e_2(
        section: String
    ) : n_2() {
        val a: String = section
    }

    class c_2(
        section: String?,
        key: String?,
        value: Any?
    ) : n_2() {
        val a: String? = section
        val b: String? = key
        val c: Any? = value
    }

    /**
     * d_2 is also a plain class, so each instance is a distinct value, unlike the objects above.
     */
    class d_2 : n_2()

    class b_2(
        name: String?,
        value: String?
    ) : n_2() {
        val a: String? = name
        val b: String? = value
    }

    class a_2(
        message: String,
        type: BreadcrumbType,
        timestamp: String,
        metadata: Map<String, Any?>?
    ) : n_2() {
        val a: String = message
        val b: BreadcrumbType = type
        val c: String = timestamp
        val d: Map<String, Any?>? = metadata
    }
}
