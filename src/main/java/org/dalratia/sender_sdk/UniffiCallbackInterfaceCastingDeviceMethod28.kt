/*
 * This JNA callback takes a handle and three by-value RustBuffers in fixed order (item,
 * playbackDuration, position), followed by an out-return pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod28 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `item`: RustBuffer.ByValue,
        `playbackDuration`: RustBuffer.ByValue,
        `position`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
