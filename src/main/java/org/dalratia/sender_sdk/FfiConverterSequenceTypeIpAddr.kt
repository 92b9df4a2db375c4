/*
 * Converts a list of IpAddr to and from a buffer as a 4-byte Int count followed by each address in
 * list order, with FfiConverterTypeIpAddr handling every element; read expects exactly the layout
 * write produces.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeIpAddr: FfiConverterRustBuffer<List<IpAddr>> {
    override fun read(buf: ByteBuffer): List<IpAddr> {
        // A negative count makes the List construction throw.
        val len = buf.getInt()
        return List<IpAddr>(len) {
            FfiConverterTypeIpAddr.read(buf)
        }
    }

    /**
     * This must match what write produces. For example, two V4 addresses of 8 bytes each give 4 +
     * 16 = 20.
     */
    override fun allocationSize(value: List<IpAddr>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeIpAddr.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<IpAddr>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeIpAddr.write(it, buf)
        }
    }
}
