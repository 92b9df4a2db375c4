/*
 * Serializes DeviceInfo records into a ByteBuffer and rebuilds them, delegating each field to its
 * own converter. read, write and allocationSize all walk the fields in one fixed order: name,
 * protocol, addresses, port, txtRecords.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeDeviceInfo: FfiConverterRustBuffer<DeviceInfo> {
    override fun read(buf: ByteBuffer): DeviceInfo {
        // Arguments are positional, so the reads must follow write's field order or bytes land in
        // the wrong fields.
        return DeviceInfo(
            FfiConverterString.read(buf),
            FfiConverterTypeProtocolType.read(buf),
            FfiConverterSequenceTypeIpAddr.read(buf),
            FfiConverterUShort.read(buf),
            FfiConverterMapStringString.read(buf),
        )
    }

    /**
     * Sum of the five fields' encoded sizes, which is the byte count write needs for the same
     * value.
     */
    override fun allocationSize(value: DeviceInfo) = (
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterTypeProtocolType.allocationSize(value.`protocol`) +
            FfiConverterSequenceTypeIpAddr.allocationSize(value.`addresses`) +
            FfiConverterUShort.allocationSize(value.`port`) +
            FfiConverterMapStringString.allocationSize(value.`txtRecords`)
    )

    override fun write(value: DeviceInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`name`, buf)
        FfiConverterTypeProtocolType.write(value.`protocol`, buf)
        FfiConverterSequenceTypeIpAddr.write(value.`addresses`, buf)
        FfiConverterUShort.write(value.`port`, buf)
        FfiConverterMapStringString.write(value.`txtRecords`, buf)
    }
}
