/*
 * Keeps user profiles and the active profile id in memory, starting with three preset profiles,
 * and exposes them as flows and as one-shot reads. Updates and deletions publish a whole new map
 * instead of changing the stored one. The active profile is found by looking up the active id in
 * the map, so the id has to name a stored profile.
 */
package pl.obrerix.musicapp.profiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class InMemoryProfileRepository : ProfileRepository {
    /**
     * Insertion-ordered, so profile lists keep this order and new profiles are added at the end.
     */
    private val initialProfiles = linkedMapOf(
        "default" to UserProfile("default", "Domyślny", "D"),
        "focus" to UserProfile(
            id = "focus",
            name = "Skupienie",
            initial = "S",
            playbackSettings = PlaybackSettings(
                queueOrder = QueueOrder.InOrder,
                playbackFlow = PlaybackFlow.StopAfterCurrentTrack,
                trackEndAction = TrackEndAction.Stop,
            ),
        ),
        "random" to UserProfile(
            id = "random",
            name = "Losowo",
            initial = "L",
            playbackSettings = PlaybackSettings(
                queueOrder = QueueOrder.Shuffle,
                playbackFlow = PlaybackFlow.ContinueQueue,
                trackEndAction = TrackEndAction.PlayNext,
            ),
        ),
    )
    private val profilesState = MutableStateFlow(initialProfiles)
    private val activeProfileId = MutableStateFlow("default")

    override val profiles: Flow<List<UserProfile>> = profilesState.map { it.values.toList() }
    /**
     * Recomputed whenever the map or the id changes; getValue throws if the id is missing from the
     * map.
     */
    override val activeProfile: Flow<UserProfile> = profilesState.combine(activeProfileId) { profiles, profileId ->
        profiles.getValue(profileId)
    }

    override suspend fun currentProfiles(): List<UserProfile> = profilesState.value.values.toList()

    override suspend fun currentActiveProfile(): UserProfile = profilesState.value.getValue(activeProfileId.value)

    override suspend fun switchProfile(profileId: String): UserProfile? {
        val profiles = profilesState.value
        // An unknown id leaves the active profile unchanged and returns null.
        if (!profiles.containsKey(profileId)) return null
        activeProfileId.value = profileId
        return profiles.getValue(profileId)
    }

    override suspend fun updateProfile(profile: UserProfile): UserProfile {
        // A copy is published because a state flow does not emit a value equal to its current one,
        // so changing the held map in place would go unnoticed; an existing id keeps its position.
        profilesState.value = LinkedHashMap(profilesState.value)
            .apply { put(profile.id, profile) }
        return profile
    }

    override suspend fun deleteProfile(profileId: String): Boolean {
        val profiles = profilesState.value
        // Refuses to delete the last remaining profile or an unknown id.
        if (profiles.size <= 1 || !profiles.containsKey(profileId)) return false
        // The active id is moved before the map without the profile is published, so the fallback
        // is picked from the remaining profiles and the id never names a profile the map lacks.
        val remaining = LinkedHashMap(profiles).apply { remove(profileId) }
        // The deleted profile was active, so fall back to the first remaining one
        if (activeProfileId.value == profileId) {
            activeProfileId.value = remaining.keys.first()
        }
        profilesState.value = remaining
        return true
    }
}
