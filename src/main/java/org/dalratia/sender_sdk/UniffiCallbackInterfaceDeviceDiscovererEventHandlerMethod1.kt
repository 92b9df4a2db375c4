/*
 * This JNA callback takes a handle and a deviceName RustBuffer passed by value, followed by an
 * out-return pointer and a call status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod1 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `deviceName`: RustBuffer.ByValue,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
