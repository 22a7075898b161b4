package com.wy.metronome;

import android.media.SoundPool;

/*
Sound 的实现：播放 SoundPool 中已装载的一个音效
 */
public class AndroidSound implements Sound {
    private SoundPool soundPool;
    private int soundId;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    // volume is given to both channels; callers pass 1 for full volume.
    @Override
    public void play(float volume) {
        play_returnstream(0, volume);
    }

    // streamID is not used: every call starts a new stream, whose id is returned.
    @Override
    public int play_returnstream(int streamID, float volume) {
        return soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void stop(int stream) {
        soundPool.stop(stream);
    }

    @Override
    public void dispose() {
        soundPool.unload(soundId);
    }
}
