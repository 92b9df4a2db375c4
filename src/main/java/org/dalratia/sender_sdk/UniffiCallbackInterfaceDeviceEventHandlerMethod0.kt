/*
 * This JNA callback takes a handle and a state RustBuffer passed by value, with an out-return
 * pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceEventHandlerMethod0 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `state`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
