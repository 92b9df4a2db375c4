/*
 * Serializes ResourceInfo, which carries no fields here, as zero bytes: read consumes nothing and
 * write emits nothing.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeResourceInfo : FfiConverterRustBuffer<ResourceInfo> {
  override fun read(buf: ByteBuffer): ResourceInfo {
      return ResourceInfo(
      )
  }

  override fun allocationSize(value: ResourceInfo) = (
      0UL
  )

  override fun write(value: ResourceInfo, buf: ByteBuffer) {
  }
}
