/*
 * JNA callback that takes only a handle, puts its result into a RustBuffer and reports status
 * through uniffiCallStatus.
 */
package org.dalratia.sender_sdk

internal interface UniffiCallbackInterfaceCastingDeviceMethod18 : com.sun.jna.Callback {
    fun callback(
        `uniffiHandle`: Long,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
