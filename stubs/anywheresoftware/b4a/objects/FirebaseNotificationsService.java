// Stand-in for the B4A Firebase Notifications library (anywheresoftware.b4a.objects): holds the message wrapper,
// which works with the messaging host stand-in (hosts.MessagingHost), and the remote message wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import hosts.MessagingHost;

public class FirebaseNotificationsService {

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        /** Posts eventName_tokenrefresh(token). */
        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName;
            // The tokenrefresh event is posted at once with the host's fixed token, rather than
            // when Firebase issues a token.
            ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_tokenrefresh", false,
                    new Object[] {MessagingHost.TOKEN});
        }

        public String getToken() {
            return ba == null ? "" : MessagingHost.TOKEN;
        }

        public void SubscribeToTopic(String topic) {
            // Only records the topic in the host's list; nothing is subscribed with Firebase.
            MessagingHost.topics.add(topic);
        }

        /** Raises eventName_messagearrived(RemoteMessageWrapper) for a host message; ignores other intents. */
        public void HandleIntent(Object intent) {
            if (!(intent instanceof Intent) || !MessagingHost.ACTION.equals(((Intent) intent).getAction())) return;
            Map<String, String> data = new LinkedHashMap<>();
            Bundle extras = ((Intent) intent).getExtras();
            if (extras != null)
                for (String key : extras.keySet())
                    if (extras.get(key) instanceof String) data.put(key, extras.getString(key));
            ba.raiseEvent(this, eventName + "_messagearrived", new RemoteMessageWrapper(data));
        }
    }

    public static class RemoteMessageWrapper {
        private final Map<String, String> data;

        public RemoteMessageWrapper() { this(new LinkedHashMap<>()); }

        /** Test hook: a message holding these data values. */
        public RemoteMessageWrapper(Map<String, String> data) { this.data = data; }

        public anywheresoftware.b4a.objects.collections.Map GetData() {
            anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
            m.Initialize();
            for (Map.Entry<String, String> e : data.entrySet()) m.Put(e.getKey(), e.getValue());
            return m;
        }
    }
}
