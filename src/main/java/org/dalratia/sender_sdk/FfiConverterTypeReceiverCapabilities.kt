/*
 * Serializes a ReceiverCapabilities value to and from a ByteBuffer as three optional fields in a
 * fixed order: media, display, then audio. read, write and allocationSize each visit the fields in
 * that same order, so reordering any one of them would misalign every field after it.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeReceiverCapabilities : FfiConverterRustBuffer<ReceiverCapabilities> {
  override fun read(buf: ByteBuffer): ReceiverCapabilities {
      return ReceiverCapabilities(
          FfiConverterOptionalTypeMediaCapabilities.read(buf),
          FfiConverterOptionalTypeDisplayCapabilities.read(buf),
          FfiConverterOptionalTypeAudioCapabilities.read(buf),
      )
  }

  override fun allocationSize(value: ReceiverCapabilities) = (
      FfiConverterOptionalTypeMediaCapabilities.allocationSize(value.`media`) +
      FfiConverterOptionalTypeDisplayCapabilities.allocationSize(value.`display`) +
      FfiConverterOptionalTypeAudioCapabilities.allocationSize(value.`audio`)
  )

  override fun write(value: ReceiverCapabilities, buf: ByteBuffer) {
      FfiConverterOptionalTypeMediaCapabilities.write(value.`media`, buf)
      FfiConverterOptionalTypeDisplayCapabilities.write(value.`display`, buf)
      FfiConverterOptionalTypeAudioCapabilities.write(value.`audio`, buf)
  }
}
