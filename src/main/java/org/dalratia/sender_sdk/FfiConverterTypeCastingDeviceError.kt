/*
 * Encodes CastingDeviceException as a 4-byte variant tag: 1 FailedToSendCommand, 2
 * MissingAddresses, 3 DeviceAlreadyStarted, 4 UnsupportedFeature. On read, each tag is followed by
 * one string message, and unknown tags throw RuntimeException. read and write must use the same
 * numbers.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeCastingDeviceError : FfiConverterRustBuffer<CastingDeviceException> {
    override fun read(buf: ByteBuffer): CastingDeviceException {
        return when(buf.getInt()) {
            1 -> CastingDeviceException.FailedToSendCommand(
                FfiConverterString.read(buf),
                )
            2 -> CastingDeviceException.MissingAddresses(
                FfiConverterString.read(buf),
                )
            3 -> CastingDeviceException.DeviceAlreadyStarted(
                FfiConverterString.read(buf),
                )
            4 -> CastingDeviceException.UnsupportedFeature(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Reserves 4 bytes for every variant, since write emits only the tag.
     */
    override fun allocationSize(value: CastingDeviceException): ULong {
        return 4UL
    }

    /**
     * Each subclass gets its own tag here, so adding a variant means giving it a new number both
     * in this when and in read.
     */
    override fun write(value: CastingDeviceException, buf: ByteBuffer) {
        when (value) {
            is CastingDeviceException.FailedToSendCommand -> {
                buf.putInt(1)
                Unit
            }
            is CastingDeviceException.MissingAddresses -> {
                buf.putInt(2)
                Unit
            }
            is CastingDeviceException.DeviceAlreadyStarted -> {
                buf.putInt(3)
                Unit
            }
            is CastingDeviceException.UnsupportedFeature -> {
                buf.putInt(4)
                Unit
            }
        }.let { /* makes the `when` an expression, so it must be exhaustive */ }
    }

}
