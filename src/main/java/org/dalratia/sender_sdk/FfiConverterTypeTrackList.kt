/*
 * Serializes TrackList as the track sequence followed by three optional unsigned ints for the
 * selected video, audio and subtitle values.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeTrackList : FfiConverterRustBuffer<TrackList> {
  override fun read(buf: ByteBuffer): TrackList {
      // The three optional values share one converter and one type, so only their position
      // separates selectedVideo, selectedAudio and selectedSubtitle; swapping any two lines would
      // silently swap the selections.
      return TrackList(
          FfiConverterSequenceTypeMediaTrack.read(buf),
          FfiConverterOptionalUInt.read(buf),
          FfiConverterOptionalUInt.read(buf),
          FfiConverterOptionalUInt.read(buf),
      )
  }

  override fun allocationSize(value: TrackList) = (
      FfiConverterSequenceTypeMediaTrack.allocationSize(value.`tracks`) +
      FfiConverterOptionalUInt.allocationSize(value.`selectedVideo`) +
      FfiConverterOptionalUInt.allocationSize(value.`selectedAudio`) +
      FfiConverterOptionalUInt.allocationSize(value.`selectedSubtitle`)
  )

  override fun write(value: TrackList, buf: ByteBuffer) {
      FfiConverterSequenceTypeMediaTrack.write(value.`tracks`, buf)
      FfiConverterOptionalUInt.write(value.`selectedVideo`, buf)
      FfiConverterOptionalUInt.write(value.`selectedAudio`, buf)
      FfiConverterOptionalUInt.write(value.`selectedSubtitle`, buf)
  }
}
