/*
 * This JNA callback takes a handle and a subtitle RustBuffer passed by value, with an out-return
 * pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod29 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `subtitle`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
