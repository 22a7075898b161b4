/*
 * Loads asset sound files into one shared SoundPool and files each, wrapped as AndroidSound, into
 * static maps chosen by key code. The constructor must run before either create method, since both
 * use the pool and asset manager it sets; a second instance replaces the maps and drops earlier
 * entries. Each create method opens the asset, loads it, closes the descriptor, then routes by key
 * range.
 */
package com.wy.metronome;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

public class SoundPoolManager {
    /**
     * Shared by every sound created here; the constructor caps it at ten streams playing at once.
     */
    public static SoundPool soundPool;
    public static AssetManager assets;

    //存放Sound对象的引用
    public static HashMap<Integer, Sound> soundmap;

    /**
     * Raw SoundPool ids for main-set key codes below 109, kept beside their wrappers.
     */
    public static HashMap<Integer, Integer> soundID_map;
    public static HashMap<Integer, Sound> soundstudymap;

    public static HashMap<Integer, Sound> soundmap_up;
    public static HashMap<Integer, Sound> soundmap_guitar;
    public static HashMap<Integer, Sound> soundmap_drum;

    public SoundPoolManager(Activity activity) {
        //分配集合的内存空间
        soundmap = new HashMap<>();
        soundID_map = new HashMap<>();

        soundstudymap = new HashMap<>();

        soundmap_up = new HashMap<>();
        soundmap_guitar = new HashMap<>();
        soundmap_drum = new HashMap<>();

        // 音量键控制音乐音频流
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // 得到与当前Context关联的AssetManager对象
        assets = activity.getAssets();
        // 准备SoundPool对象

		// 准备AudioAttributes对象
		AudioAttributes attr = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
				.build();
        soundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(10).build();
    }

    //创建音效并按编号放入对应集合
    public void createSound(int keyCode, String path) {
        try {
            // 打开资源文件描述符
            AssetFileDescriptor assetFileDescriptor = assets.openFd(path);
            // 装载声音文件
            int id = soundPool.load(assetFileDescriptor, 100);
            assetFileDescriptor.close();
            // 创建Sound对象
            AndroidSound sound = new AndroidSound(soundPool, id);


            // 将sound将对象引用放入Map集合中
            //编号小于109放入主集合，200-400之间为吉他音效，其余为鼓音效
            if (keyCode < 109) {
                // Key codes below 109 go under the same key in the study, main and id maps.
                soundstudymap.put(keyCode, sound);
                soundmap.put(keyCode, sound);
                soundID_map.put(keyCode, id);
            } else {
                // Keys 201 to 399 are shifted down, so 205 becomes guitar key 5; others, such as
                // 405, become drum key 405 minus 400, that is 5.
                if (keyCode > 200 && keyCode < 400) {
                    soundmap_guitar.put(keyCode - 200, sound);
                } else {
                    soundmap_drum.put(keyCode - 400, sound);
                }

            }
        } catch (IOException e) {
            // The message holds only the path; the IOException cause is not attached.
            throw new RuntimeException(path +
                    "'");
        }
    }


    //创建钢琴的音效
    public void creategamepianoSound(int keyCode, String path) {
        try {
            // 打开资源文件描述符
            AssetFileDescriptor assetFileDescriptor = assets.openFd(path);
            // 装载声音文件
            int id = soundPool.load(assetFileDescriptor, 100);
            assetFileDescriptor.close();
            // 创建Sound对象
            AndroidSound sound = new AndroidSound(soundPool, id);


            // 将sound将对象引用放入Map集合中
            //编号小于100放入主集合，100-200之间放入soundmap_up
            if (keyCode < 100) {
                soundmap.put(keyCode, sound);
            } else if (keyCode > 100 && keyCode < 200) {
                // Key 105 lands at 5 here; key 100 or any key from 200 up is loaded but kept in no
                // map.
                soundmap_up.put(keyCode - 100, sound);
            }

        } catch (IOException e) {
            throw new RuntimeException(path +
                    "'");
        }
    }


}
