/*
 * Immutable summary of one media folder and its track count.
 */
package pl.obrerix.musicapp.library

data class MusicFolder(
    val id: String,
    val name: String,
    val path: String,
    val trackCount: Int,
    val lastModifiedSeconds: Long,
)
