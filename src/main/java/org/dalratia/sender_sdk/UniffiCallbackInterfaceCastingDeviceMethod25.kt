/*
 * This JNA callback takes a handle plus an item RustBuffer and a position RustBuffer, both passed
 * by value, with an out-return pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod25 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `item`: RustBuffer.ByValue,
        `position`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
