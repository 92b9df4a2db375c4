/*
 * This JNA callback takes a handle and a time Double, with an out-return pointer and a call
 * status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceEventHandlerMethod2 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `time`: Double,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
