// Stand-in for the Firebase Cloud Messaging host: a fixed token, the subscribed topics, and deliver(), which
// sends a data message as an explicit broadcast to the app's firebasemessaging receiver.
package hosts;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class MessagingHost {
    public static final String ACTION = "hosts.messaging.DATA_MESSAGE";
    public static final String TOKEN = "standin-fcm-token-0001";
    /** Test hook: the topics subscribed in this process. */
    public static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    /** Delivers a data message (e.g. title and body) to firebasemessaging$firebasemessaging_BR. */
    public static void deliver(Context context, Map<String, String> data) {
        Intent intent = new Intent(ACTION);
        intent.setClassName(context, context.getPackageName() + ".firebasemessaging$firebasemessaging_BR");
        for (Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        context.sendBroadcast(intent);
    }
}
