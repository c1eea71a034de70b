/*
 * Two queue-order values: keep tracks in order, or shuffle them.
 */
package pl.obrerix.musicapp.profiles

enum class QueueOrder {
    InOrder,
    Shuffle,
}
