// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), a native player: decodes nothing, its position runs on SystemClock.uptimeMillis().
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

public class IjkMediaPlayer implements IMediaPlayer {
    /**
     * Every source lasts 10 minutes and measures 640 by 360 here, where ijkplayer reports the
     * stream's own duration and size.
     */
    private static final long DURATION = 10 * 60 * 1000;
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable prepared = this::onPreparedNow;
    private final Runnable end = this::checkEnd;
    private boolean isPrepared;
    private boolean playing;
    private long position;
    private long since;
    private float speed = 1f;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnInfoListener onInfo;

    /** Nothing is drawn. */
    public void setSurface(Surface surface) {
    }

    public void prepareAsync() {
        main.removeCallbacks(prepared);
        main.post(prepared);
    }

    private void onPreparedNow() {
        isPrepared = true;
        if (onVideoSizeChanged != null) onVideoSizeChanged.onVideoSizeChanged(this, WIDTH, HEIGHT, 1, 1);
        // Buffering jumps straight to 100 percent, and buffering start and end (701, 702) are
        // never sent, since no data is loaded.
        if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(this, 100);
        if (onPrepared != null) onPrepared.onPrepared(this);
    }

    @Override
    public void start() {
        if (!isPrepared || playing) return;
        if (position >= DURATION) position = 0;
        since = SystemClock.uptimeMillis();
        playing = true;
        // This is sent on every start, resumes included, where ijkplayer sends it when the first
        // frame after preparing is drawn.
        if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        scheduleEnd();
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        main.removeCallbacks(end);
    }

    public void seekTo(long msec) {
        position = Math.max(0, Math.min(DURATION, msec));
        since = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        since = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleEnd();
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) return position;
        return Math.min(DURATION, position + (long) ((SystemClock.uptimeMillis() - since) * speed));
    }

    public long getDuration() {
        return DURATION;
    }

    public int getVideoWidth() {
        return WIDTH;
    }

    public int getVideoHeight() {
        return HEIGHT;
    }

    public void stop() {
        pause();
        isPrepared = false;
        main.removeCallbacks(prepared);
    }

    public void reset() {
        stop();
        position = 0;
    }

    public void release() {
        reset();
    }

    private void scheduleEnd() {
        main.removeCallbacks(end);
        if (playing) main.postDelayed(end, (long) Math.ceil((DURATION - getCurrentPosition()) / speed));
    }

    private void checkEnd() {
        if (!playing) return;
        if (getCurrentPosition() < DURATION) {
            scheduleEnd();
            return;
        }
        position = DURATION;
        playing = false;
        if (onCompletion != null) onCompletion.onCompletion(this);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    /** This player never fails. */
    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }
}
