/*
 * Wraps one untyped data value whose meaning depends on kind and on the method called: a list, a
 * hash map, a 2x3 grid of counters, a preferences store, a private key, or the target of a
 * callback. Each method casts data to the type it needs, so a method that doesn't match the stored
 * value throws ClassCastException. The int-only constructor picks the starting container from
 * kind; the other two store a caller's value or leave data null. Connection, config-fetch, wallet
 * and key-agreement callbacks all read their state only from data.
 */
package app.core

import abt.AbtException
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.support.v4.media.b_2
import android.support.v4.media.e_2
import android.util.Log
import apiclient.ClientCall
import apiclient.ConnectionListener
import apiclient.DualConnectionState
import app.splash.Logger2
import board.Grid
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.play.core.assetpacks.t1_2
import com.google.android.play.core.assetpacks.x_2
import config.ConfigCache
import config.ConfigContainer
import config.ConfigStorage
import crypto.KeyParameters
import crypto.RawKeyAgreement
import math.Transformable
import math.Transformation
import org.json.JSONArray
import org.json.JSONException
import prefs.PreferenceStore
import provider.ReflectiveSerializerMarker
import remoteconfig.RemoteConfig
import scheduling.ContextRescheduler
import sync.SyncGuard
import tasks.SuccessListener
import tasks.TaskSource
import tasks.TaskUtils
import util.HashUtil
import wallet.ParcelUtils
import wallet.ReadyToPayCallback
import wallet.WalletClient
import wallet.WalletService
import x448.X448PrivateKey
import x448.X448PublicKey

class TypedHolder : SuccessListener, RawKeyAgreement, SyncGuard.CriticalSection, ClientCall, ConnectionListener, ReflectiveSerializerMarker {

    /**
     * Chooses the starting container in the int-only constructor; reset only checks it for 0, and
     * toString only for 10.
     */
    val kind: Int

    var data: Any? = null
        set(value) { field = value }

    /**
     * Leaves data null; the marker argument is not stored.
     */
    constructor( kind: Int, marker: b_2? ) {
        this.kind = kind
    }

    constructor( data: Any?, kind: Int ) {
        this.kind = kind
        this.data = data
    }

    /**
     * Kind 1 gets a hash map for getFloat and kind 10 gets the counter grid. Every other kind,
     * including 0, gets a list for addItem, removeLast, count and reset.
     */
    constructor( kind: Int ) {
        this.kind = kind
        when (kind) {
            1 -> {
                data = HashMap<Any, Any>()
            }

            // A 2x3 grid with every cell at -1, which allUnset, isUnset and updateCounts treat as
            // not yet counted.
            10 -> {
                data = Array(2) { IntArray(3) }
                for (a in 0 until 2) for (b in 0 until 3) (data as Array<IntArray>)[a][b] = -1
            }

            else -> {
                data = ArrayList<Any>()
            }
        }
    }

    override fun toString(): String {
        return when( kind )
        {
            // Prints only columns 1 and 2 of each row, the cells updateCounts fills. Column 0 is
            // left out.
            10 -> "A: " +
                    (data as Array<IntArray>)[0][1] + "," + (data as Array<IntArray>)[0][2] +
                    " B: " +
                    (data as Array<IntArray>)[1][1] + "," + (data as Array<IntArray>)[1][2]

            else -> super.toString()
        }
    }

    /**
     * Valid only when data is the list; for other kinds the cast throws.
     */
    val count: Int
        get() {
            return (data as ArrayList<*>).size
        }

    val hasItems: Boolean
        get() {
            return (data as ArrayList<*>).isNotEmpty()
        }

    /**
     * True only while all six cells still hold -1. Any cell updateCounts has set makes it false.
     */
    fun allUnset( ): Boolean
    {
        for( a in 0 until 2 )
            for( b in 0 until 3 )
                if( (data as Array<IntArray>)[a][b] != -1 )
                    return false

        return true
    }

    fun isUnset( a: Int, b: Int ): Boolean
    {
        return (data as Array<IntArray>)[a][b] == -1
    }

    /**
     * Applies data, as a Transformation, to o and returns whatever transformBy gives back.
     */
    fun transform( o: Transformable ): Transformable? {
        val x: Transformable? = o.transformBy( data as Transformation )
        return x
    }

    override fun getKeySize(): Int = 56

    /**
     * Must run before computeSharedSecret, which reads the private key from data.
     */
    override fun init( o: KeyParameters )
    {
        data = o as X448PrivateKey
    }

    override fun wrap( ): Any
    {
        val abstractFolly = (data as ReflectiveSerializerMarker).wrap( )
        return t1_2(abstractFolly as x_2 )
    }

    /**
     * Writes a 56-byte result into sharedSecret at offset. It uses the private key stored by init
     * and the peer's public key.
     */
    override fun computeSharedSecret( publicKey: KeyParameters?, sharedSecret: ByteArray?, offset: Int ) {
        val privateKey: X448PrivateKey = data as X448PrivateKey
        val peerKey: X448PublicKey = publicKey as X448PublicKey
        val q = ByteArray(56)
        // Only the first 56 bytes of the peer's encoding are used as its coordinate.
        System.arraycopy(peerKey.encoded, 0, q, 0, q.size)
        val n = privateKey.encoded
        val A = IntArray(14)
        for (a in 0..13)
        {
            // Reads the 56 private-key bytes as 14 little-endian 32-bit words. For example, bytes
            // 4..7 become word 1, with byte 4 in the low 8 bits.
            A[a] = (n[4 * a + 0].toInt() and 0xFF) or
                    ((n[4 * a + 1].toInt() and 0xFF) shl  8 ) or
                    ((n[4 * a + 2].toInt() and 0xff) shl 16) or
                    ((n[4 * a + 3].toInt() and 0xFF) shl 24)
        }
        // clamp the scalar
        A[0] = A[0] and 3.inv()
        // Bit 31 of word 13 is bit 447, the top bit of the scalar. With the two low bits cleared
        // just above, both ends of the scalar are fixed before the ladder runs.
        A[13] = A[13] or (1 shl 31 )

        val a24 = 39082
        val pX = IntArray(16)
        e_2.p1( q, 0, pX )
        val t1 = IntArray(16)
        e_2.X0( pX, 0, t1, 0 )
        val t2 = IntArray(16)
        t2[0] = 1
        val t3 = IntArray(16)
        t3[0] = 1
        val t4 = IntArray(16)
        val t5 = IntArray(16)
        val t6 = IntArray(16)
        // Holds the previous scalar bit. Each h1 call receives the previous bit xor the current
        // one, so the state changes only when consecutive bits differ.
        var swap = 1
        // Because t is decremented before use, the first bit read is 446. Bit 447 is never read,
        // since clamping always sets it.
        var t = 447
        while ( true )
        {
            e_2.b0(t3, t4, t5)
            e_2.F4(t3, t4, t3)
            e_2.b0(t1, t2, t4)
            e_2.F4(t1, t2, t1)
            e_2.O3(t5, t1, t5)
            e_2.O3(t3, t4, t3)
            e_2.r4(t4, t4)
            e_2.r4(t1, t1)
            e_2.F4(t4, t1, t6)
            e_2.H3(t6, a24, t2)
            e_2.b0(t2, t1, t2)
            e_2.O3(t2, t6, t2)
            e_2.O3(t1, t4, t1)
            e_2.F4(t5, t3, t4)
            e_2.b0(t5, t3, t3)
            e_2.r4(t3, t3)
            e_2.r4(t4, t4)
            e_2.O3(t4, pX, t4)
            val b = --t
            // Picks word b ushr 5 and bit b and 31 within it. For example, b = 446 reads word 13,
            // bit 30.
            val w = (A[b ushr 5] ushr (b and 0x1f) and 1)
            swap = swap xor w // compare with previous bit
            e_2.h1(swap, t1, t3)
            e_2.h1(swap, t2, t4)
            swap = w

            // The last bit read is bit 1. Bit 0, cleared by clamping, is never read here.
            if( t < 2 )
                break
        }
        // Two more rounds that read no scalar bits, run after the ladder loop.
        for( z in 0 until 2 )
        {
            val A = IntArray(16)
            val B = IntArray(16)
            e_2.b0(t1, t2, A)
            e_2.F4(t1, t2, B)
            e_2.r4(A, A)
            e_2.r4(B, B)
            e_2.O3(A, B, t1)
            e_2.F4(A, B, A)
            e_2.H3(A, a24, t2)
            e_2.b0(t2, B, t2)
            e_2.O3(t2, A, t2 )
        }
        e_2.J2(t2, t2)
        e_2.O3(t1, t2, t1)
        e_2.g4(t1, 1)
        e_2.g4(t1, -1)
        e_2.B1(t1, sharedSecret, offset)
        // An all-zero result makes the agreement fail with IllegalStateException instead of
        // returning.
        if (HashUtil.isAllZero(sharedSecret, offset, 56))
            throw IllegalStateException("X448 agreement failed")
    }

    /**
     * Reschedules every active context the store returns, each with the argument 1. Always returns
     * null.
     */
    override fun flushEvents( ): Any? {
        val target: ContextRescheduler = data as ContextRescheduler
        val his = target.store.loadActiveContexts( )

        for( i in his )
            target.scheduler.schedule( i, 1 )

        return null
    }

    /**
     * Clears the fetched cache and its file before reading p0. A null p0 still empties the cache
     * and deletes the file, then throws NullPointerException at the non-null assertion.
     */
    override fun onConfigFetched( p0: Any? ) {
        val arg0: RemoteConfig = data as RemoteConfig
        val p0x: ConfigContainer? = p0 as ConfigContainer?

        val cache: ConfigCache = arg0.fetchedCache
        // Each step locks the object it changes: the cache while swapping in a task completed with
        // null, the storage while deleting its file.
        synchronized( cache ) {
            cache.cachedTask = TaskUtils.completed( null )
        }
        val storage: ConfigStorage = cache.storage
        synchronized( storage ) {
            storage.context.deleteFile( storage.fileName )
        }
        val experiments: JSONArray = p0x!!.abtExperiments

        // Experiments are pushed only when an ABT instance exists. A parse failure is logged as an
        // error and a rejected update as a warning; neither stops the callback.
        if (arg0.abt != null) {
            try {
                val arg1: List<Map<String, String>> = RemoteConfig.toExperimentMaps( experiments )
                arg0.abt.replaceAllExperiments( arg1 )
            } catch( arg01: JSONException ) {
                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", arg01 )
            } catch( arg11: AbtException ) {
                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", arg11 )
            }
        }
    }

    /**
     * This setter and the other three retry the commit once if the first returns false. The second
     * result is ignored.
     */
    fun storeBoolean( prefKey: String, value: Boolean )
    {
        val p = (data as PreferenceStore).preferences
        val e = p.edit()
        e.putBoolean( prefKey, value )
        if( e.commit() == false )
            e.commit( )
    }

    fun storeInt( prefKey: String, value: Int )
    {
        val p = (data as PreferenceStore).preferences
        val e = p.edit()
        e.putInt( prefKey, value )
        if( e.commit() == false )
            e.commit( )
    }

    fun storeLong( prefKey: String, value: Long )
    {
        val p = (data as PreferenceStore).preferences
        val e = p.edit()
        e.putLong( prefKey, value )
        if( e.commit() == false )
            e.commit( )
    }

    fun storeString( prefKey: String, value: String? )
    {
        val p = (data as PreferenceStore).preferences
        val e = p.edit()
        e.putString( prefKey, value )
        if( e.commit( ) == false )
            e.commit()
    }

    fun addItem( o: Any? ): Boolean {
        return ( data as ArrayList<Any?> ).add( o )
    }

    /**
     * Removes and returns the last item. On an empty list, count - 1 is -1 and removeAt throws.
     */
    fun removeLast(): Any?
    {
        return (data as ArrayList<*>).removeAt( count - 1 )
    }

    /**
     * Kind 0 keeps the same list and empties it. Every other kind drops data to null, so later
     * casts on it fail until it is set again.
     */
    fun reset( )
    {
        if( kind == 0 )
            (data as ArrayList<*>).clear()
        else
            data = null
    }

    /**
     * The shared state's lock guards each change to the remote result and the onResultChanged
     * notification that follows it.
     */
    override fun onConnected( p0: Bundle? ) {
        val arg0: DualConnectionState = data as DualConnectionState
        arg0.lock.lock()
        try {
            arg0.remoteResult = ConnectionResult.RESULT_SUCCESS
            DualConnectionState.onResultChanged( arg0 )
        } finally {
            arg0.lock.unlock()
        }
    }

    override fun onConnectionSuspended( p0: Int, p1: Boolean ) {
        val arg0: DualConnectionState = data as DualConnectionState
        arg0.lock.lock()
        try {
            // Toggles on each call. The first marks remote suspended and tells the remote client.
            // The next clears the flag, tells the local callbacks and forgets both results.
            if (arg0.remoteSuspended) {
                arg0.remoteSuspended = false
                arg0.localCallbacks.onConnectionSuspended( p0, p1 )
                arg0.remoteResult = null
                arg0.localResult = null
            } else {
                arg0.remoteSuspended = true
                arg0.remoteClient.onSuspended( p0 )
            }
        } finally {
            arg0.lock.unlock()
        }
    }

    /**
     * Stores the failure as the remote result and lets onResultChanged react to it under the same
     * lock.
     */
    override fun onConnectionFailed( p0: ConnectionResult ) {
        val arg0: DualConnectionState = data as DualConnectionState
        arg0.lock.lock()
        try {
            arg0.remoteResult = p0
            DualConnectionState.onResultChanged( arg0 )
        } finally {
            arg0.lock.unlock()
        }
    }

    /**
     * Sends the ready-to-pay request to the wallet service and reports the answer through a
     * callback tied to the task source passed as o1.
     */
    override fun checkReadyToPay( o: Any?, o1: Any? )
    {
        val isReadyToPayRequest: IsReadyToPayRequest = data as IsReadyToPayRequest
        val client: WalletClient = o as WalletClient
        val resultHolder: TaskSource<*>? = o1 as TaskSource<*>?

        val callback = ReadyToPayCallback(resultHolder)
        try {
            val service = client.getService() as WalletService
            val requestBundle = client.buildRequestBundle()
            // Parcel order: interface token, request, request bundle, then the callback binder.
            val obtain = Parcel.obtain()
            obtain.writeInterfaceToken( service.descriptor )
            ParcelUtils.writeParcelable( obtain, isReadyToPayRequest )
            ParcelUtils.writeParcelable( obtain, requestBundle )
            obtain.writeStrongBinder( callback )
            try {
                // No reply parcel is passed and flag 1 is Binder's one-way flag, so the answer
                // arrives only through the callback. The parcel is recycled even if transact
                // throws.
                service.remote.transact(14, obtain, null, 1)
            } finally {
                obtain.recycle()
            }
        } catch( e: RemoteException ) {
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e )
            // On a RemoteException the callback's task is completed through
            // setResultOrApiException with Status.F1 instead of waiting for a reply.
            val status: Status = Status.F1
            val bundle: Bundle = Bundle.EMPTY
            Logger2.setResultOrApiException( status, false, callback.taskSource )
        }
    }

    /**
     * Counts only columns 1 and 2 of both rows, for grid states 2 and 0. An unset cell starts at 0
     * for state 2 or at 1 for state 0. A set cell gains 0 for state 2 and 1 for state 0, so -1, 0,
     * 0 gives 1 then 2.
     */
    fun updateCounts( grid: Grid )
    {
        for (a in 0 until 2)
            for (b in 1 until 3)
            {
                val e = grid.stateAt(a, b)
                if (e == 2 || e == 0)
                    if ((data as Array<IntArray>)[a][b] == -1)
                        (data as Array<IntArray>)[a][b] = if (e == 2) 0 else if (e == 0) 1 else -1
                    else // set but not unset
                        (data as Array<IntArray>)[a][b] += if (e == 2) 0 else if (e == 0) 1 else -1
            }
    }

    val activeUser: String
        get() {
            return getString( "active_user" )
        }

    /**
     * Missing keys read as false. getInt and getLong likewise default to 0, and getString to an
     * empty string.
     */
    fun getBoolean( prefKey: String ): Boolean
    {
        val p = (data as PreferenceStore).preferences
        return p.getBoolean( prefKey, false )
    }

    val pushToken: String
        get() {
            return getString( "current_push_token" )
        }

    /**
     * If the stored string isn't a valid JSON array, including the empty string returned for a
     * missing key, an empty array is returned.
     */
    val failedEvents: JSONArray
        get() {
            var array: JSONArray
            try {
                array = JSONArray( getString( "failed_analytics_events" ) )
            } catch( e: Exception ) {
                Logger2.v( "hsPerStore", "Error getting failed events", null )
                array = JSONArray( )
            }
            return array
        }

    /**
     * Returns NaN when the state or key is missing, the array is null, or idx is past its end. For
     * example, a 2-element array with idx 2 gives NaN.
     */
    fun getFloat(
        gridState: Any?,
        prefKey: String,
        idx: Int
    ): Float {
        if( (data as HashMap<*,*>).containsKey( gridState ) == false )
            return Float.NaN

        val states: HashMap<String, FloatArray>? = (data as HashMap<*,*>)[ gridState ] as java.util.HashMap<String, FloatArray>?
        if( states == null || states.containsKey( prefKey ) == false )
            return Float.NaN

        val value: FloatArray? = states[ prefKey ]
        return if( value == null )
            Float.NaN
        else if( value.size > idx )
            value[ idx ]
        else
            Float.NaN

    }

    fun getInt( prefKey: String ): Int
    {
        val p = (data as PreferenceStore).preferences
        return p.getInt( prefKey, 0 )
    }

    val localStorageData: String
        get() {
            return getString( "local_storage_data" )
        }

    fun getLong( prefKey: String ): Long
    {
        val p = (data as PreferenceStore).preferences
        return p.getLong( prefKey, 0 )
    }

    val platformId: String
        get() {
            return getString( "platform_id" )
        }

    fun getString( prefKey: String ): String
    {
        val p = (data as PreferenceStore).preferences
        return p.getString( prefKey, "" )!!
    }

    /**
     * Stores the whole array as one JSON string under the same key failedEvents reads.
     */
    fun storeFailedEvents( json: JSONArray )
    {
        storeString( "failed_analytics_events", json.toString( ) )
    }
}
