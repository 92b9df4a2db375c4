/*
 * This JNA callback takes a handle and a deviceInfo RustBuffer passed by value, followed by an
 * out-return pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod0 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `deviceInfo`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
