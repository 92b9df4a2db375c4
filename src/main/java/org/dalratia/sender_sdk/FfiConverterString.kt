package org.dalratia.sender_sdk

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import kotlin.text.Charsets

// FFI converter for Strings
public object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer.ByValue): String {
        // The buffer is freed in `finally` even if copying or decoding throws, so the caller must
        // not free or reuse it after lift.
        try {
            val byteArr = ByteArray(value.len.toInt())
                value.asByteBuffer()!!.get(byteArr)
                return String(byteArr, Charsets.UTF_8)
            } finally {
                RustBuffer.free(value)
            }
        }

        override fun read(buf: ByteBuffer): String {
            // Nested strings carry a 4-byte length prefix, the one write puts before the bytes.
            val len = buf.getInt()
            val byteArr = ByteArray(len)
                buf.get(byteArr)
                return String(byteArr, Charsets.UTF_8)
            }

            fun toUtf8(value: String): ByteBuffer {
                // Make sure we don't have invalid UTF-16, check for lone surrogates.
                return Charsets.UTF_8.newEncoder().run {
                    onMalformedInput(CodingErrorAction.REPORT)
                    encode(CharBuffer.wrap(value))
                }
            }

            override fun lower(value: String): RustBuffer.ByValue {
                val byteBuf = toUtf8(value)
                // Copy the encoded bytes directly into a newly allocated `RustBuffer`.
                val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
                // The buffer was sized to the encoded byte count, so this put fills it exactly.
                rbuf.asByteBuffer()!!.put(byteBuf)
                return rbuf
            }

            // We aren't sure exactly how many bytes our string will be once it's UTF-8
            // encoded.  Allocate 3 bytes per UTF-16 code unit which will always be
            // enough.
            override fun allocationSize(value: String): ULong {
                val sizeForLength = 4UL
                // Example: "héllo" is 5 code units, so 4 + 15 = 19 bytes are reserved, though its
                // UTF-8 form needs only 6 plus the prefix.
                val sizeForString = value.length.toULong() * 3UL
                return sizeForLength + sizeForString
            }

            override fun write(value: String, buf: ByteBuffer) {
                val byteBuf = toUtf8(value)
                buf.putInt(byteBuf.limit())
                buf.put(byteBuf)
            }
        }
