// Stand-in for the B4A Audio library (anywheresoftware.b4a.audio): SoundPoolWrapper over android.media.SoundPool.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
    public void Initialize(int maxStreams) { setObject(new SoundPool.Builder().setMaxStreams(maxStreams).build()); }

    /** Loads a sound from DirAssets (name lower-cased) or a file; returns the load id. */
    public int Load(String dir, String name) throws IOException {
        // The asset descriptor is left to its finalizer: closing it under Robolectric on Java 17 needs
        // --add-opens java.base/java.io.
        if (File.getDirAssets().equals(dir)) {
            String n = name.toLowerCase(BA.cul);
            int id = getObject().load(BA.applicationContext.getAssets().openFd(n), 1);
            // 0 = not loaded: Robolectric's SoundPool loads no descriptors, only paths (it records them).
            return id != 0 ? id : getObject().load(n, 1);
        }
        return getObject().load(new java.io.File(dir, name).getPath(), 1);
    }

    /** Plays a loaded sound; the rate is clamped to 0.5-2.0. Returns the stream id. */
    public int Play(int loadId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        return getObject().play(loadId, leftVolume, rightVolume, priority, loop, Math.max(0.5f, Math.min(2f, rate)));
    }

    public void Stop(int streamId) { getObject().stop(streamId); }

    public void Release() { getObject().release(); }
}
