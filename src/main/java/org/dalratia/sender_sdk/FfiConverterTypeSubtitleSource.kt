/*
 * Serializes SubtitleSource as its content (tagged by FfiConverterTypeSubtitleContent), then the
 * select flag, then an optional name, using the same field order in read, write and
 * allocationSize.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeSubtitleSource : FfiConverterRustBuffer<SubtitleSource> {
  override fun read(buf: ByteBuffer): SubtitleSource {
      return SubtitleSource(
          FfiConverterTypeSubtitleContent.read(buf),
          FfiConverterBoolean.read(buf),
          FfiConverterOptionalString.read(buf),
      )
  }

  override fun allocationSize(value: SubtitleSource) = (
      FfiConverterTypeSubtitleContent.allocationSize(value.`content`) +
      FfiConverterBoolean.allocationSize(value.`select`) +
      FfiConverterOptionalString.allocationSize(value.`name`)
  )

  /**
   * The field order here must mirror read, since nothing in the buffer marks where one field ends.
   */
  override fun write(value: SubtitleSource, buf: ByteBuffer) {
      FfiConverterTypeSubtitleContent.write(value.`content`, buf)
      FfiConverterBoolean.write(value.`select`, buf)
      FfiConverterOptionalString.write(value.`name`, buf)
  }
}
