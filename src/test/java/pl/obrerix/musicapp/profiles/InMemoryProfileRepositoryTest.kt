/*
 * Tests the in-memory profile repository: the built-in profiles and their order, the starting
 * active profile, switching, adding and updating, and deleting with a fallback. Each test uses the
 * repository field, which JUnit Jupiter builds anew for each test method by default, so every test
 * starts from the same built-ins. Tests that must see each change of the active profile run inside
 * observing and read seen right after the calls that change it.
 */
package pl.obrerix.musicapp.profiles

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class InMemoryProfileRepositoryTest {
    private val repository = InMemoryProfileRepository()

    /** Runs block while a collector of activeProfile that runs at once on each change records what it gets. */
    private fun observing(block: suspend (List<UserProfile>) -> Unit) = runBlocking {
        val seen = mutableListOf<UserProfile>()
        // Unconfined starts the collector at once, up to its first suspension, so it records the
        // current active profile before block runs, which is why seen begins with default.
        val observer = launch(Dispatchers.Unconfined) { repository.activeProfile.collect { seen += it } }
        block(seen)
        // Cancelling ends the collect; otherwise runBlocking would keep waiting for this child
        // coroutine while it is still collecting.
        observer.cancel()
    }

    @Test
    fun `lists the built-in profiles in order`() = runBlocking {
        val expected = listOf(
            UserProfile("default", "Domyślny", "D"),
            UserProfile("focus", "Skupienie", "S", playbackSettings = PlaybackSettings(
                QueueOrder.InOrder, PlaybackFlow.StopAfterCurrentTrack, TrackEndAction.Stop)),
            UserProfile("random", "Losowo", "L", playbackSettings = PlaybackSettings(
                QueueOrder.Shuffle, PlaybackFlow.ContinueQueue, TrackEndAction.PlayNext)),
        )
        // The flow's first value and the direct snapshot must give the same ordered list, and
        // fields not given here must equal their defaults.
        assertEquals(expected, repository.profiles.first())
        assertEquals(expected, repository.currentProfiles())
    }

    @Test
    fun `default is active at start`() = runBlocking {
        assertEquals("default", repository.currentActiveProfile().id)
        assertEquals("default", repository.activeProfile.first().id)
    }

    @Test
    fun `switching activates a known id and ignores an unknown one`() = observing { seen ->
        assertEquals("focus", repository.switchProfile("focus")?.id)
        // An unknown id returns null, and the next two checks show that the active profile and the
        // emitted values stay unchanged.
        assertNull(repository.switchProfile("missing"))
        assertEquals("focus", repository.currentActiveProfile().id)
        // default is the collector's first value at start, and focus comes from the one successful
        // switch.
        assertEquals(listOf("default", "focus"), seen.map { it.id })
    }

    @Test
    fun `adding appends with an initial from the name, updating keeps the place`() = observing { seen ->
        repository.updateProfile(UserProfile("party", "impreza"))
        // An empty name still gets an initial, which the test expects to be P.
        repository.updateProfile(UserProfile("empty", ""))
        val renamed = UserProfile("default", "Główny")
        repository.updateProfile(renamed)
        // New ids are appended after the built-ins in call order; updating default keeps it first
        // and takes its initial from Główny, giving G.
        assertEquals(listOf("default G", "focus S", "random L", "party I", "empty P"),
            repository.currentProfiles().map { "${it.id} ${it.initial}" })
        // default is active, so updating it emits the renamed profile as the latest value.
        assertEquals(renamed, seen.last())
    }

    @Test
    fun `deleting the active profile falls back to the first remaining one, never the last`() = observing { seen ->
        repository.switchProfile("focus")
        assertTrue(repository.deleteProfile("focus"))
        assertEquals("default", seen.last().id)
        assertTrue(repository.deleteProfile("default"))
        // After focus goes, default is first among the rest; after default goes, random is first.
        assertEquals("random", seen.last().id)
        assertFalse(repository.deleteProfile("missing"))
        // Deleting the only remaining profile returns false and leaves random both listed and
        // active.
        assertFalse(repository.deleteProfile("random"))
        assertEquals(listOf("random"), repository.currentProfiles().map { it.id })
        assertEquals("random", repository.currentActiveProfile().id)
    }
}
