package pl.obrerix.musicapp.profiles

import kotlinx.coroutines.flow.Flow

/**
 * Profiles are exposed both as Flows for observers and as suspend snapshots for one-off reads.
 */
interface ProfileRepository {
    val profiles: Flow<List<UserProfile>>
    val activeProfile: Flow<UserProfile>

    suspend fun currentProfiles(): List<UserProfile>
    suspend fun currentActiveProfile(): UserProfile
    /**
     * Returns the profile that becomes active for the given id, or null for an id that no profile
     * has, leaving the active profile unchanged.
     */
    suspend fun switchProfile(profileId: String): UserProfile?
    suspend fun updateProfile(profile: UserProfile): UserProfile
    suspend fun deleteProfile(profileId: String): Boolean
}
