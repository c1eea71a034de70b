/*
 * Three repeat modes: off, repeat one track, or repeat all.
 */
package pl.obrerix.musicapp.profiles

enum class RepeatMode {
    Off,
    One,
    All,
}
