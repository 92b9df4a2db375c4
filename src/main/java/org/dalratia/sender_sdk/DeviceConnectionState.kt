package org.dalratia.sender_sdk

/**
 * Sealed, so a when over the four states needs no else branch.
 */
sealed class DeviceConnectionState {
    data object Disconnected : DeviceConnectionState()

    data object Connecting : DeviceConnectionState()

    data object Reconnecting : DeviceConnectionState()

    /**
     * usedRemoteAddr is the receiver address in use and localAddr the sender address that reaches
     * it.
     */
    data class Connected(
        val usedRemoteAddr: IpAddr,
        val localAddr: IpAddr,
        val capabilities: ReceiverCapabilities?,
    ) : DeviceConnectionState() {
        companion object
    }

    companion object
}
