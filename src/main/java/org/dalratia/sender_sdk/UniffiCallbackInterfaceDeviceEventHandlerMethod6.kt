/*
 * This JNA callback takes a handle and a source RustBuffer passed by value, with an out-return
 * pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceEventHandlerMethod6 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `source`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
