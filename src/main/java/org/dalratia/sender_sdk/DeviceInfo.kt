package org.dalratia.sender_sdk

/**
 * What a receiver is known by: its name, protocol, addresses, port and TXT records.
 */
data class DeviceInfo (
    var `name`: kotlin.String,
    var `protocol`: ProtocolType,
    var `addresses`: List<IpAddr>,
    var `port`: kotlin.UShort,
    var `txtRecords`: Map<kotlin.String, kotlin.String>
) {
    companion object
}
