/*
 * Plays short camera feedback sounds through a SoundPool on the music stream. playSound() looks up
 * the raw resource for a SoundType and starts loading it; the sound plays only once the pool
 * reports that the load has finished, in onLoadComplete(). The volume is scaled to the current
 * music volume.
 */
package com.belrorel.tinyscope.camera.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.belrorel.tinyscope.R;

import java.util.HashMap;
import java.util.Map;

public class CameraSound implements SoundPool.OnLoadCompleteListener {

    private Context context;
    private AudioManager audioManager;
    private SoundPool soundPool;

    private float volumeMax;
    /**
     * Maps each SoundType to its raw resource id; every enum value has an entry.
     */
    private Map<SoundType, Integer> soundMap;

    public enum SoundType {
        TakePhoto, StartRecord, StopRecord
    }

    public CameraSound(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AudioAttributes attr = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(attr).build();
        soundPool.setOnLoadCompleteListener(this);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Stored as a float so the later volume division is not integer division.
        volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        soundMap = new HashMap<>();
        soundMap.put(SoundType.TakePhoto, R.raw.sound_take_photo);
        soundMap.put(SoundType.StartRecord, R.raw.sound_start_record);
        soundMap.put(SoundType.StopRecord, R.raw.sound_stop_record);
    }

    public void playSound(SoundType type) {
        Integer soundId = soundMap.get(type);
        if (soundId != null) {
            // Loads the sample again on every call at priority 1; the pool later hands its sample
            // id to onLoadComplete, which does the playing.
            soundPool.load(context, soundId, 1);
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Relative volume from 0 to 1; for example, music volume 5 out of a maximum of 15 gives
        // about 0.33 for both channels.
        float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / volumeMax;
        // Priority 1 and loop 0 (play once), at 1.5 times the normal rate.
        soundPool.play(sampleId, volume, volume, 1, 0, 1.5f);
    }
}
