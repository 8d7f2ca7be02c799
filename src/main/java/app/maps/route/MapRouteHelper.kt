/*
 * Serves three separate jobs, chosen by the constructor: drawing a curved route between two map
 * points as a sampled list of LatLng, routing pointer input through a tree of hit-tested nodes,
 * and filling a string map with request parameters. Its four fields are untyped, and each
 * constructor stores different kinds of objects in them, so every method casts the fields and
 * works only on an instance built by the matching constructor. The route path is drawn by
 * buildCurvedPath before samplePath reads it. Pointer dispatch keeps per-pointer state between
 * calls, and clearPointerState resets that state.
 */
package app.maps.route

import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Build
import androidx.compose.ui.platform.AndroidComposeView
import app.rider.support.LatLngUtils
import com.google.android.gms.maps.model.LatLng
import deviceinfo.DeviceInfo
import gesture.PointerChangeChecks
import app.core.TypedHolder
import app.core.ValueHolder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import node.HitResultList
import node.LayoutTreeNode
import platform.AndroidDeviceInfo
import pointertype.PointerTypes
import strings.StringChecks

class MapRouteHelper {
    /**
     * Holds the request-parameter source, the layout root for hit testing, or the route Path,
     * depending on the constructor.
     */
    @JvmField
    var params: Any

    /**
     * Holds the device info, the ValueHolder with the node tree root and coordinates, or the list
     * of sampled route points.
     */
    @JvmField
    var pointerInputFilter: Any

    /**
     * Holds a HashMap, the pointer state cache, or the route start point.
     */
    @JvmField
    var state: Any

    /**
     * Holds the parameter map that addRequestParams fills, the hit-result list that is reused
     * across events, or the route end point.
     */
    @JvmField
    var retryFactory: Any

    /**
     * Sets up the request-parameter form; addRequestParams reads httpClient and logger and writes
     * into retryFactory.
     */
    constructor(httpClient: TypedHolder, logger: DeviceInfo) {
        state = HashMap<Any, Any>()
        retryFactory = HashMap<Any, Any>()
        params = httpClient
        pointerInputFilter = logger
    }

    /**
     * Sets up pointer dispatch from a layout root; the hit list is shared across events and is
     * cleared after each use.
     */
    constructor(root: LayoutTreeNode) {
        params = root
        val coordinates = root.coordinates
        pointerInputFilter = ValueHolder(coordinates)
        state = PointerStateCache()
        retryFactory = HitResultList<PointerInputNode>()
    }

    /**
     * The path must exist before it can be sampled, so buildCurvedPath runs first.
     */
    constructor(c: LatLng, d: LatLng) {
        params = Path()
        pointerInputFilter = ArrayList<LatLng>()
        state = c
        retryFactory = d
        buildCurvedPath()
        samplePath()
    }

    /**
     * Replaces the point list with positions taken every 1/80 of the path length, then adds the
     * end point. For a length of 800 the step is 10, which gives about 80 points (0, 10, …, 790)
     * plus 800. At zero length the loop is skipped and only the end point is added.
     */
    fun samplePath() {
        val measure = PathMeasure(params as Path, false)
        val length = measure.length
        val f = length / 80f
        (pointerInputFilter as MutableList<*>).clear()
        var f2 = 0f
        while (f2 < length) {
            // Stops sampling early if the measure cannot report a position.
            val pos = positionAt(measure, f2) ?: break
            @Suppress("UNCHECKED_CAST")
            (pointerInputFilter as MutableList<LatLng>).add(pos)
            f2 += f
        }
        // The loop stops before reaching the full length, so the end point is added here when it
        // can be measured.
        val end = positionAt(measure, length)
        if (end != null) {
            @Suppress("UNCHECKED_CAST")
            (pointerInputFilter as MutableList<LatLng>).add(end)
        }
    }

    /**
     * Redraws the path from state to retryFactory as cubic curves bowed to one side, using x as
     * longitude and y as latitude.
     */
    fun buildCurvedPath() {
        val from = state as LatLng
        val to = retryFactory as LatLng
        val heading = atan2(to.latitude - from.latitude, to.longitude - from.longitude)
        var position = from

        (params as Path).reset()
        (params as Path).moveTo(position.longitude.toFloat(), position.latitude.toFloat())

        // With one segment the loop runs once: progress is 1.0, the control point is the midpoint
        // (progress 0.5) and the end point is the destination.
        val segments = 1
        for (index in 1..segments) {
            val progress = index.toDouble() / segments
            val controlPoint = interpolate(from, to, (progress - 0.5))
            val nextPoint = interpolate(from, to, progress)
            // Odd segments bow to one side and even ones to the other; with one segment the sign
            // is -1, so the offset points at the heading minus 90 degrees.
            val sign = if (index % 2 != 0) -1.0 else 1.0
            val perpendicular = heading + sign * (Math.PI / 2.0)
            // The offset in degrees grows with the segment length: 3,000 m gives 0.01. A zero
            // distance uses 0.004, so coincident points still curve.
            val distance = LatLngUtils.distanceMeters(position, nextPoint)
                .let { if (it > 0f) it / 300_000f else 0.004f }
            val lat = controlPoint.latitude + sin(perpendicular) * distance
            val lng = controlPoint.longitude + cos(perpendicular) * distance
            val curvePoint = LatLng(lat, lng)
            (params as Path).cubicTo(
                position.longitude.toFloat(),
                position.latitude.toFloat(),
                curvePoint.longitude.toFloat(),
                curvePoint.latitude.toFloat(),
                nextPoint.longitude.toFloat(),
                nextPoint.latitude.toFloat(),
            )
            // The next segment starts where this one ends.
            position = nextPoint
        }
    }

    /**
     * Turns a raw event into per-pointer changes, hit-tests the relevant pointers into the node
     * tree and dispatches through it. It returns flags: bit 1 means dispatch happened and bit 2
     * means a change was consumed, so dispatched and consumed gives 3.
     */
    fun dispatchPointerEvent(internalPointerEvent: RawPointerEvent, owner: PositionCalculator, isInBounds: Boolean): Int {
        val cache = state as PointerStateCache
        val changes = LinkedHashMap<PointerKey, PointerChange>(internalPointerEvent.pointers.size)
        val pointers = internalPointerEvent.pointers
        for (index in 0 until pointers.size) {
            val data = pointers[index]
            // A pointer not seen before reports its current uptime and position as its previous
            // ones and counts as previously up.
            val previous = cache.states[data.id]
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // The cache holds a screen position, which is passed through the owner's L before
                // it is used as the previous position.
                previousPosition = (owner as AndroidComposeView).L(previous.position)
            }
            changes[data.id] = PointerChange(
                data.id,
                data.uptime,
                data.position,
                data.down,
                previousUptime,
                previousPosition,
                previousDown,
                ConsumptionState(),
                data.type,
                data.historical,
                data.scrollDelta,
            )
            // Only pressed pointers stay cached; lifting a pointer drops its entry, so a later
            // press starts fresh.
            if (data.down) {
                cache.states[data.id] = PointerStateCache.PointerState(data.uptime, data.screenPosition, data.down, data.type)
            } else {
                cache.states.remove(data.id)
            }
        }
        val result = PointerEventData(changes, internalPointerEvent)
        // Without any pressed pointer every change is hit-tested, otherwise only new downs are.
        val isHover = !changes.values.any { it.pressed || it.previousPressed }
        for (change in result.changes.values) {
            if (!isHover && !PointerChangeChecks.changedToDown(change)) {
                continue
            }
            val isTouchEvent = PointerTypes.matches(change.type, 1)
            val layer = this.params as LayoutTreeNode
            @Suppress("UNCHECKED_CAST")
            val hitResults = this.retryFactory as HitResultList<PointerInputNode>
            // Fills the shared hit list; the code then walks its order as the chain of filters
            // from the root downward.
            layer.hitTest(change.position, hitResults, isTouchEvent, true)
            if (!hitResults.isEmpty()) {
                val tracker = this.pointerInputFilter as ValueHolder
                val pointerId = change.id
                var parent: PointerNodeParent = tracker.rootParent
                // Existing nodes are reused until the first filter that has no matching child.
                var merging = true
                // Example: hits [A, B, C] on an existing tree root→A→B reuse A and B, add the
                // pointer id to each, and attach a new C under B.
                for (filterIndex in 0 until hitResults.size) {
                    val filter = hitResults.items[filterIndex] as PointerInputNode
                    var node: PointerNode? = null
                    if (merging) {
                        val children = parent.children
                        for (childIndex in 0 until children.size) {
                            val child = children.content[childIndex] as PointerNode
                            if (child.filter == filter) {
                                node = child
                                break
                            }
                        }
                        if (node != null) {
                            node.active = true
                            if (!node.pointerIds.contains(pointerId)) {
                                node.pointerIds.add(pointerId)
                            }
                        } else {
                            merging = false
                        }
                    }
                    if (node == null) {
                        node = PointerNode(filter)
                        node.pointerIds.add(pointerId)
                        parent.children.add(node)
                    }
                    parent = node
                }
                // The list lives across calls, so it is emptied before the next change is
                // hit-tested.
                hitResults.clear()
            }
        }
        val recognizer = (this.pointerInputFilter as ValueHolder).rootParent
        recognizer.removeDetached()
        val tracker = this.pointerInputFilter as ValueHolder
        // Dispatch happens only when buildCache returns true. The final pass runs after the main
        // pass, and the event counts as dispatched if either pass dispatched.
        val dispatched = if (tracker.rootParent.buildCache(result.changes, tracker.coordinates, result, isInBounds)) {
            val mainDispatched = tracker.rootParent.dispatchMainPass(result.changes, tracker.coordinates, result, isInBounds)
            tracker.rootParent.dispatchFinalPass(result) || mainDispatched
        } else {
            false
        }
        val anyConsumed = result.changes.values.any { it.consumption.consumed }
        return (if (dispatched) 1 else 0) or (if (anyConsumed) 2 else 0)
    }

    /**
     * For the pointer-dispatch form, forgets all tracked pointers, cancels the node tree and drops
     * its children.
     */
    fun clearPointerState() {
        (state as PointerStateCache).states.clear()
        val tracker = pointerInputFilter as ValueHolder
        tracker.rootParent.cancel()
        tracker.rootParent.children.clear()
    }

    companion object {
        @JvmStatic
        fun positionAt(measure: PathMeasure, f: Float): LatLng? {
            val coords = FloatArray(2)
            val has = measure.getPosTan(f, coords, null)
            if (!has) return null
            val x = coords[0]
            val y = coords[1]
            return LatLng(y.toDouble(), x.toDouble())
        }

        @JvmStatic
        fun interpolate(lng: LatLng, lng2: LatLng, f: Double): LatLng {
            return LatLng(lng.latitude + (lng2.latitude - lng.latitude) * f, lng.longitude + (lng2.longitude - lng.longitude) * f)
        }
    }

    /**
     * Writes fixed keys for the library version, device model, locale tag, app version and OS
     * release, then optional keys from baseParams and the holder. Keys already in the map are
     * overwritten.
     */
    fun addRequestParams(baseParams: Map<*, *>) {
        val params = this.retryFactory as MutableMap<String, String>
        params["v"] = "10.0.2"

        val model = Build.MODEL
        val deviceModel = this.retryFactory as MutableMap<String, String>
        deviceModel["dm"] = model

        val tag = Locale.getDefault().toLanguageTag()
        val languageTag = this.retryFactory as MutableMap<String, String>
        languageTag["ln"] = tag

        val versionName = (this.pointerInputFilter as AndroidDeviceInfo).appVersion()
        val appVersion = this.retryFactory as MutableMap<String, String>
        appVersion["av"] = versionName

        val release = Build.VERSION.RELEASE
        val osVersion = this.retryFactory as MutableMap<String, String>
        osVersion["os"] = release

        // If sdkType is missing, not a String or has no text, the value androidx is used instead.
        val sdkType = baseParams["sdkType"] as? String
        if (sdkType != null && StringChecks.hasText(sdkType)) {
            val type = this.retryFactory as MutableMap<String, String>
            type["s"] = sdkType
        } else {
            val fallbackSdkType = this.retryFactory as MutableMap<String, String>
            fallbackSdkType["s"] = "androidx"
        }

        // dln is added only when the holder's language has text.
        val dln = (this.params as TypedHolder).getString("language")
        if (StringChecks.hasText(dln)) {
            val deviceLanguage = this.retryFactory as MutableMap<String, String>
            deviceLanguage["dln"] = dln
        }

        // pv and rv are added only for String values with text; other types are ignored.
        val plug = baseParams["pluginVersion"]
        if (plug is String && StringChecks.hasText(plug)) {
            val pluginVersion = this.retryFactory as MutableMap<String, String>
            pluginVersion["pv"] = plug
        }

        val runtime = baseParams["runtimeVersion"]
        if (runtime is String && StringChecks.hasText(runtime)) {
            val runtimeVersion = this.retryFactory as MutableMap<String, String>
            runtimeVersion["rv"] = runtime
        }
    }
}
