// Stand-in for the B4A Audio library (anywheresoftware.b4a.audio): AudioRecordApp, records through the system sound
// recorder (started for a result) and copies the recording to the given file.
package anywheresoftware.b4a.audio;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AudioRecordApp {
    private String eventName;

    public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }

    /** Starts the recorder; when it returns, copies the recording to dir/name and raises <event>_recordcomplete(success).
     *  ActivityNotFoundException propagates. */
    public void Record(final BA ba, final String dir, final String name) {
        final String event = eventName + "_recordcomplete";
        ba.startActivityForResult(new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                boolean ok = false;
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    try (InputStream in = BA.applicationContext.getContentResolver().openInputStream(data.getData());
                         OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        ok = true;
                    } catch (Exception e) {
                        ba.setLastException(e);
                    }
                }
                ba.raiseEventFromDifferentThread(null, null, 0, event, false, new Object[]{ok});
            }
        }, new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
    }
}
