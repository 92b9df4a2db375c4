/*
 * This JNA callback takes a handle and two by-value RustBuffers, request and
 * progressUpdateIntervalMillis, in that order, followed by an out-return pointer and a call
 * status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod9 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `request`: RustBuffer.ByValue,
        `progressUpdateIntervalMillis`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
