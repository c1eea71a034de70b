/*
 * Immutable record of one profile's playback queue: its ordered track URIs, resume point (index
 * plus milliseconds) and an optional shuffle seed.
 */
package pl.obrerix.musicapp.queue

data class PlaybackQueue(
    val id: String,
    val profileId: String,
    val sourceType: QueueSourceType,
    val sourceId: String,
    val name: String,
    val trackUris: List<String>,
    val currentIndex: Int = 0,
    val currentPositionMs: Long = 0,
    val shuffleSeed: Long? = null
)
