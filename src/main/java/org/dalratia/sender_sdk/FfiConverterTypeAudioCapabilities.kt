/*
 * Reads, sizes and writes AudioCapabilities in a byte buffer by handing its one field, the float
 * volumeStepInterval, to FfiConverterFloat, so its layout is exactly that float's.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeAudioCapabilities: FfiConverterRustBuffer<AudioCapabilities> {
    override fun read(buf: ByteBuffer): AudioCapabilities {
        return AudioCapabilities(
            FfiConverterFloat.read(buf),
            )
        }

        override fun allocationSize(value: AudioCapabilities): ULong = (
                    FfiConverterFloat.allocationSize(value.volumeStepInterval)
                    )
                override fun write(value: AudioCapabilities, buf: ByteBuffer) {
                    FfiConverterFloat.write(value.volumeStepInterval, buf)
                }
            }
