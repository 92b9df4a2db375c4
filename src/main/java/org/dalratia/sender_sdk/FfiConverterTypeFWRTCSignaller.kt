package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeFWRTCSignaller: FfiConverter<FwrtcSignaller, Long> {
    internal val handleMap = UniffiHandleMap<FwrtcSignaller>()

    override fun lower(value: FwrtcSignaller): Long {
        if (value is FwrtcSignallerImpl) {
            // Trait's interface is implemented by a Rust type
            return value.uniffiCloneHandle()
        } else {
            // Trait's interface is implemented by a foreign type, so we will
            // create a handle for it, and return that.
            return handleMap.insert(value)
        }
    }

    /**
     * Lifting a foreign handle removes it from handleMap, so each such handle can be lifted only
     * once.
     */
    override fun lift(value: Long): FwrtcSignaller {
        // An even handle came from Rust and is wrapped. An odd one was issued by handleMap for a
        // foreign object.
        if ((value and 1.toLong()) == 0.toLong()) {
            // Rust-generated handle, construct a new class that uses the handle to implement the
            // interface.
            return FwrtcSignallerImpl(UniffiWithHandle, value)
        } else {
            // Foreign-generated handle, look it up the handle map.
            return handleMap.remove(value)
        }
    }

    override fun read(buf: ByteBuffer): FwrtcSignaller {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: FwrtcSignaller): ULong = 8UL

    override fun write(value: FwrtcSignaller, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
