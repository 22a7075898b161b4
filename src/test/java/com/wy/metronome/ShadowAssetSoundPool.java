package com.wy.metronome;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only: Robolectric loads nothing from an AssetFileDescriptor and gives every such sound the
 * id 0. This shadow hands each loaded asset its own id and records each play with its time.
 */
@Implements(SoundPool.class)
public class ShadowAssetSoundPool extends ShadowSoundPool {
    final List<Integer> playedIds = new ArrayList<>();
    final List<Long> playedTimes = new ArrayList<>();
    private int lastId;

    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) {
        return ++lastId;
    }

    @Implementation
    protected int play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        playedIds.add(soundID);
        playedTimes.add(SystemClock.uptimeMillis());
        return playedIds.size();
    }
}
