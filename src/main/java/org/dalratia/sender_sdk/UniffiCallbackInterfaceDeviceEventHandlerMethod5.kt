/*
 * This JNA callback takes a handle and a speed Double, with an out-return pointer and a call
 * status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceEventHandlerMethod5 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `speed`: Double,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
