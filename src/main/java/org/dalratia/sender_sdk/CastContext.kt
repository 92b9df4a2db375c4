package org.dalratia.sender_sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class CastContext: Disposable, AutoCloseable, CastContextInterface
{

    // The object takes ownership of the native handle. If destroy is never called, the cleaner
    // frees the handle once this object becomes unreachable.
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Handle 0 with no cleaner. Every method call fails in uniffiCloneHandle with
    // InternalException, and cleanup never frees anything.
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    // Builds the native context through Rust. If that fails, it throws
    // AsyncRuntimeException.FailedToBuild.
    constructor() :
        this(UniffiWithHandle, 
    uniffiRustCallWithError(AsyncRuntimeException) { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_constructor_castcontext_new(_status)
})

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, and each running call adds one. For example, a
    // call raises it to 2, destroy drops it to 1, and the call's end drops it to 0 and frees the
    // handle. So the handle is never freed mid-call.
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a clone made by the Rust clone function, not the stored handle.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_dalratia_sender_sdk_fn_free_castcontext(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall { status ->
            UniffiLib.uniffi_dalratia_sender_sdk_fn_clone_castcontext(handle, status)
        }
    }

    // Goes through callWithHandle, so a concurrent destroy cannot free the context during this
    // call.
    override fun `createDeviceFromInfo`(`info`: DeviceInfo) : CastingDevice =
        callWithHandle {
    FfiConverterTypeCastingDevice.lift(
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_dalratia_sender_sdk_fn_method_castcontext_create_device_from_info(it, 
        FfiConverterTypeDeviceInfo.lower(`info`),
        _status)
})
}

    
    companion object {

    }
    

}
