/*
 * Plays a localized intro video inside a TextureView, fitted to its width or height, and closes
 * when the X view is tapped. onSurfaceTextureAvailable calls startPlayback, and so does onResume
 * once a surface exists; onPause stops the player and onDestroy releases it. startPlayback
 * discards any previous MediaPlayer, then plays either a cached copy of the video or the remote
 * URL while caching it, and a finished cache can trigger one more restart from the local file.
 * Start, completion and audio focus go through members inherited from BaseActivity.
 */
package com.garnoto.tile.activities;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.FileCachingDelegate;
import com.garnoto.tile.utils.AccessibilityUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.io.File;
import java.io.IOException;

public class IntroVideoActivity extends BaseActivity
        implements AudioManager.OnAudioFocusChangeListener, TextureView.SurfaceTextureListener {

    public static final String TAG = IntroVideoActivity.class.getName();

    @BindView(R.id.texture_view)
    TextureView textureView;

    @BindView(R.id.viewXOut)
    View viewXOut;

    FileCachingDelegate fileCachingDelegate;
    /**
     * Wraps the TextureView's SurfaceTexture; it is non-null only between
     * onSurfaceTextureAvailable and onSurfaceTextureDestroyed, and the restart paths check it
     * first.
     */
    Surface surface;
    private MediaPlayer mediaPlayer;
    /**
     * Set on the first completion and never cleared, so the tracker hears onPlaybackCompleted at
     * most once per activity even though each restart builds a new player.
     */
    private boolean playbackCompleted;
    /**
     * Read by the caching callback, which can fire while the activity is in the background; it
     * keeps that callback from restarting playback then.
     */
    private boolean paused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the first startPlayback, which uses soundDelegate and
        // fileCachingDelegate.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_intro_video);
        ButterKnife.bind(this);
        textureView.setSurfaceTextureListener(this);
        ViewUtils.setViewsAlpha(0.5f, viewXOut);
    }

    @Override
    protected String getScreenName() {
        return AccessibilityUtils.INTRO_VIDEO_SCREEN_NAME;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // With no surface yet, playback waits for onSurfaceTextureAvailable.
        if (surface != null) {
            startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Stops but keeps the player; the next startPlayback or onDestroy releases it.
        stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            soundDelegate.removeAudioFocus(this);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Scales the texture view so that the video fills it in one dimension and keeps its
     * aspect ratio in the other, centered.
     */
    private void applyVideoScale(int videoWidth, int videoHeight) {
        int screenWidth = textureView.getWidth();
        int screenHeight = textureView.getHeight();
        double aspectRatio = (double) videoHeight / videoWidth;

        int newWidth, newHeight;
        // Example: a 1080x1920 view and a 1920x1080 video give aspectRatio 0.5625 and a fitted
        // height of 607; since 1920 > 607 the width wins, so the scale is (1.0, 607/1920) and yoff
        // = (1920 - 607) / 2 = 656, leaving bands above and below.
        if (screenHeight > (int) (screenWidth * aspectRatio)) {
            // limited by narrow width; restrict height
            newWidth = screenWidth;
            newHeight = (int) (screenWidth * aspectRatio);
        } else {
            // limited by short height; restrict width
            newHeight = screenHeight;
            newWidth = (int) (screenHeight / aspectRatio);
        }
        int xoff = (screenWidth - newWidth) / 2;
        int yoff = (screenHeight - newHeight) / 2;
        Matrix txform = new Matrix();
        textureView.getTransform(txform);
        txform.setScale((float) newWidth / screenWidth, (float) newHeight / screenHeight);
        txform.postTranslate(xoff, yoff);
        textureView.setTransform(txform);
    }

    private void startPlayback() {
        try {
            // Any earlier player is released before a new one is made, so the field never holds
            // two; audio focus is dropped only if that player was playing.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    soundDelegate.removeAudioFocus(this);
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = createMediaPlayer();
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    MasterLog.e(TAG, "mp: " + mp + " what: " + what + " extra: " + extra);
                    // Returning false lets MediaPlayer go on to call the OnCompletionListener, so
                    // a playback error is reported to the tracker as a completion.
                    return false;
                }
            });

            String url = LocalizationUtils.getLocalizedVideoUrl(this);
            Uri videoUri;
            File file = fileCachingDelegate.getCachedFile(url);
            // A cached local file is preferred; otherwise the remote URL is streamed directly.
            if (file != null) {
                videoUri = Uri.fromFile(file);
            } else {
                videoUri = Uri.parse(url);
                // stream for now and cache for one day; restart from the cache once it is ready
                fileCachingDelegate.cacheFile(url, url, 86400000L, new FileCachingDelegate.CachingListener() {
                    @Override
                    public void onCachingSuccess() {
                        // Restarts only when the screen is resumed, nothing is playing and a
                        // surface exists; the new call can then pick up the cached file and begins
                        // from the start.
                        if (!paused && (mediaPlayer == null || !mediaPlayer.isPlaying()) && surface != null) {
                            startPlayback();
                        }
                    }

                    @Override
                    public void onCachingFailure() {
                    }
                });
            }

            mediaPlayer.setDataSource(this, videoUri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!playbackCompleted) {
                        playbackCompleted = true;
                        getPlaybackTracker().onPlaybackCompleted();
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Video dimensions are known only once the player is prepared, so scaling
                    // happens here rather than when the surface appears.
                    final int vh = mediaPlayer.getVideoHeight();
                    final int vw = mediaPlayer.getVideoWidth();
                    applyVideoScale(vw, vh);
                    getPlaybackTracker().onPlaybackStarted();
                    soundDelegate.requestAudioFocus(IntroVideoActivity.this);
                    mediaPlayer.start();
                }
            });

        } catch (IOException e) {
            // setDataSource failures land here; the unprepared player is released.
            MasterLog.e(TAG, String.format("e=%s", e));
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void stopPlayback() {
        if (mediaPlayer != null) {
            soundDelegate.removeAudioFocus(this);
            mediaPlayer.stop();
        }
    }

    /**
     * Focus changes are ignored; playback carries on whatever the new focus state is.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surface = new Surface(surface);
        startPlayback();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (this.surface != null) {
            this.surface.release();
        }
        // Cleared so that onResume and the caching callback do not restart playback without a
        // surface.
        this.surface = null;
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @OnClick(R.id.viewXOut)
    public void close() {
        finish();
    }
}
