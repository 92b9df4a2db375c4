/*
 * Wraps a native device event handler object behind a handle and forwards each event to it. Each
 * event method runs inside callWithHandle, converts its arguments with an FfiConverter and calls
 * the matching native function through uniffiRustCall. callCounter starts at 1 for the owner's
 * reference. Each call raises the counter while it runs, and destroy drops the owner's reference
 * once. Whichever decrement reaches zero runs the cleanable, whose action frees the native object,
 * so a call in progress is never left with a freed handle.
 */
package org.dalratia.sender_sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class DeviceEventHandlerImpl: Disposable, AutoCloseable, DeviceEventHandler
    {
    companion object
    {
    }

    // A value of 0 marks an object built with NoHandle, which has no native object behind it.
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the owner's reference. When it reaches 0, the object counts as destroyed,
    // and callWithHandle rejects any further call.
    private val callCounter: AtomicLong = AtomicLong(1L)

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the handle, so registering it does not keep this wrapper
        // reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    constructor(noHandle: NoHandle) {
        this.handle = 0L
        // With no cleanable, no decrement can free anything, and any event call fails in
        // uniffiCloneHandle.
        this.cleanable = null
    }

    override fun destroy() {
        // The compare-and-set makes repeated destroy calls harmless: only the first drops the
        // owner's reference. If one call is running, the counter goes from 2 to 1 here, and that
        // call's own decrement frees the object.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Delegates to destroy, so the object can be used with `use` and released at the end of the
    // block.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Example: the counter is 1, so a call raises it to 2, runs the block, then drops it back to
    // 1. After destroy the counter is 0, and any call throws before touching the handle.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone of the handle, not the stored handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Handle 0 is never passed to the native free function.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't free it.
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_free_deviceeventhandler(handle, status)
            }
        }
    }

    // Fails for NoHandle objects. Otherwise the native side returns a cloned handle for one call.
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_clone_deviceeventhandler(handle, status)
        }
    }
    
    // `it` is the cloned handle, and the state is lowered to its native form before the call.
    // Every event method below follows the same pattern.
    override fun `connectionStateChanged`(`state`: DeviceConnectionState): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_connection_state_changed(it, FfiConverterTypeDeviceConnectionState.lower(`state`), status)
        }
    }
    
    
    // The volume is passed through as a Double, with no range check in Kotlin.
    override fun `volumeChanged`(`volume`: kotlin.Double): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_volume_changed(it, FfiConverterDouble.lower(`volume`), status)
        }
    }
    
    
    override fun `timeChanged`(`time`: kotlin.Double): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_time_changed(it, FfiConverterDouble.lower(`time`), status)
        }
    }
    
    
    override fun `playbackStateChanged`(`state`: PlaybackState): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_state_changed(it, FfiConverterTypePlaybackState.lower(`state`), status)
        }
    }
    
    
    override fun `durationChanged`(`duration`: kotlin.Double): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_duration_changed(it, FfiConverterDouble.lower(`duration`), status)
        }
    }
    
    
    override fun `speedChanged`(`speed`: kotlin.Double): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_speed_changed(it, FfiConverterDouble.lower(`speed`), status)
        }
    }
    
    
    override fun `sourceChanged`(`source`: Source): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_source_changed(it, FfiConverterTypeSource.lower(`source`), status)
        }
    }
    
    
    // Takes no arguments, so only the handle and the status reach the native function.
    override fun `playbackStopped`(): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_stopped(it, status)
        }
    }
    
    
    // The message is lowered through the string converter before crossing into native code.
    override fun `playbackError`(`message`: kotlin.String): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_playback_error(it, FfiConverterString.lower(`message`), status)
        }
    }
    
    
    // The whole list is lowered in one conversion, element by element, through the MediaTrack
    // converter.
    override fun `tracksAvailable`(`tracks`: List<MediaTrack>): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_tracks_available(it, FfiConverterSequenceTypeMediaTrack.lower(`tracks`), status)
        }
    }
    
    
    // id is nullable and goes through the optional converter, so null reaches the native side as
    // an absent value.
    override fun `trackSelected`(`id`: kotlin.UInt?, `typ`: MediaTrackType): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_track_selected(it, FfiConverterOptionalUInt.lower(`id`), FfiConverterTypeMediaTrackType.lower(`typ`), status)
        }
    }
    
    
    override fun `tracksChanged`(`tracks`: TrackList): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_tracks_changed(it, FfiConverterTypeTrackList.lower(`tracks`), status)
        }
    }
    
    
    override fun `queueChanged`(`queue`: QueueState): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_queue_changed(it, FfiConverterTypeQueueState.lower(`queue`), status)
        }
    }
    
    
    // Reports a receiver error to the native side. Failures in the call surface through
    // uniffiRustCall's status handling.
    override fun `commandError`(`error`: ReceiverError): Unit =
        callWithHandle {
    
        uniffiRustCall() { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_method_deviceeventhandler_command_error(it, FfiConverterTypeReceiverError.lower(`error`), status)
        }
    }
    

}
