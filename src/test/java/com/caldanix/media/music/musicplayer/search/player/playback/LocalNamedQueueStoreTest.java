/*
 * Tests the named-queue store kept in SharedPreferences. It covers the default active queue and
 * unique names on create and duplicate. It also checks that a new store over the same preferences
 * reads back the queues and the active id, and that deletion moves the active queue and never
 * removes the last one. The second test checks that a taken 40-character name is shortened to make
 * room for a number suffix.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalNamedQueueStoreTest {

    @Test
    public void namedQueuesGetUniqueNamesAndSurviveAReload() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("local_named_playback_queues", Context.MODE_PRIVATE);
        LocalNamedQueueStore store = new LocalNamedQueueStore(prefs);
        // A fresh store holds one queue named "Music Queue", and it is active.
        assertEquals("Music Queue", store.activeName());
        String first = store.activeId();

        assertEquals("Mix", store.create("Mix", false).getName());
        // " mix " is trimmed and clashes with "Mix" ignoring case, so it gets the suffix while
        // keeping the caller's lower case.
        LocalNamedQueueStore.NamedQueue second = store.create(" mix ", true);
        assertEquals("mix 2", second.getName());
        // Queues are listed as default, "Mix", "mix 2", so index 1 is "Mix" and its duplicate is
        // named "Mix copy".
        assertEquals("Mix copy", store.duplicate(store.all().get(1).getId()).getName());
        store.activate(second.getId());

        LocalNamedQueueStore reloaded = new LocalNamedQueueStore(prefs);
        assertEquals(4, reloaded.all().size());
        assertEquals(second.getId(), reloaded.activeId());
        // Deleting the active queue makes the first one active; the last queue is never deleted.
        assertTrue(reloaded.delete(second.getId()));
        assertEquals(first, reloaded.activeId());
        // Now the list is default, "Mix", "Mix copy"; removing index 2 and then index 1 leaves
        // only the first queue, whose delete returns false.
        reloaded.delete(reloaded.all().get(2).getId());
        reloaded.delete(reloaded.all().get(1).getId());
        assertFalse(reloaded.delete(first));
        assertEquals(1, reloaded.all().size());
    }

    @Test
    public void aTakenFullLengthNameGetsASuffixThatStaysUnique() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("local_named_playback_queues", Context.MODE_PRIVATE);
        LocalNamedQueueStore store = new LocalNamedQueueStore(prefs);
        String name = "Songs for the long drive to the seaside!";
        assertEquals(40, name.length());

        assertEquals(name, store.create(name, false).getName());
        // Appending " 2" to 40 characters would make 42, so the name is cut to 38 characters plus
        // " 2", which keeps it at 40.
        assertEquals("Songs for the long drive to the seasid 2", store.create(name, false).getName());
        // The third name takes " 3" on the same 38-character stem, not a suffix on "…seasid 2".
        assertEquals("Songs for the long drive to the seasid 3", store.create(name, false).getName());
    }
}
