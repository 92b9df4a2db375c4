/*
 * This JNA callback takes a handle and a duration Double, with an out-return pointer and a call
 * status.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDeviceEventHandlerMethod4 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `duration`: Double,
        `uniffiOutReturn`: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
