package com.garnoto.tile.sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.garnoto.tile.R;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.SoundDelegate.SoundType;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the phone ringtone choice (the sound played when a Tile finds the phone): the selected
 * SoundType, which types are still marked new, and whether the ringtone screen is active.
 */
public class SoundProvider {
    static final String PREF_SELECTED_SOUND_TYPE = "PREF_SELECTED_SOUND_TYPE";
    static final String PREF_SOUND_TYPE_NEW_PREFIX = "PREF_SOUND_TYPE_NEW_";

    private final ProductCatalog productCatalog;
    private final SharedPreferences sharedPreferences;
    private final NodeCache nodeCache;
    private volatile boolean active;

    public SoundProvider(ProductCatalog productCatalog, SharedPreferences sharedPreferences, NodeCache nodeCache) {
        this.productCatalog = productCatalog;
        this.sharedPreferences = sharedPreferences;
        this.nodeCache = nodeCache;
    }

    public ProductCatalog getSongDb() {
        return productCatalog;
    }

    /**
     * The sound types the phone can ring with; INTERNET_URL has no raw resource and is not offered.
     */
    public List<SoundType> getSoundTypes() {
        List<SoundType> soundTypes = new ArrayList<>();
        for (SoundType soundType : SoundType.values()) {
            if (soundType != SoundType.INTERNET_URL) {
                soundTypes.add(soundType);
            }
        }
        return soundTypes;
    }

    public SoundType getSelectedSound() {
        String name = sharedPreferences.getString(PREF_SELECTED_SOUND_TYPE, SoundType.TILE_TUNE.name());
        for (SoundType soundType : getSoundTypes()) {
            if (soundType.name().equals(name)) {
                return soundType;
            }
        }
        return SoundType.TILE_TUNE;
    }

    public void setSelectedSoundType(SoundType soundType) {
        sharedPreferences.edit().putString(PREF_SELECTED_SOUND_TYPE, soundType.name()).apply();
    }

    public boolean isSoundTypeSelected(SoundType soundType) {
        return getSelectedSound() == soundType;
    }

    /**
     * Every type other than the default tile tune counts as new until the user picks it.
     */
    public boolean isSoundTypeNew(SoundType soundType) {
        return sharedPreferences.getBoolean(PREF_SOUND_TYPE_NEW_PREFIX + soundType.name(),
                soundType != SoundType.TILE_TUNE);
    }

    public void setSoundTypeNew(SoundType soundType, boolean isNew) {
        sharedPreferences.edit().putBoolean(PREF_SOUND_TYPE_NEW_PREFIX + soundType.name(), isNew).apply();
    }

    public SoundType getCurrentDoubleTapSound() {
        return getSelectedSound();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * A player for the selected sound on the music stream, used while headphones are plugged in.
     */
    public MediaPlayer getFidelityTileMediaPlayer(Context context) {
        int resId = getSelectedSound() == SoundType.TURN_AROUND ? R.raw.turn_around : R.raw.double_tap_success;
        MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer != null) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        return mediaPlayer;
    }
}
