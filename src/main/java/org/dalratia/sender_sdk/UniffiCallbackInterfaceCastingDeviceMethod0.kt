/*
 * JNA callback that takes only a handle and returns its result through a RustBuffer out-parameter.
 */
package org.dalratia.sender_sdk

internal interface UniffiCallbackInterfaceCastingDeviceMethod0 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
