/*
 * Wraps a native casting-device object, held as a Long handle, and forwards each device operation
 * across the FFI boundary. A reference counter guards the handle. It starts at 1 for the owner,
 * each call adds one for its duration, and destroy removes the owner's share. Whichever decrement
 * reaches zero runs the cleanable, whose action calls the native free function. Each method lowers
 * its arguments with an FfiConverter, runs the native function through uniffiRustCall or
 * uniffiRustCallWithError inside callWithHandle, and lifts any result back to a Kotlin type.
 */
package org.dalratia.sender_sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class CastingDevice : Disposable, AutoCloseable, CastingDeviceInterface {
    /**
     * Zero marks an object built with NoHandle. UniffiCleanAction and uniffiCloneHandle both test
     * for zero and skip native work for such an object.
     */
    protected val handle: Long
    /**
     * Null for NoHandle objects, so each cleanable?.clean() below does nothing for them.
     */
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Counts the owner's reference (the initial 1) plus every call in flight. Once it reaches 0
     * the native object has been freed, and callWithHandle refuses any further call.
     */
    private val callCounter = AtomicLong(1)

    /**
     * The withHandle argument only selects this overload. The clean action is registered with only
     * the handle, so it can free the native object without reaching back to this instance.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds a placeholder with no native object. A call on it still passes the counter check in
     * callWithHandle, but then fails in uniffiCloneHandle with InternalException.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    /**
     * Frees at once only if no call is running. With the counter at 1, destroy takes it to 0 and
     * cleans. With one call in flight the counter is 2, destroy takes it to 1, and the call's
     * finally block later takes it to 0 and does the cleaning.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // The last reference is gone, so the registered UniffiCleanAction frees the native
                // object now.
                cleanable?.clean()
            }
        }
    }

    /**
     * Delegates to destroy, whose compare-and-set already turns any second call into a no-op.
     */
    @Synchronized
    override fun close() {
        // Lets use-style blocks release the native object deterministically instead of waiting for
        // the cleaner.
        this.destroy()
    }

    /**
     * Every public method runs through here, so the native object cannot be freed while a call is
     * using it. The increment happens before the call and the matching decrement in finally, even
     * if the block throws.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The counter is read first and written only by compare-and-set. If another thread
            // changes it in between, the loop rereads and tries again.
            val c = this.callCounter.get()
            // A zero counter means destroy already ran and the native object is freed, so using
            // the handle now is refused.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Guards against wrapping to a negative count. Wrapping would break the rule that only
            // zero means freed.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets the value returned by the native clone function, not the stored
            // handle. If uniffiCloneHandle throws, the finally block still undoes the increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran while this call was in flight, this decrement is the last one,
                // and the native object is freed here.
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Runs at most once per native object, started either by an explicit clean() above or by
         * the cleaner.
         */
        override fun run() {
            // A handle of zero was never allocated natively, so there is nothing to free.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Passes the stored handle to the native free function. uniffiRustCall supplies the
            // status argument.
            uniffiRustCall { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_free_castingdevice(handle, status)
            }
        }
    }

    /**
     * Called inside callWithHandle for every method. The Long it returns is what each native
     * method function receives as its first argument.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_clone_castingdevice(handle, status)
        }
    }

    /**
     * The .let runs after callWithHandle has returned, so the raw native value is lifted into
     * ProtocolType only after the call counter has been released.
     */
    override fun castingProtocol(): ProtocolType = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_casting_protocol(
                it,
                status
            )
        }
    }.let {
        FfiConverterTypeProtocolType.lift(it)
    }

    /**
     * Same shape as castingProtocol, with the native result lifted through FfiConverterBoolean.
     */
    override fun `isReady`(): Boolean = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_is_ready(
                it,
                status
            )
        }
    }.let {
        FfiConverterBoolean.lift(it)
    }

    /**
     * The DeviceFeature is lowered to its FFI form before the native call, and the answer is
     * lifted back as a Boolean.
     */
    override fun `supportsFeature`(`feature`: DeviceFeature): Boolean = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_supports_feature(
                it,
                FfiConverterTypeDeviceFeature.lower(`feature`),
                status
            )
        }
    }.let {
        FfiConverterBoolean.lift(it)
    }

    /**
     * The name string is lifted from the native result after the handle's call count has dropped
     * again.
     */
    override fun `name`(): String = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_name(
                it,
                status
            )
        }
    }.let {
        FfiConverterString.lift(it)
    }

    /**
     * Returns whatever callWithHandle returns. No lift step is applied, since no Kotlin value is
     * built from the native result.
     */
    override fun `setName`(`name`: String) = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_name(
                it,
                FfiConverterString.lower(`name`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `seek`(`timeSeconds`: Double) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_seek(
                it,
                FfiConverterDouble.lower(`timeSeconds`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `stopPlayback`() = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_stop_playback(
                it,
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `pausePlayback`() = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_pause_playback(
                it,
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `resumePlayback`() = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_resume_playback(
                it,
                status
            )
        }
    }

    /**
     * A null progressUpdateIntervalMillis is lowered through the optional converter, so the native
     * side receives an absent value rather than a number.
     */
    @Throws(CastingDeviceException::class)
    override fun `load`(
        `request`: LoadRequest,
        `progressUpdateIntervalMillis`: ULong?
    ) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_load(
                it,
                FfiConverterTypeLoadRequest.lower(`request`),
                FfiConverterOptionalULong.lower(`progressUpdateIntervalMillis`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `playlistItemNext`() = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_next(
                it,
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `playlistItemPrevious`() = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_previous(
                it,
                status
            )
        }
    }

    /**
     * The UInt index is lowered with FfiConverterUInt before it crosses to native code.
     */
    @Throws(CastingDeviceException::class)
    override fun `setPlaylistItemIndex`(`index`: UInt) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_playlist_item_index(
                it,
                FfiConverterUInt.lower(`index`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `changeVolume`(`volume`: Double) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_volume(
                it,
                FfiConverterDouble.lower(`volume`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `changeSpeed`(`speed`: Double) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_speed(
                it,
                FfiConverterDouble.lower(`speed`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `disconnect`() = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_disconnect(it, status)
        }
    }

    /**
     * The event handler object is lowered and passed along with the optional app info and the
     * reconnect interval.
     */
    @Throws(CastingDeviceException::class)
    override fun `connect`(
        `appInfo`: ApplicationInfo?,
        `eventHandler`: DeviceEventHandler,
        `reconnectIntervalMillis`: ULong
    ) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_connect(
                it,
                FfiConverterOptionalTypeApplicationInfo.lower(`appInfo`),
                FfiConverterTypeDeviceEventHandler.lower(`eventHandler`),
                FfiConverterULong.lower(`reconnectIntervalMillis`),
                status
            )
        }
    }

    /**
     * The lifted DeviceInfo is built from the native result, and this call declares no error type.
     */
    override fun `getDeviceInfo`(): DeviceInfo = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_device_info(
                it,
                status
            )
        }
    }.let {
        FfiConverterTypeDeviceInfo.lift(it)
    }

    /**
     * The native sequence is lifted into a Kotlin List of IpAddr through
     * FfiConverterSequenceTypeIpAddr.
     */
    override fun `getAddresses`(): List<IpAddr> = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_addresses(
                it,
                status
            )
        }
    }.let {
        FfiConverterSequenceTypeIpAddr.lift(it)
    }

    /**
     * The list is lowered with the same sequence converter that getAddresses uses to lift it. This
     * runs through uniffiRustCall, so no CastingDeviceException is declared.
     */
    override fun `setAddresses`(`addrs`: List<IpAddr>) = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_addresses(
                it,
                FfiConverterSequenceTypeIpAddr.lower(`addrs`),
                status
            )
        }
    }

    /**
     * The port comes back as a raw native value and is lifted to UShort.
     */
    override fun `getPort`(): UShort = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_port(
                it,
                status
            )
        }
    }.let {
        FfiConverterUShort.lift(it)
    }

    override fun `setPort`(`port`: UShort) = callWithHandle {
        uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_port(
                it,
                FfiConverterUShort.lower(`port`),
                status
            )
        }
    }

    /**
     * The signaller object is lowered with FfiConverterTypeFWRTCSignaller and handed to the native
     * session start.
     */
    @Throws(CastingDeviceException::class)
    override fun `startMirroringSession`(`signaller`: FwrtcSignaller) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_start_mirroring_session(
                it,
                FfiConverterTypeFWRTCSignaller.lower(`signaller`),
                status
            )
        }
    }

    /**
     * A null id is lowered through the optional UInt converter, so the native side sees no track
     * id for the given track type.
     */
    @Throws(CastingDeviceException::class)
    override fun `changeTrack`(`id`: UInt?, `trackType`: MediaTrackType) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_track(
                it,
                FfiConverterOptionalUInt.lower(`id`),
                FfiConverterTypeMediaTrackType.lower(`trackType`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `queueRemove`(`position`: QueuePosition) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_queue_remove(
                it,
                FfiConverterTypeQueuePosition.lower(`position`),
                status
            )
        }
    }

    /**
     * The item and position are lowered in parameter order, matching the native function's
     * argument order.
     */
    @Throws(CastingDeviceException::class)
    override fun `queueAdd`(`item`: QueueItem, `position`: QueuePosition) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_queue_add(
                it,
                FfiConverterTypeQueueItem.lower(`item`),
                FfiConverterTypeQueuePosition.lower(`position`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `queueSelect`(`position`: QueuePosition) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_queue_select(
                it,
                FfiConverterTypeQueuePosition.lower(`position`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `loadQueue`(`queue`: Queue) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_load_queue(
                it,
                FfiConverterTypeQueue.lower(`queue`),
                status
            )
        }
    }

    /**
     * A null playbackDuration is passed as an absent optional double, alongside the lowered media
     * item and queue position.
     */
    @Throws(CastingDeviceException::class)
    override fun `queueInsert`(
        `item`: MediaItem,
        `playbackDuration`: Double?,
        `position`: QueuePosition
    ) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_queue_insert(
                it,
                FfiConverterTypeMediaItem.lower(`item`),
                FfiConverterOptionalDouble.lower(`playbackDuration`),
                FfiConverterTypeQueuePosition.lower(`position`),
                status
            )
        }
    }

    @Throws(CastingDeviceException::class)
    override fun `addSubtitleSource`(`subtitle`: SubtitleSource) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_add_subtitle_source(
                it,
                FfiConverterTypeSubtitleSource.lower(`subtitle`),
                status
            )
        }
    }

    /**
     * Unlike the optional interval in load, this interval is required and is lowered with the
     * plain ULong converter.
     */
    @Throws(CastingDeviceException::class)
    override fun `setProgressUpdateInterval`(`intervalMillis`: ULong) = callWithHandle {
        uniffiRustCallWithError(CastingDeviceException) { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_progress_update_interval(
                it,
                FfiConverterULong.lower(`intervalMillis`),
                status
            )
        }
    }

    companion object
}
