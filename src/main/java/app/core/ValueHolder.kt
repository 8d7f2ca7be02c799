/*
 * Bundles unrelated behaviours behind two untyped slots, first and second, whose contents depend
 * on the constructor used, and records that choice in kind. Each method casts the slots to the
 * types it needs, so it works only on an instance built for it. The cache methods report to
 * CacheEvents around a wrapped CacheStore, and the geometry methods turn directed edges into
 * polygons, with first as the GeometryFactory and second as the shell list. Other methods serve
 * listener removal, per-thread values, fragment delegation, expandable list positions and a range
 * table. The geometry path is addEdges, which links result edges at each node and then runs
 * findRings, processRings, splitRings and assignHoles in that order; toPolygons then reads the
 * finished shells.
 */
package app.core

import algorithm.RingLocation
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.Fragment
import cache.CacheEvents
import cache.CacheStore
import check.Assert
import com.google.android.play.core.assetpacks.a2_2
import com.google.android.play.core.assetpacks.r0_2
import com.google.android.play.core.assetpacks.t0_2
import com.google.android.play.core.assetpacks.u0_2
import com.google.android.play.core.assetpacks.v1_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import components.PackageEnabler
import com.google.android.play.core.common.Provider
import events.CancelCallback
import events.Listener
import events.Subscription
import expandable.Position
import geometry.Coordinate
import geometry.Envelope
import geometry.GeometryFactory
import geometry.LinearRing
import geometry.Polygon
import geometry.TopologyException
import geometry.Workspace
import handlers.Rejection
import java.lang.ref.ReferenceQueue
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import registry.Registry
import rings.MaximalRing
import rings.MinimalRing
import threads.ThreadSlots
import threadstate.Empty
import topology.DirEdge
import topology.IncidenceGraph
import topology.Node
import topology.Ring
import ui.layout.LayoutCoordinates
import ui.node.NodeState
import util.refcount.CloseableReference

class ValueHolder : CacheStore, CancelCallback, t0_2, Provider {
    // Selects which of the holder's behaviours this instance has.
    @JvmField
    val kind: Int

    /**
     * Holds different things per constructor: an AtomicReference of ThreadSlots, a List, a
     * GeometryFactory, an androidx Fragment, a Listener, a LayoutCoordinates or a map.
     */
    @JvmField
    var first: Any? = null

    /**
     * The partner of first, such as the lock object, the expanded-flags array, the shell list, the
     * Registry or the platform Fragment.
     */
    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 7 maps each requested pack name to one state from the manager, and every other kind
     * changes two component states and then returns the extractor taken from the provider in
     * first.
     */
    override fun a(): Any? {
        return when (kind) {
            // Keeps, for each name in packNames, the state with the largest a among the manager's
            // e values; for example, states for one name with a of 2 and then 5 leave 5 in the
            // map, and names with no state are absent.
            7 -> {
                val manager = first as u0_2
                val packNames = second as List<*>
                Objects.requireNonNull(manager)
                val map = HashMap<Any?, Any?>()
                for (value in manager.e.values) {
                    val state = value as r0_2
                    val name = state.c.a
                    if (packNames.contains(name)) {
                        // An absent entry counts as -1, so the first state seen for a name is
                        // stored whenever its a is above -1.
                        val current = map[name] as r0_2?
                        if ((if (current == null) -1 else current.a) < state.a) {
                            map[name] = state
                        }
                    }
                }
                map
            }
            else -> {
                // The service is cast to a nullable v1_2, so a null from the provider reaches the
                // requireNonNull check below rather than failing at the cast.
                val service = (first as Provider).a()
                val context = (second as a2_2).a()
                val extractor = service as v1_2?
                PackageEnabler.setComponentState(
                    context.packageManager,
                    ComponentName(
                        context.packageName,
                        "com.google.android.play.core.assetpacks.AssetPackExtractionService"
                    ),
                    4
                )
                // Reads the activity's static field before its component state is changed.
                PlayCoreDialogWrapperActivity.d
                // The extraction service gets state 4 and the dialog activity gets state 1, in
                // that order, before the extractor is returned.
                PackageEnabler.setComponentState(
                    context.packageManager,
                    ComponentName(
                        context.packageName,
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"
                    ),
                    1
                )
                // Both component-state changes have already been applied when this check throws.
                Objects.requireNonNull(extractor, "Cannot return null from a non-@Nullable @Provides method")
                extractor
            }
        }
    }

    /**
     * onPut is reported before the store is called, so it fires even when the delegate call
     * throws.
     */
    override fun cache(key: Any?, ref: CloseableReference<*>?): CloseableReference<*>? {
        (second as CacheEvents).onPut()
        return (first as CacheStore).cache(key, ref)
    }

    /**
     * Uses the kind 5 layout: the Listener sits in first and the Registry in second.
     */
    override fun onCancel(subscription: Subscription?) {
        (second as Registry).listeners.remove(first as Listener)
    }

    /**
     * For each node, links every incoming result area edge to the next outgoing result area edge
     * in the star's order, then builds rings and shells into the list in second.
     */
    fun addEdges(dirEdges: Collection<*>, nodes: Collection<*>) {
        for (lastDirEdge in nodes) {
            val outiem = (lastDirEdge as Node).edges as IncidenceGraph
            // The filtered list is built once per star and then reused; it keeps each edge for
            // which the edge or its sym is in the result, and processRings reads the same list
            // later.
            if (outiem.resultEdges == null) {
                outiem.resultEdges = ArrayList<Any?>()
                val it_dirEdge = outiem.edgeIterator()
                while (it_dirEdge.hasNext()) {
                    val de = it_dirEdge.next() as DirEdge
                    if (!de.inResult && !de.sym.inResult) {
                        continue
                    }
                    outiem.resultEdges.add(de)
                }
            }
            // State 1 looks for an incoming edge and state 2 holds one in lastInvalid until an
            // outgoing result edge arrives; the iteration that links an edge does not also inspect
            // that edge's sym.
            var state = 1
            var firstOut: DirEdge? = null
            var lastInvalid: DirEdge? = null
            for (i in 0 until outiem.resultEdges.size) {
                val de = outiem.resultEdges[i] as DirEdge
                val lastDirEdge3 = de.sym
                if (de.label.isArea()) {
                    if (firstOut == null && de.inResult) {
                        firstOut = de
                    }
                    if (state != 1) {
                        if (state == 2 && de.inResult) {
                            lastInvalid!!.next = de
                            state = 1
                        }
                    } else if (lastDirEdge3.inResult) {
                        lastInvalid = lastDirEdge3
                        state = 2
                    }
                }
            }
            // An incoming edge still waiting at the end wraps around to the star's first outgoing
            // edge; for example, with e0 outgoing only and e1 incoming only, e1's sym is kept and
            // then linked to e0.
            if (state == 2) {
                if (firstOut != null) {
                    Assert.isTrue(firstOut.inResult, "unable to link last incoming dirEdge")
                    lastInvalid!!.next = firstOut
                } else {
                    // Reached when an incoming result edge exists but no outgoing area edge at
                    // this node is in the result.
                    throw TopologyException("no outgoing dirEdge found", outiem.coordinate())
                }
            }
        }
        // Shells from split and unsplit rings both go into second; minRings collects every hole,
        // and assignHoles attaches the holes that have no shell yet.
        val maxRings = findRings(dirEdges)
        val minRings = ArrayList<Any?>()
        val maxShells = processRings(maxRings, second as MutableList<Any?>, minRings)
        splitRings(maxShells, second as MutableList<Any?>, minRings)
        assignHoles(second as MutableList<Any?>, minRings)
    }

    /**
     * Appends to two parallel lists, so index i of first and index i of second belong to the same
     * entry.
     */
    fun addRange(intArray: IntArray?, str: String?) {
        (first as MutableList<Any?>).add(intArray)
        (second as MutableList<Any?>).add(str)
    }

    /**
     * Walks each new ring from its start along next and sets inResult on the edge of every
     * directed edge it passes.
     */
    fun findRings(dirEdges: Collection<*>): List<Any?> {
        val list = ArrayList<Any?>()
        for (element in dirEdges) {
            val de = element as DirEdge
            // Edges whose ring is already set are skipped, so a ring is only created from an edge
            // not yet claimed.
            if (de.inResult && de.label.isArea() && de.ring == null) {
                val ring: Ring = MaximalRing(de, first as GeometryFactory?)
                list.add(ring)
                var current = ring.start
                do {
                    current.edge.inResult = true
                    current = current.next
                } while (current !== ring.start)
            }
        }
        return list
    }

    /**
     * Returns the maximal rings that need no splitting; a ring that touches a node more than once
     * is split into MinimalRings, whose shell goes to shells with its holes placed, or, with no
     * shell, all go to holes.
     */
    fun processRings(rings: List<*>, shells: MutableList<Any?>, holes: MutableList<Any?>): List<Any?> {
        val result = ArrayList<Any?>()
        val iterator = rings.iterator()
        while (iterator.hasNext()) {
            val ring: Ring = iterator.next() as MaximalRing
            // A negative maxDegree means it has not been computed yet; it becomes twice the
            // largest count of this ring's edges in any one node's star, so a node visited once
            // gives 2, and a node visited twice gives 4 and forces a split.
            if (ring.maxDegree < 0) {
                ring.maxDegree = 0
                var current = ring.start
                while (true) {
                    val edges = (current.node.edges as IncidenceGraph).edgeIterator()
                    var degree = 0
                    while (edges.hasNext()) {
                        if ((edges.next() as DirEdge).ring === ring) {
                            degree++
                        }
                    }
                    if (degree > ring.maxDegree) {
                        ring.maxDegree = degree
                    }
                    current = current.next
                    if (current === ring.start) {
                        ring.maxDegree *= 2
                        break
                    }
                }
            }
            // Relies on resultEdges having been filled by addEdges for every node on the ring.
            if (ring.maxDegree > 2) {
                var current = ring.start
                do {
                    val star = current.node.edges as IncidenceGraph
                    val size = star.resultEdges.size
                    var linked = true
                    var firstOut: DirEdge? = null
                    var lastIn: DirEdge? = null
                    var state = 1
                    // Runs the same two-state linking as addEdges, but in reverse star order,
                    // limited to edges of this ring, and writes nextMin instead of next.
                    for (i in size - 1 downTo 0) {
                        val de = star.resultEdges[i] as DirEdge
                        val sym = de.sym
                        if (firstOut == null && de.ring === ring) {
                            firstOut = de
                        }
                        if (state != 1) {
                            if (state == 2 && de.ring === ring) {
                                lastIn!!.nextMin = de
                                state = 1
                            }
                        } else if (sym.ring === ring) {
                            lastIn = sym
                            state = 2
                        }
                    }
                    // A waiting incoming edge wraps around to the first outgoing edge of this ring
                    // met in the reverse walk.
                    if (state == 2) {
                        Assert.isTrue(firstOut != null, "found null for first outgoing dirEdge")
                        if (firstOut!!.ring !== ring) {
                            linked = false
                        }
                        Assert.isTrue(linked, "unable to link last incoming dirEdge")
                        lastIn!!.nextMin = firstOut
                    }
                    current = current.next
                } while (current !== ring.start)
                // Starts a MinimalRing at each edge whose minRing is still null and skips edges
                // that already have one.
                val minRings = ArrayList<Any?>()
                var edge = ring.start
                do {
                    if (edge.minRing == null) {
                        minRings.add(MinimalRing(edge, ring.factory))
                    }
                    edge = edge.next
                } while (edge !== ring.start)
                // findShell asserts that at most one of the minimal rings is not a hole.
                val shell = findShell(minRings)
                if (shell != null) {
                    placeHoles(shell, minRings)
                    shells.add(shell)
                    // Split rings are consumed here and never reach result, so splitRings sees
                    // only unsplit maximal rings.
                    continue
                }
                holes.addAll(minRings)
                continue
            }
            // Rings with maxDegree of 2 or less are kept whole.
            result.add(ring)
        }
        return result
    }

    /**
     * Reports a miss for a null result and otherwise a hit with the key, and returns the store's
     * reference unchanged.
     */
    override fun get(key: Any?): CloseableReference<*>? {
        val ref = (first as CacheStore).get(key)
        if (ref == null) {
            (second as CacheEvents).onMiss()
        } else {
            (second as CacheEvents).onHit(key)
        }
        return ref
    }

    /**
     * Builds one Polygon per shell from its linear ring and its holes' linear rings in hole order;
     * requireNonNull throws if first holds no factory.
     */
    fun toPolygons(shells: List<*>): List<Any?> {
        val polygons = ArrayList<Any?>()
        for (element in shells) {
            val shell = element as Ring
            val factory = first as GeometryFactory?
            val holeRings = arrayOfNulls<LinearRing>(shell.holes.size)
            for (i in 0 until shell.holes.size) {
                holeRings[i] = (shell.holes[i] as Ring).linearRing
            }
            val shellRing = shell.linearRing
            Objects.requireNonNull(factory)
            polygons.add(Polygon(shellRing, holeRings, factory))
        }
        return polygons
    }

    /**
     * Chooses, among shells whose envelope contains the ring's envelope and whose ring does not
     * locate the ring's first coordinate as 2, the one met last in a chain of nested envelopes.
     */
    fun findContainingShell(ring: Ring, shells: List<*>): Ring? {
        val linearRing = ring.linearRing
        val ringEnvelope = linearRing.envelope()
        val point = linearRing.coordinateAt(0)
        var minShell: Ring? = null
        var minEnvelope: Envelope? = null
        for (element in shells) {
            val candidate = element as Ring
            val candidateRing = candidate.linearRing
            val candidateEnvelope = candidateRing.envelope()
            // minEnvelope is refreshed from the current best before each comparison.
            if (minShell != null) {
                minEnvelope = minShell.linearRing.envelope()
            }
            val inside = candidateEnvelope.contains(ringEnvelope)
            var contained = true
            // The envelope test is cheap and short-circuits the point location when it fails.
            if (!inside || RingLocation.locate(point, candidateRing.coordinates()) == 2) {
                contained = false
            }
            // A candidate replaces the best only when the best's envelope contains it, so the
            // innermost wins; for shell A enclosing B, the order A, B picks B, and the order B, A
            // keeps B.
            if (contained && (minShell == null || minEnvelope!!.contains(candidateEnvelope))) {
                minShell = candidate
            }
        }
        return minShell
    }

    /**
     * Returns the last non-hole ring, or null when every ring is a hole.
     */
    fun findShell(rings: List<*>): Ring? {
        val iterator = rings.iterator()
        var shell: Ring? = null
        var count = 0
        while (iterator.hasNext()) {
            val ring: Ring = iterator.next() as MinimalRing
            if (!ring.isHole) {
                count++
                shell = ring
            }
        }
        // Two or more non-hole rings trip this assertion.
        Assert.isTrue(count <= 1, "found two shells in MinimalEdgeRing list")
        return shell
    }

    /**
     * Reads the current ThreadSlots snapshot without locking and returns null when the calling
     * thread's id has no slot.
     */
    fun currentValue(): Any? {
        val slots = (first as AtomicReference<*>).get() as ThreadSlots
        val index = slots.indexOf(Thread.currentThread().id)
        return if (index >= 0) slots.values[index] else null
    }

    /**
     * Each kind 4 constructor fills exactly one slot, so the androidx fragment is used when
     * present and the platform fragment otherwise.
     */
    fun hostActivity(): Activity? {
        val fragment = first as Fragment?
        if (fragment != null) {
            return fragment.activity
        }
        return (second as android.app.Fragment).activity
    }

    /**
     * Subtracts each group's visible count until the position falls inside one; with A expanded
     * with 2 items and B collapsed, 0 gives A's header, 2 gives A's child 1 and 3 gives B's
     * header.
     */
    fun positionAt(flatPosition: Int): Position {
        var remaining = flatPosition
        for (group in 0 until (first as List<*>).size) {
            val count = visibleCount(group)
            // The group's own first slot is its header, which is passed to obtain as type 2 with
            // child index -1; a slot after it is type 1, and remaining minus 1 gives the child
            // index.
            if (remaining == 0) {
                return Position.obtain(2, group, -1, flatPosition)
            }
            if (remaining < count) {
                return Position.obtain(1, group, remaining - 1, flatPosition)
            }
            remaining -= count
        }
        // Thrown when flatPosition is at or beyond the total visible count, including every
        // position when there are no groups.
        throw RuntimeException("Unknown state")
    }

    /**
     * Synchronized, and it returns early once first is non-empty, so concurrent or repeated calls
     * fill the table only once.
     */
    @Synchronized
    fun loadCountryCodes() {
        if (!(first as List<*>).isEmpty()) {
            return
        }
        // A one-element array is a single value and a two-element array gives a low and a high
        // bound; entries go in ascending order of their first value, each paired with its label in
        // second.
        addRange(intArrayOf(0, 19), "US/CA")
        addRange(intArrayOf(30, 39), "US")
        addRange(intArrayOf(60, 139), "US/CA")
        addRange(intArrayOf(300, 379), "FR")
        addRange(intArrayOf(380), "BG")
        addRange(intArrayOf(383), "SI")
        addRange(intArrayOf(385), "HR")
        addRange(intArrayOf(387), "BA")
        addRange(intArrayOf(400, 440), "DE")
        addRange(intArrayOf(450, 459), "JP")
        addRange(intArrayOf(460, 469), "RU")
        addRange(intArrayOf(471), "TW")
        addRange(intArrayOf(474), "EE")
        addRange(intArrayOf(475), "LV")
        addRange(intArrayOf(476), "AZ")
        addRange(intArrayOf(477), "LT")
        addRange(intArrayOf(478), "UZ")
        addRange(intArrayOf(479), "LK")
        addRange(intArrayOf(480), "PH")
        addRange(intArrayOf(481), "BY")
        addRange(intArrayOf(482), "UA")
        addRange(intArrayOf(484), "MD")
        addRange(intArrayOf(485), "AM")
        addRange(intArrayOf(486), "GE")
        addRange(intArrayOf(487), "KZ")
        addRange(intArrayOf(489), "HK")
        addRange(intArrayOf(490, 499), "JP")
        addRange(intArrayOf(500, 509), "GB")
        addRange(intArrayOf(520), "GR")
        addRange(intArrayOf(528), "LB")
        addRange(intArrayOf(529), "CY")
        addRange(intArrayOf(531), "MK")
        addRange(intArrayOf(535), "MT")
        addRange(intArrayOf(539), "IE")
        addRange(intArrayOf(540, 549), "BE/LU")
        addRange(intArrayOf(560), "PT")
        addRange(intArrayOf(569), "IS")
        addRange(intArrayOf(570, 579), "DK")
        addRange(intArrayOf(590), "PL")
        addRange(intArrayOf(594), "RO")
        addRange(intArrayOf(599), "HU")
        addRange(intArrayOf(600, 601), "ZA")
        addRange(intArrayOf(603), "GH")
        addRange(intArrayOf(608), "BH")
        addRange(intArrayOf(609), "MU")
        addRange(intArrayOf(611), "MA")
        addRange(intArrayOf(613), "DZ")
        addRange(intArrayOf(616), "KE")
        addRange(intArrayOf(618), "CI")
        addRange(intArrayOf(619), "TN")
        addRange(intArrayOf(621), "SY")
        addRange(intArrayOf(622), "EG")
        addRange(intArrayOf(624), "LY")
        addRange(intArrayOf(625), "JO")
        addRange(intArrayOf(626), "IR")
        addRange(intArrayOf(627), "KW")
        addRange(intArrayOf(628), "SA")
        addRange(intArrayOf(629), "AE")
        addRange(intArrayOf(640, 649), "FI")
        addRange(intArrayOf(690, 695), "CN")
        addRange(intArrayOf(700, 709), "NO")
        addRange(intArrayOf(729), "IL")
        addRange(intArrayOf(730, 739), "SE")
        addRange(intArrayOf(740), "GT")
        addRange(intArrayOf(741), "SV")
        addRange(intArrayOf(742), "HN")
        addRange(intArrayOf(743), "NI")
        addRange(intArrayOf(744), "CR")
        addRange(intArrayOf(745), "PA")
        addRange(intArrayOf(746), "DO")
        addRange(intArrayOf(750), "MX")
        addRange(intArrayOf(754, 755), "CA")
        addRange(intArrayOf(759), "VE")
        addRange(intArrayOf(760, 769), "CH")
        addRange(intArrayOf(770), "CO")
        addRange(intArrayOf(773), "UY")
        addRange(intArrayOf(775), "PE")
        addRange(intArrayOf(777), "BO")
        addRange(intArrayOf(779), "AR")
        addRange(intArrayOf(780), "CL")
        addRange(intArrayOf(784), "PY")
        addRange(intArrayOf(785), "PE")
        addRange(intArrayOf(786), "EC")
        addRange(intArrayOf(789, 790), "BR")
        addRange(intArrayOf(800, 839), "IT")
        addRange(intArrayOf(840, 849), "ES")
        addRange(intArrayOf(850), "CU")
        addRange(intArrayOf(858), "SK")
        addRange(intArrayOf(859), "CZ")
        addRange(intArrayOf(860), "YU")
        addRange(intArrayOf(865), "MN")
        addRange(intArrayOf(867), "KP")
        addRange(intArrayOf(868, 869), "TR")
        addRange(intArrayOf(870, 879), "NL")
        addRange(intArrayOf(880), "KR")
        addRange(intArrayOf(885), "TH")
        addRange(intArrayOf(888), "SG")
        addRange(intArrayOf(890), "IN")
        addRange(intArrayOf(893), "VN")
        addRange(intArrayOf(896), "PK")
        addRange(intArrayOf(899), "ID")
        addRange(intArrayOf(900, 919), "AT")
        addRange(intArrayOf(930, 939), "AU")
        addRange(intArrayOf(940, 949), "AZ")
        addRange(intArrayOf(955), "MY")
        addRange(intArrayOf(958), "MO")
    }

    /**
     * The header counts as 1. An expanded group adds its item count on top.
     */
    fun visibleCount(group: Int): Int {
        // second holds one expanded flag per group, so an expanded group with 3 items yields 4.
        if ((second as BooleanArray)[group]) {
            return ((first as List<*>)[group] as ExpandableGroup<*>).itemCount + 1
        }
        return 1
    }

    /**
     * Holes that placeHoles already gave a shell are skipped, and each other hole goes to the
     * innermost containing shell.
     */
    fun assignHoles(shells: List<*>, holes: List<*>) {
        for (element in holes) {
            val hole = element as Ring
            // A hole with no containing shell aborts the build, reporting the hole's first point.
            if (hole.shell == null) {
                val shell = findContainingShell(hole, shells)
                if (shell == null) {
                    throw TopologyException("unable to assign hole to a shell", hole.points[0] as Coordinate)
                }
                hole.shell = shell
                shell.holes.add(hole)
            }
        }
    }

    /**
     * Links each hole both ways, setting its shell and adding it to that shell's holes; non-hole
     * rings are ignored.
     */
    fun placeHoles(shell: Ring, rings: List<*>) {
        val iterator = rings.iterator()
        while (iterator.hasNext()) {
            val ring: Ring = iterator.next() as MinimalRing
            if (ring.isHole) {
                ring.shell = shell
                shell.holes.add(ring)
            }
        }
    }

    /**
     * Writers lock on the plain object in second, so two threads adding themselves cannot lose
     * each other's slot.
     */
    fun setCurrentValue(value: Any?) {
        val id = Thread.currentThread().id
        synchronized(second!!) {
            val slots = (first as AtomicReference<*>).get() as ThreadSlots
            val index = slots.indexOf(id)
            // A new thread is published by replacing the reference with the withValue result,
            // while an existing slot is overwritten in place in the current snapshot's values.
            if (index < 0) {
                (first as AtomicReference<Any?>).set(slots.withValue(id, value))
            } else {
                slots.values[index] = value
            }
        }
    }

    /**
     * Sorts unsplit maximal rings into holes or shells by isHole.
     */
    fun splitRings(rings: List<*>, shells: MutableList<Any?>, holes: MutableList<Any?>) {
        for (element in rings) {
            val ring = element as Ring
            if (ring.isHole) {
                holes.add(ring)
                continue
            }
            shells.add(ring)
        }
    }

    /**
     * Starts the activity from whichever fragment is set, preferring the androidx one in first, as
     * hostActivity does.
     */
    fun startForResult(intent: Intent?, requestCode: Int) {
        val fragment = first as Fragment?
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            (second as android.app.Fragment).startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Kind 1 pairs the root coordinates with a fresh NodeState.
     */
    constructor(rootCoordinates: LayoutCoordinates) {
        kind = 1
        first = rootCoordinates
        second = NodeState()
    }

    /**
     * The slots are stored in swapped order: the registry goes to second and the listener to
     * first, as onCancel expects.
     */
    constructor(registry: Registry?, listener: Listener?) {
        kind = 5
        second = registry
        first = listener
    }

    /**
     * Kind 11 starts with every group collapsed, so each group counts as one visible row.
     */
    constructor(groups: List<*>) {
        kind = 11
        first = groups
        second = BooleanArray(groups.size)
        for (i in 0 until groups.size) {
            (second as BooleanArray)[i] = false
        }
    }

    constructor(fragment: Fragment) {
        kind = 4
        first = fragment
    }

    constructor(fragment: android.app.Fragment) {
        kind = 4
        second = fragment
    }

    /**
     * Kind 6 gets a concurrent map and a reference queue, kind 9 gets two empty lists for
     * addRange, kind 12 gets an Envelope and a Workspace, and any other kind gets the thread-slot
     * reference with a lock object.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 6) {
            if (kind != 9) {
                if (kind != 12) {
                    first = AtomicReference<Any?>(Empty.SLOTS)
                    second = Any()
                } else {
                    first = Envelope()
                    second = Workspace()
                }
            } else {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
            }
        } else {
            // Initial capacity 16, load factor 0.75 and a concurrency level of 10.
            first = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
            second = ReferenceQueue<Any>()
        }
    }

    /**
     * Kind 13 serves the geometry path: first is the factory for rings and polygons, and second
     * collects the shells.
     */
    constructor(factory: GeometryFactory?) {
        kind = 13
        second = ArrayList<Any?>()
        first = factory
    }

    fun onRejected(rejection: Rejection?, code: Int) {
        throw NullPointerException()
    }
}
