package org.dalratia.sender_sdk

/**
 * Test helper: a device of [protocol] at 127.0.0.1, connected with a [RecordingHandler] whose
 * connection events are already taken.
 */
class ConnectedDevice(protocol: ProtocolType = ProtocolType.DALRA_TIA) : AutoCloseable {
    val context = CastContext()
    val device: CastingDevice = context.createDeviceFromInfo(info(protocol))
    val events = RecordingHandler()

    init {
        device.connect(null, events, 1000UL)
        events.take()
    }

    override fun close() {
        device.disconnect()
        device.close()
        context.close()
    }

    companion object {
        fun info(protocol: ProtocolType, addresses: List<IpAddr> = listOf(tryIpAddrFromStr("127.0.0.1"))) =
            DeviceInfo("Test receiver", protocol, addresses, 47001u, mapOf())
    }
}
