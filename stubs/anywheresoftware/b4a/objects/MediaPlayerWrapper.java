package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/** Android's MediaPlayer (runtime replacement); Initialize2 replaces the player it held. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    /**
     * The event name is ignored here, so no Complete event is raised at playback end, unlike B4A's
     * player.
     */
    public void Initialize2(BA ba, String eventName) {
        if (IsInitialized())
            getObject().release();
        setObject(new MediaPlayer());
    }

    /** Loads a file, lower case from the assets, and prepares it. */
    public void Load(String dir, String fileName) throws Exception {
        MediaPlayer mp = getObject();
        mp.reset();
        if (dir.equals(File.getDirAssets())) {
            AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName.toLowerCase(BA.cul));
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
        } else {
            mp.setDataSource(File.Combine(dir, fileName));
        }
        mp.prepare();
    }

    public void SetVolume(float left, float right) {
        getObject().setVolume(left, right);
    }

    public void setLooping(boolean looping) {
        getObject().setLooping(looping);
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        if (IsPlaying())
            getObject().pause();
    }

    public boolean IsPlaying() {
        return IsInitialized() && getObject().isPlaying();
    }
}
