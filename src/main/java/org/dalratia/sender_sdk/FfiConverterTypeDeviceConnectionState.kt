/*
 * Encodes DeviceConnectionState as a 4-byte tag (1 Disconnected, 2 Connecting, 3 Reconnecting, 4
 * Connected). Only Connected adds data: its remote address, local address and optional receiver
 * capabilities. read, allocationSize and write share this layout, so a change to one must be
 * mirrored in the other two.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceConnectionState: FfiConverterRustBuffer<DeviceConnectionState> {
    override fun read(buf: ByteBuffer): DeviceConnectionState {
        // The first three states carry no data, so their tag is the whole encoding; unknown tags
        // throw.
        return when(buf.getInt()) {
            1 -> DeviceConnectionState.Disconnected
            2 -> DeviceConnectionState.Connecting
            3 -> DeviceConnectionState.Reconnecting
            // The used remote address is read before the local address, matching the order write
            // emits them. Both use the same IpAddr converter, so swapping the order would not fail
            // but would silently exchange the two addresses.
            4 -> DeviceConnectionState.Connected(
                FfiConverterTypeIpAddr.read(buf),
                FfiConverterTypeIpAddr.read(buf),
                FfiConverterOptionalTypeReceiverCapabilities.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Data-less states always take 4 bytes; Connected adds the sizes of both addresses and of the
     * optional capabilities.
     */
    override fun allocationSize(value: DeviceConnectionState) = when(value) {
        is DeviceConnectionState.Disconnected -> (
            4UL
        )
        is DeviceConnectionState.Connecting -> (
            4UL
        )
        is DeviceConnectionState.Reconnecting -> (
            4UL
        )
        is DeviceConnectionState.Connected -> (
            4UL + FfiConverterTypeIpAddr.allocationSize(value.`usedRemoteAddr`) + FfiConverterTypeIpAddr.allocationSize(value.`localAddr`) + FfiConverterOptionalTypeReceiverCapabilities.allocationSize(value.`capabilities`)
        )
    }

    override fun write(value: DeviceConnectionState, buf: ByteBuffer) {
        when(value) {
            is DeviceConnectionState.Disconnected -> {
                buf.putInt(1)
                Unit
            }
            is DeviceConnectionState.Connecting -> {
                buf.putInt(2)
                Unit
            }
            is DeviceConnectionState.Reconnecting -> {
                buf.putInt(3)
                Unit
            }
            is DeviceConnectionState.Connected -> {
                buf.putInt(4)
                FfiConverterTypeIpAddr.write(value.`usedRemoteAddr`, buf)
                FfiConverterTypeIpAddr.write(value.`localAddr`, buf)
                FfiConverterOptionalTypeReceiverCapabilities.write(value.`capabilities`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if new values are added. */ }
    }
}
