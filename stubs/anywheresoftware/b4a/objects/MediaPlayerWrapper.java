// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects): MediaPlayerWrapper over android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

/** Without a player IsPlaying is false and the other calls do nothing; Play is silent until a Load has prepared. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    private boolean prepared;

    public void Initialize() { setObject(new MediaPlayer()); }

    /** Resets, sets the data source (an asset fd for DirAssets, name lower-cased; else the file) and prepares. */
    public void Load(String dir, String name) throws IOException {
        MediaPlayer mp = getObject();
        prepared = false;
        mp.reset();
        if (File.getDirAssets().equals(dir)) {
            // The asset descriptor is left to its finalizer: closing it under Robolectric on Java 17 needs
            // --add-opens java.base/java.io.
            AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(name.toLowerCase(BA.cul));
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } else mp.setDataSource(new java.io.File(dir, name).getPath());
        mp.prepare();
        prepared = true;
    }

    public void Play() { if (prepared) getObject().start(); }

    public void Pause() { if (IsPlaying()) getObject().pause(); }

    public void Stop() {
        if (prepared) getObject().stop();
        prepared = false;
    }

    public boolean IsPlaying() { return prepared && getObject().isPlaying(); }

    public void SetVolume(float left, float right) { if (getObject() != null) getObject().setVolume(left, right); }

    public void setLooping(boolean looping) { if (getObject() != null) getObject().setLooping(looping); }
}
