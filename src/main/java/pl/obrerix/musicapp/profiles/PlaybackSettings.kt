/*
 * Immutable bundle of one profile's playback choices, where every field has a default, so
 * PlaybackSettings() means in order, continue queue, play next, repeat off, no color and seed 0.
 */
package pl.obrerix.musicapp.profiles

data class PlaybackSettings(
    val queueOrder: QueueOrder = QueueOrder.InOrder,
    val playbackFlow: PlaybackFlow = PlaybackFlow.ContinueQueue,
    val trackEndAction: TrackEndAction = TrackEndAction.PlayNext,
    val repeatMode: RepeatMode = RepeatMode.Off,
    val profileColor: String? = null,
    val shuffleSeed: Long = 0L,
)
