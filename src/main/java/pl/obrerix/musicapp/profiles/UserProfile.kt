/*
 * Immutable profile record holding its id and name, last track position and folder, active queue
 * id and playback settings.
 */
package pl.obrerix.musicapp.profiles

/**
 * initial defaults to the name's first character uppercased, so "anna" gives "A", while a name
 * with no characters falls back to "P".
 */
data class UserProfile(
    val id: String,
    val name: String,
    val initial: String = name.firstOrNull()?.uppercaseChar()?.toString() ?: "P",
    val lastTrackUri: String? = null,
    val lastTrackPositionMs: Long = 0L,
    val lastFolderUri: String? = null,
    val activeQueueId: String? = null,
    val playbackSettings: PlaybackSettings = PlaybackSettings(),
)
