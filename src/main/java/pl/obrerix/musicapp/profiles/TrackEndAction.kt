/*
 * Two track-end actions: play the next track, or stop.
 */
package pl.obrerix.musicapp.profiles

enum class TrackEndAction {
    PlayNext,
    Stop,
}
