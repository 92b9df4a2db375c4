/*
 * Gives Kotlin callers a handle-backed view of a native Chromecast device: connecting, loading and
 * queueing media, playback control, tracks, volume, speed and mirroring. Every method takes the
 * same path: callWithHandle raises callCounter, hands the block a fresh clone from
 * uniffiCloneHandle, and the block lowers the Kotlin arguments with the matching FfiConverter
 * objects and calls the native function. Results are lifted back to Kotlin types only after
 * callWithHandle returns. callCounter, wasDestroyed and cleanable are shared by destroy, close and
 * every call, and once the count reaches zero every later call throws IllegalStateException.
 */
package org.dalratia.sender_sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.UShort

/**
 * Wraps a handle to a native ChromecastDevice object. Every method runs through callWithHandle, so the
 * native object stays alive for the whole of a call even if destroy() runs on another thread
 * during it.
 */
public open class ChromecastDevice: Disposable, AutoCloseable, ChromecastDeviceInterface, CastingDeviceInterface {

    /**
     * Registers UniffiCleanAction with UniffiLib.CLEANER for this handle, so the native free runs
     * when clean() is called from destroy or callWithHandle, or through the cleaner once the
     * object is no longer reachable.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A handle of 0 marks a fake object. UniffiCleanAction skips the free for it, and
        // uniffiCloneHandle throws InternalException, so every method call on it fails.
        this.handle = 0
        this.cleanable = null
    }

    /**
     * The stored handle is never passed to method calls itself; it is only cloned and freed.
     */
    protected val handle: Long
    /**
     * Null only for the NoHandle fake, which makes the clean() calls below do nothing.
     */
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Counts the object's own reference plus each call in progress. For example, a fresh object
     * holds 1 and a running call raises it to 2. If destroy runs during that call, it drops to 1,
     * and the call's finally block takes it to 0 and frees the handle.
     */
    private val callCounter = AtomicLong(1)

    /**
     * A second destroy fails the compare-and-set and does nothing, so the initial reference is
     * released exactly once.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Frees here only when no call is running; otherwise the last running call frees
                // in its finally block.
                cleanable?.clean()
            }
        }
    }

    /**
     * Lets the object be used with use {}; destroy already guards itself against repeated calls.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Inline, so a non-local return or throw from block still passes through the finally block and
     * its decrement.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The value is read and then set by compare-and-set, so a concurrent destroy or call
            // between the two makes the loop retry rather than lose an update.
            val c = this.callCounter.get()
            // Zero means the handle has been released; throwing here keeps a freed handle from
            // reaching native code.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment once the count reaches Long.MAX_VALUE, since one more increment
            // would wrap it to a negative value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // If uniffiCloneHandle or block throws, the finally block still undoes the increment.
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
        /**
         * Runs at most once through clean(), or through the cleaner, and never touches the Kotlin
         * object itself.
         */
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Frees the original handle, not any of the clones made for calls.
            uniffiRustCall { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_free_chromecastdevice(handle, status)
            }
        }
    }

    /**
     * Public, so other code can obtain its own clone of the native object, for example to pass
     * this device across the FFI.
     */
    public fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_clone_chromecastdevice(handle, status)
        }
    }

    @Throws(CastingDeviceException::class)override fun `addSubtitleSource`(`subtitle`: SubtitleSource)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_add_subtitle_source(it,
        FfiConverterTypeSubtitleSource.lower(`subtitle`),_status)
}
    }
    
    /**
     * Getters wrap callWithHandle in lift, so the result is converted after the counter has
     * already been decremented.
     */
    override fun `castingProtocol`(): ProtocolType =
            FfiConverterTypeProtocolType.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_casting_protocol(it,_status)
}
    })
    

    /**
     * The Double crosses unchanged through FfiConverterDouble.
     */
    @Throws(CastingDeviceException::class)override fun `changeSpeed`(`speed`: kotlin.Double)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_speed(it,
        FfiConverterDouble.lower(`speed`),_status)
}
    }
    

    /**
     * A null id goes through FfiConverterOptionalUInt, so it reaches the native side as an absent
     * value, not as 0.
     */
    @Throws(CastingDeviceException::class)override fun `changeTrack`(`id`: kotlin.UInt?, trackType: MediaTrackType)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_track(it,
        FfiConverterOptionalUInt.lower(`id`),
        FfiConverterTypeMediaTrackType.lower(trackType),_status)
}
    }
    

    @Throws(CastingDeviceException::class)override fun `changeVolume`(`volume`: kotlin.Double)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_volume(it,
        FfiConverterDouble.lower(`volume`),_status)
}
    }
    

    /**
     * The handler is lowered so the native side can call it back. Per DeviceEventHandler, it may
     * be called on native threads, with connectionStateChanged among the events. appInfo may be
     * null.
     */
    @Throws(CastingDeviceException::class)override fun `connect`(`appInfo`: ApplicationInfo?, `eventHandler`: DeviceEventHandler, `reconnectIntervalMillis`: kotlin.ULong)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_connect(it,
        FfiConverterOptionalTypeApplicationInfo.lower(`appInfo`),
        FfiConverterTypeDeviceEventHandler.lower(`eventHandler`),
        FfiConverterULong.lower(`reconnectIntervalMillis`),_status)
}
    }
    

    /**
     * Needs no arguments besides the handle clone, and can still fail with CastingDeviceException.
     */
    @Throws(CastingDeviceException::class)override fun `disconnect`()
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_disconnect(it,_status)
}
    }
    
    /**
     * The list of addresses is converted as a whole by FfiConverterSequenceTypeIpAddr.
     */
    override fun `getAddresses`(): List<IpAddr> =
            FfiConverterSequenceTypeIpAddr.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_addresses(it,_status)
}
    })
    
    override fun `getDeviceInfo`(): DeviceInfo =
            FfiConverterTypeDeviceInfo.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_device_info(it,_status)
}
    })
    
    /**
     * FfiConverterUShort keeps the bit pattern, so a native Short of -1 lifts to 65535.
     */
    override fun `getPort`(): UShort =
            FfiConverterUShort.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_port(it,_status)
}
    })
    
    /**
     * FfiConverterBoolean treats any nonzero byte as true, not only 1.
     */
    override fun `isReady`(): kotlin.Boolean =
            FfiConverterBoolean.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_is_ready(it,_status)
}
    })
    

    /**
     * A null interval goes through FfiConverterOptionalULong as an absent value.
     */
    @Throws(CastingDeviceException::class)override fun `load`(`request`: LoadRequest, `progressUpdateIntervalMillis`: kotlin.ULong?)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_load(it,
        FfiConverterTypeLoadRequest.lower(`request`),
        FfiConverterOptionalULong.lower(`progressUpdateIntervalMillis`),_status)
}
    }
    

    /**
     * The whole Queue is lowered in one call.
     */
    @Throws(CastingDeviceException::class)override fun `loadQueue`(`queue`: Queue)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_load_queue(it,
        FfiConverterTypeQueue.lower(`queue`),_status)
}
    }
    
    /**
     * Uses plain uniffiRustCall, so a native error status is not reported as
     * CastingDeviceException.
     */
    override fun `name`(): kotlin.String =
            FfiConverterString.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_name(it,_status)
}
    })
    

    @Throws(CastingDeviceException::class)override fun `pausePlayback`()
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_pause_playback(it,_status)
}
    }
    

    @Throws(CastingDeviceException::class)override fun `playlistItemNext`()
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_next(it,_status)
}
    }
    

    @Throws(CastingDeviceException::class)override fun `playlistItemPrevious`()
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_previous(it,_status)
}
    }
    

    /**
     * Takes a ready QueueItem, whereas queueInsert builds the entry from a MediaItem and an
     * optional playback duration.
     */
    @Throws(CastingDeviceException::class)override fun `queueAdd`(`item`: QueueItem, `position`: QueuePosition)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_queue_add(it,
        FfiConverterTypeQueueItem.lower(`item`),
        FfiConverterTypeQueuePosition.lower(`position`),_status)
}
    }
    

    /**
     * playbackDuration may be null and is lowered through FfiConverterOptionalDouble.
     */
    @Throws(CastingDeviceException::class)override fun `queueInsert`(`item`: MediaItem, `playbackDuration`: kotlin.Double?, `position`: QueuePosition)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_queue_insert(it,
        FfiConverterTypeMediaItem.lower(`item`),
        FfiConverterOptionalDouble.lower(`playbackDuration`),
        FfiConverterTypeQueuePosition.lower(`position`),_status)
}
    }
    

    /**
     * QueuePosition is lowered by the same converter that queueAdd, queueInsert and queueSelect
     * use.
     */
    @Throws(CastingDeviceException::class)override fun `queueRemove`(`position`: QueuePosition)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_queue_remove(it,
        FfiConverterTypeQueuePosition.lower(`position`),_status)
}
    }
    

    @Throws(CastingDeviceException::class)override fun `queueSelect`(`position`: QueuePosition)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_queue_select(it,
        FfiConverterTypeQueuePosition.lower(`position`),_status)
}
    }
    

    @Throws(CastingDeviceException::class)override fun `resumePlayback`()
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_resume_playback(it,_status)
}
    }
    

    @Throws(CastingDeviceException::class)override fun `seek`(`timeSeconds`: kotlin.Double)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_seek(it,
        FfiConverterDouble.lower(`timeSeconds`),_status)
}
    }
    
    /**
     * The setters setAddresses, setName and setPort use plain uniffiRustCall and declare no
     * CastingDeviceException.
     */
    override fun `setAddresses`(`addrs`: List<IpAddr>)
        = 
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_addresses(it,
        FfiConverterSequenceTypeIpAddr.lower(`addrs`),_status)
}
    }
    
    override fun `setName`(`name`: kotlin.String)
        = 
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_name(it,
        FfiConverterString.lower(`name`),_status)
}
    }
    

    /**
     * FfiConverterUInt keeps the bits, so 4294967295u crosses as the Int -1.
     */
    @Throws(CastingDeviceException::class)override fun `setPlaylistItemIndex`(`index`: kotlin.UInt)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_playlist_item_index(it,
        FfiConverterUInt.lower(`index`),_status)
}
    }
    
    /**
     * A port of 65535 crosses as the Short -1, and getPort lifts it back to 65535.
     */
    override fun `setPort`(`port`: UShort)
        = 
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_port(it,
        FfiConverterUShort.lower(`port`),_status)
}
    }
    

    /**
     * A ULong crosses through FfiConverterULong.
     */
    @Throws(CastingDeviceException::class)override fun `setProgressUpdateInterval`(`intervalMillis`: kotlin.ULong)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_progress_update_interval(it,
        FfiConverterULong.lower(`intervalMillis`),_status)
}
    }
    

    /**
     * The signaller is lowered so the native side can reach it; FwrtcSignaller exposes
     * setOfferSink for the sink that offers go to.
     */
    @Throws(CastingDeviceException::class)override fun `startMirroringSession`(`signaller`: FwrtcSignaller)
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_start_mirroring_session(it,
        FfiConverterTypeFWRTCSignaller.lower(`signaller`),_status)
}
    }
    

    @Throws(CastingDeviceException::class)override fun `stopPlayback`()
        = 
    callWithHandle {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_stop_playback(it,_status)
}
    }
    
    /**
     * The DeviceFeature constant is lowered through FfiConverterTypeDeviceFeature, and the byte
     * that comes back is lifted by FfiConverterBoolean.
     */
    override fun `supportsFeature`(`feature`: DeviceFeature): kotlin.Boolean =
            FfiConverterBoolean.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_supports_feature(it,
        FfiConverterTypeDeviceFeature.lower(`feature`),_status)
}
    })
    

    /**
     * Empty, but it gives extension functions a ChromecastDevice.Companion to attach to.
     */
    companion object
    
}
