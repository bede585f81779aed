// Stand-in for the B4A HttpUtils2 service module httputils2service: a minimal service holding the static
// executor on which httpjob runs its requests.
package com.weldelia.happinesstrain;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service extends android.app.Service {
    public static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httpjob");
        t.setDaemon(true);
        return t;
    });

    public static String _process_globals() throws Exception {
        return "";
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
