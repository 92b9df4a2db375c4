/*
 * JNA callback that passes a handle and an Int index, with a Pointer out-parameter for output.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCastingDeviceMethod12 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        `index`: Int,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
