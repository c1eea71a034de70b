/*
 * Immutable record of one playable media item, with its library metadata, folder location and a
 * flag marking video.
 */
package pl.obrerix.musicapp.library

data class AudioTrack(
    val id: Long,
    val uri: String,
    val title: String,
    val artist: String?,
    val album: String?,
    val albumId: Long,
    val durationMs: Long,
    val trackNumber: Int?,
    val folderPath: String,
    val fileName: String,
    val mimeType: String?,
    val dateModifiedSeconds: Long,
    val isVideo: Boolean = false,
)
