/*
 * JNA callback that takes a handle and writes a single-byte result through a ByteByReference
 * out-parameter.
 */
package org.dalratia.sender_sdk

import com.sun.jna.ptr.ByteByReference

internal interface UniffiCallbackInterfaceCastingDeviceMethod1 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        uniffiOutReturn: ByteByReference,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
