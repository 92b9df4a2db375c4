/*
 * This JNA callback takes a handle and two RustBuffer values, an id and a trackType, plus an
 * out-return pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod23 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `id`: RustBuffer.ByValue,
        `trackType`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
