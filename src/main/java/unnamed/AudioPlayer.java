/*
 * Wraps a MediaPlayer created from a raw resource and set to loop, so one prompt repeats until
 * stop is called.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Player of one of the SASS test's raw prompt recordings; the recording loops while it plays.
 */
public final class AudioPlayer {
    /**
     * Held as Object and cast back to MediaPlayer in stop.
     */
    public final Object mediaPlayer;
    /** The raw resource of the recording. */
    public final int resourceId;

    public AudioPlayer(Context context, int rawRes) {
        this.resourceId = rawRes;
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        player.setLooping(true);
        this.mediaPlayer = player;
    }

    /** Stops the recording and rewinds it, so a later start plays it from the beginning. */
    public final void stop() {
        MediaPlayer player = (MediaPlayer) mediaPlayer;
        if (player.isPlaying()) {
            // Pausing instead of calling MediaPlayer.stop keeps the player prepared, so it can be
            // started again without a new prepare.
            player.pause();
        }
        player.seekTo(0);
    }
}
