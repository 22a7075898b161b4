/*
 * Contract for one sound: play at a volume, stop a stream, release.
 */
package com.wy.metronome;

/*
声音接口，含有播放音频方法，释放资源方法 
 */
public interface Sound {
    public void play(float volume);
    public int play_returnstream(int streamID,float volume);
    public void stop(int stream);
    public void dispose();
}
