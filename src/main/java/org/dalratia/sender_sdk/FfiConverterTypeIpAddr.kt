/*
 * Encodes IpAddr values into a ByteBuffer as a 4-byte Int tag followed by the variant's fields,
 * and decodes them back. Tag 1 marks V4 with four unsigned bytes, and tag 2 marks V6 with sixteen
 * unsigned bytes and a UInt scopeId. The buffer holds no field names or lengths, so read,
 * allocationSize and write must agree on tags and field order.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeIpAddr : FfiConverterRustBuffer<IpAddr>{
    override fun read(buf: ByteBuffer): IpAddr {
        // The tag is read first and advances the buffer by four bytes, and any value other than 1
        // or 2 throws before any field is read.
        return when(buf.getInt()) {
            // Consumes four UByte values in the order write emits o1 to o4, passing them
            // positionally to V4.
            1 -> IpAddr.V4(
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
            )
            // Sixteen UByte reads followed by one UInt, mirroring write's order of o1 to o16 and
            // then scopeId.
            2 -> IpAddr.V6(
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUInt.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Counts the 4-byte tag plus each field's encoded size; if a UByte takes one byte and a UInt
     * four, a V4 needs 4 + 4 = 8 bytes and a V6 needs 4 + 16 + 4 = 24.
     */
    override fun allocationSize(value: IpAddr) = when(value) {
        is IpAddr.V4 -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterUByte.allocationSize(value.o1)
                + FfiConverterUByte.allocationSize(value.o2)
                + FfiConverterUByte.allocationSize(value.o3)
                + FfiConverterUByte.allocationSize(value.o4)
            )
        }
        is IpAddr.V6 -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterUByte.allocationSize(value.o1)
                + FfiConverterUByte.allocationSize(value.o2)
                + FfiConverterUByte.allocationSize(value.o3)
                + FfiConverterUByte.allocationSize(value.o4)
                + FfiConverterUByte.allocationSize(value.o5)
                + FfiConverterUByte.allocationSize(value.o6)
                + FfiConverterUByte.allocationSize(value.o7)
                + FfiConverterUByte.allocationSize(value.o8)
                + FfiConverterUByte.allocationSize(value.o9)
                + FfiConverterUByte.allocationSize(value.o10)
                + FfiConverterUByte.allocationSize(value.o11)
                + FfiConverterUByte.allocationSize(value.o12)
                + FfiConverterUByte.allocationSize(value.o13)
                + FfiConverterUByte.allocationSize(value.o14)
                + FfiConverterUByte.allocationSize(value.o15)
                + FfiConverterUByte.allocationSize(value.o16)
                + FfiConverterUInt.allocationSize(value.scopeId)
            )
        }
    }

    override fun write(value: IpAddr, buf: ByteBuffer) {
        // Wrapping the when in .let turns it into an expression, so the compiler rejects it unless
        // every IpAddr variant has a branch, as in allocationSize.
        when(value) {
            is IpAddr.V4 -> {
                // Tag 1 must stay equal to the V4 branch in read.
                buf.putInt(1)
                FfiConverterUByte.write(value.o1, buf)
                FfiConverterUByte.write(value.o2, buf)
                FfiConverterUByte.write(value.o3, buf)
                FfiConverterUByte.write(value.o4, buf)
                Unit
            }
            is IpAddr.V6 -> {
                // Tag 2 must stay equal to the V6 branch in read, and scopeId is written last,
                // after all sixteen bytes.
                buf.putInt(2)
                FfiConverterUByte.write(value.o1, buf)
                FfiConverterUByte.write(value.o2, buf)
                FfiConverterUByte.write(value.o3, buf)
                FfiConverterUByte.write(value.o4, buf)
                FfiConverterUByte.write(value.o5, buf)
                FfiConverterUByte.write(value.o6, buf)
                FfiConverterUByte.write(value.o7, buf)
                FfiConverterUByte.write(value.o8, buf)
                FfiConverterUByte.write(value.o9, buf)
                FfiConverterUByte.write(value.o10, buf)
                FfiConverterUByte.write(value.o11, buf)
                FfiConverterUByte.write(value.o12, buf)
                FfiConverterUByte.write(value.o13, buf)
                FfiConverterUByte.write(value.o14, buf)
                FfiConverterUByte.write(value.o15, buf)
                FfiConverterUByte.write(value.o16, buf)
                FfiConverterUInt.write(value.scopeId, buf)
                Unit
            }
        }.let { }
    }



}
