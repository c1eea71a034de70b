/*
 * The kinds of source a PlaybackQueue's sourceType field can name.
 */
package pl.obrerix.musicapp.queue

enum class QueueSourceType {
    Folder,
    Playlist,
    Album,
    Artist,
    Manual
}
