/*
 * This JNA callback takes a handle and a position RustBuffer passed by value, with an out-return
 * pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod24 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `position`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
