package org.dalratia.sender_sdk

// Called from Rust with the continuation data and the result of polling a future.
internal interface UniffiRustFutureContinuationCallback : com.sun.jna.Callback {
    /**
     * The parameter types must match the native signature: a 64-bit integer, then a single byte.
     */
    fun callback(
        `data`: Long,
        `pollResult`: Byte,
    )
}
