/*
 * JNA callback that takes only a handle, with output going through a Pointer out-parameter.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod10 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
