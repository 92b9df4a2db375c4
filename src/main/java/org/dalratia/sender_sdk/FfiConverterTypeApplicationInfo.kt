/*
 * Reads and writes an ApplicationInfo in a byte buffer by passing its three strings to
 * FfiConverterString in one fixed order: name, version, displayName. The fields carry no tags, so
 * read and write must keep that order.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeApplicationInfo: FfiConverterRustBuffer<ApplicationInfo> {
    override fun read(buf: ByteBuffer): ApplicationInfo {
        return ApplicationInfo(
            FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            }

            /**
             * This is an upper bound: each field reserves 4 length bytes plus 3 bytes per UTF-16
             * unit, so a 5-char name reserves 19.
             */
            override fun allocationSize(value: ApplicationInfo): ULong = (
                        FfiConverterString.allocationSize(value.name)
                        + FfiConverterString.allocationSize(value.version)
                        + FfiConverterString.allocationSize(value.displayName)
                        )
                    override fun write(value: ApplicationInfo, buf: ByteBuffer) {
                        FfiConverterString.write(value.name, buf)
                        FfiConverterString.write(value.version, buf)
                        FfiConverterString.write(value.displayName, buf)
                    }
                }
