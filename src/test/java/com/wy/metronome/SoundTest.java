/*
 * Robolectric tests of SoundPoolManager loading and of MyiApplication's playback helpers, run over
 * ShadowAssetSoundPool, which gives every loaded asset its own id and logs each play. Each test
 * first builds an activity and loads a few assets under numeric keys. The key decides which map a
 * sound is filed in and which pitch code plays it. Sounds are compared by pool id, learned by
 * playing a Sound once and reading the id the shadow logged.
 */
package com.wy.metronome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAssetSoundPool.class)
public class SoundTest {
    private SoundPoolManager manager;

    @Before
    public void loadSounds() {
        manager = new SoundPoolManager(Robolectric.buildActivity(ActivityMetronome.class).setup().get());
        manager.createSound(10, "accent.wav");
        manager.createSound(205, "click.wav");
        manager.createSound(403, "click.wav");
        manager.creategamepianoSound(105, "click.wav");
    }

    private List<Integer> played() {
        return ((ShadowAssetSoundPool) Shadow.extract(SoundPoolManager.soundPool)).playedIds;
    }

    /**
     * Clears the log, plays once and removes the single logged id, so a Sound's pool id is learned
     * without reaching into its fields.
     */
    private int idOf(Sound sound) {
        played().clear();
        sound.play(1);
        return played().remove(0);
    }

    @Test
    public void soundsAreFiledBySetAndUnreadableAssetNamesPath() {
        assertEquals(SoundPoolManager.soundID_map.get(10).intValue(), idOf(SoundPoolManager.soundmap.get(10)));
        assertTrue(SoundPoolManager.soundstudymap.containsKey(10));
        // The hundreds digit picks the set, and the remainder becomes the key: 205 files guitar
        // key 5 and 403 files drum key 3. Key 105, loaded through creategamepianoSound, files "up"
        // key 5, and 10 stays in soundmap.
        assertEquals(Arrays.asList(5), new ArrayList<>(SoundPoolManager.soundmap_guitar.keySet()));
        assertEquals(Arrays.asList(3), new ArrayList<>(SoundPoolManager.soundmap_drum.keySet()));
        assertEquals(Arrays.asList(5), new ArrayList<>(SoundPoolManager.soundmap_up.keySet()));
        assertEquals(Arrays.asList(10), new ArrayList<>(SoundPoolManager.soundmap.keySet()));
        int stream = SoundPoolManager.soundmap.get(10).play_returnstream(0, 1);
        assertEquals(played().size(), stream);
        // Loading an asset that does not exist is expected to throw a RuntimeException whose
        // message names the file.
        try {
            manager.createSound(1, "missing.wav");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("missing.wav"));
        }
    }

    @Test
    public void pitchCodesPlayTheirSet() {
        MyiApplication app = MyiApplication.get();
        int[] expected = {idOf(SoundPoolManager.soundmap.get(10)), idOf(SoundPoolManager.soundmap_up.get(5)),
                idOf(SoundPoolManager.soundmap_guitar.get(5)), idOf(SoundPoolManager.soundmap_drum.get(3))};
        // Codes 10, 105, 205 and 403 play soundmap 10, up 5, guitar 5 and drum 3. Code 200 plays
        // nothing because guitar has no key 0, so six calls log five plays.
        app.sound_Back(10);
        app.sound_Back(105);
        app.sound_Back(205);
        app.sound_Back(403);
        app.sound_Back(200);
        MyiApplication.sound(10);
        assertEquals(Arrays.asList(expected[0], expected[1], expected[2], expected[3], expected[0]), played());
    }

    @Test
    public void randomChordPlaysOnePianoPreset() {
        // Keys 1 to 33 are loaded so that every preset chord can sound. Logged ids are mapped back
        // to keys in play order and must match one of the first ten piano presets exactly.
        for (int key = 1; key <= 33; key++) {
            manager.createSound(key, "click.wav");
        }
        played().clear();
        MyiApplication.mulity_sound();
        List<String> keys = new ArrayList<>();
        for (int id : played()) {
            for (int key = 1; key <= 33; key++) {
                if (SoundPoolManager.soundID_map.get(key) == id) {
                    keys.add(String.valueOf(key));
                }
            }
        }
        boolean preset = false;
        for (int i = 0; i < 10; i++) {
            preset |= Arrays.asList(MyiApplication.sound_music_piano.get(i)).equals(keys);
        }
        assertTrue(keys.toString(), preset);
    }

    @Test
    public void melodyPlaysChordAtOnceAndRunOverTime() throws InterruptedException {
        // Keys 272, 276 and 202 file guitar sounds 72, 76 and 2, which g4 is expected to play in
        // that order.
        manager.createSound(1, "click.wav");
        manager.createSound(3, "click.wav");
        manager.createSound(272, "click.wav");
        manager.createSound(276, "click.wav");
        manager.createSound(202, "click.wav");
        List<Integer> chord = Arrays.asList(SoundPoolManager.soundID_map.get(1), SoundPoolManager.soundID_map.get(3));
        List<Integer> run = Arrays.asList(idOf(SoundPoolManager.soundmap_guitar.get(72)),
                idOf(SoundPoolManager.soundmap_guitar.get(76)), idOf(SoundPoolManager.soundmap_guitar.get(2)));
        MyiApplication app = MyiApplication.get();
        // A chord of string keys is expected to play at once, before the call returns.
        app.sound_back_melody(new String[]{"1", "3"});
        assertEquals(chord, played());

        played().clear();
        long begin = System.currentTimeMillis();
        // g4 plays over time away from the test thread, so the test polls real time, for up to
        // five seconds, until three plays are logged. That must take at least 375 ms, and after
        // 200 ms more no further play may appear.
        app.sound_back_melody(MyiApplication.g4);
        while (played().size() < 3 && System.currentTimeMillis() - begin < 5000) {
            Thread.sleep(10);
        }
        assertTrue(System.currentTimeMillis() - begin >= 375);
        Thread.sleep(200);
        assertEquals(run, new ArrayList<>(played()));
    }
}
