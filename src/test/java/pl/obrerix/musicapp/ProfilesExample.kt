/*
 * Prints every profile of a fresh in-memory repository, switches to the id given as the first
 * argument or default, reports when no profile has that id, then prints the active profile.
 */
package pl.obrerix.musicapp

import kotlinx.coroutines.runBlocking
import pl.obrerix.musicapp.profiles.InMemoryProfileRepository
import pl.obrerix.musicapp.profiles.UserProfile

fun main(args: Array<String>) = runBlocking {
    fun describe(profile: UserProfile) = "${profile.id}: ${profile.name} (${profile.initial})"
    val repository = InMemoryProfileRepository()
    repository.currentProfiles().forEach { println(describe(it)) }
    val profileId = args.firstOrNull() ?: "default"
    if (repository.switchProfile(profileId) == null) println("No profile has the id $profileId")
    println("Active: ${describe(repository.currentActiveProfile())}")
}
