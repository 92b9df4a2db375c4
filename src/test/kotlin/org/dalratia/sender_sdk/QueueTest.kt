/*
 * Checks playlist, queue and track commands on a connected receiver by reading back the events
 * each one causes. Queue commands answer with a full QueueState holding the items, the current
 * index and the autoplay flag. When the current item changes, source and playback events follow. A
 * position outside the list is not an exception but a commandError event carrying INVALID_REQUEST.
 */
package org.dalratia.sender_sdk

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class QueueTest {
    /**
     * The name goes into the seventh MediaItem slot, the same slot that Metadata's title fills for
     * the c entry below; Metadata's image fills the eighth.
     */
    private fun item(name: String, duration: Double? = null) = QueueEntry(
        MediaItem("video/mp4", MediaLocator.Url("http://media.test/$name.mp4"), null, null, null, null, name, null),
        duration,
    )

    private fun source(name: String) = Source.Url("http://media.test/$name.mp4", "video/mp4")

    @Test
    fun `a playlist steps forward, back and to an index, and not past its ends`() {
        ConnectedDevice().use { r ->
            val items = listOf("a", "b", "c").map { PlaylistItem("audio/mpeg", "http://media.test/$it.mp3", 5.0) }
            r.device.load(LoadRequest.Playlist(items), null)
            assertEquals(
                listOf(Source.Url("http://media.test/a.mp3", "audio/mpeg"), "time 5.0", PlaybackState.BUFFERING, PlaybackState.PLAYING),
                r.events.take(),
            )
            r.device.playlistItemNext()
            r.device.setPlaylistItemIndex(2u)
            r.device.playlistItemPrevious()
            // Starting from a, next plays b, index 2 plays c, and previous goes back to b.
            val played = r.events.take().filterIsInstance<Source.Url>().map { it.url.substringAfterLast('/') }
            assertEquals(listOf("b.mp3", "c.mp3", "b.mp3"), played)

            r.device.setPlaylistItemIndex(2u)
            r.events.take()
            // With three items the valid indexes are 0 to 2, so next from the last item and index
            // 3 are both invalid, as is previous from index 0.
            r.device.playlistItemNext()
            r.device.setPlaylistItemIndex(3u)
            assertEquals(listOf(ReceiverError.INVALID_REQUEST, ReceiverError.INVALID_REQUEST), r.events.take())
            r.device.setPlaylistItemIndex(0u)
            r.events.take()
            r.device.playlistItemPrevious()
            assertEquals(listOf(ReceiverError.INVALID_REQUEST), r.events.take())
        }
    }

    @Test
    fun `a queue is loaded, added to, inserted into, removed from and selected`() {
        ConnectedDevice().use { r ->
            r.device.loadQueue(Queue(listOf(item("a", 60.0), item("b")), 1u, false))
            assertEquals(
                listOf(QueueState(listOf(item("a", 60.0), item("b")), 1u, false), source("b"), "time 0.0", PlaybackState.BUFFERING, PlaybackState.PLAYING),
                r.events.take(),
            )

            val fromUrl = QueueItem.Url("http://media.test/c.mp4", "video/mp4", Metadata("c", "http://media.test/c.png"), null)
            // Adding at the front shifts the current index from 1 to 2, so b stays current.
            r.device.queueAdd(fromUrl, QueuePosition.Front)
            val c = QueueEntry(MediaItem("video/mp4", MediaLocator.Url("http://media.test/c.mp4"), null, null, null, null, "c", "http://media.test/c.png"), null)
            assertEquals(listOf(QueueState(listOf(c, item("a", 60.0), item("b")), 2u, false)), r.events.take())

            r.device.queueInsert(item("d").item, 30.0, QueuePosition.Back)
            // Inserting d at the back leaves the index at 2. Removing a, which sits before the
            // current item, then moves it back to 1.
            r.device.queueRemove(QueuePosition.Index(1u))
            assertEquals(
                listOf(
                    QueueState(listOf(c, item("a", 60.0), item("b"), item("d", 30.0)), 2u, false),
                    QueueState(listOf(c, item("b"), item("d", 30.0)), 1u, false),
                ),
                r.events.take(),
            )

            // Selecting the back makes d current at index 2, and its entry's duration of 30.0 is
            // reported as a duration event.
            r.device.queueSelect(QueuePosition.Back)
            assertEquals(
                listOf(QueueState(listOf(c, item("b"), item("d", 30.0)), 2u, false), source("d"), "duration 30.0", "time 0.0", PlaybackState.BUFFERING, PlaybackState.PLAYING),
                r.events.take(),
            )

            // A queue load request keeps its items with autoplay on.
            r.device.load(LoadRequest.Queue(listOf(fromUrl), null), null)
            // The index is 0, the only item.
            assertEquals(QueueState(listOf(c), 0u, true), r.events.take().first())
        }
    }

    @Test
    fun `removing from an empty queue and selecting outside it are invalid requests`() {
        ConnectedDevice().use { r ->
            r.device.queueRemove(QueuePosition.Back)
            r.device.loadQueue(Queue(listOf(item("a")), null, true))
            r.events.take()
            r.device.queueRemove(QueuePosition.Front)
            // Removing the only item leaves an empty queue with no current index.
            assertEquals(listOf(QueueState(listOf(), null, true)), r.events.take())
            r.device.queueSelect(QueuePosition.Front)
            r.device.queueInsert(item("b").item, null, QueuePosition.Index(1u))
            // On the empty queue, selecting the front and inserting at index 1 are both invalid.
            assertEquals(listOf(ReceiverError.INVALID_REQUEST, ReceiverError.INVALID_REQUEST), r.events.take())
        }
    }

    @Test
    fun `subtitle sources become tracks that can be selected and deselected`() {
        ConnectedDevice().use { r ->
            r.device.addSubtitleSource(SubtitleSource(SubtitleContent.Url("http://media.test/en.vtt"), true, "English"))
            val english = MediaTrack(1u, "English", "und", MediaTrackType.SUBTITLE)
            assertEquals(
                listOf(listOf(english), "selected 1 SUBTITLE", TrackList(listOf(english), null, null, 1u)),
                r.events.take(),
            )
            r.device.addSubtitleSource(SubtitleSource(SubtitleContent.Data("WEBVTT".toByteArray(), "text/vtt"), false, null))
            // The second source gets id 2, no label and no selection, so subtitle 1 stays
            // selected.
            val second = MediaTrack(2u, null, "und", MediaTrackType.SUBTITLE)
            assertEquals(listOf(listOf(english, second), TrackList(listOf(english, second), null, null, 1u)), r.events.take())

            r.device.changeTrack(2u, MediaTrackType.SUBTITLE)
            // A null id deselects the subtitle track.
            r.device.changeTrack(null, MediaTrackType.SUBTITLE)
            assertEquals(
                listOf(
                    "selected 2 SUBTITLE", TrackList(listOf(english, second), null, null, 2u),
                    "selected null SUBTITLE", TrackList(listOf(english, second), null, null, null),
                ),
                r.events.take(),
            )
            // An unknown id is an invalid request, and so is a subtitle id given as AUDIO.
            r.device.changeTrack(3u, MediaTrackType.SUBTITLE)
            r.device.changeTrack(1u, MediaTrackType.AUDIO)
            assertEquals(listOf(ReceiverError.INVALID_REQUEST, ReceiverError.INVALID_REQUEST), r.events.take())
        }
    }
}
