// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects): NotificationWrapper, a notification built with
// Notification.Builder on a channel per importance (API 26+).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private Notification.Builder builder;
    private int defaults;
    private boolean insistent;

    /** Default importance. */
    public void Initialize() { Initialize2(NotificationManager.IMPORTANCE_DEFAULT); }

    /** importance is a NotificationManager importance (2 = low). */
    @SuppressWarnings("deprecation")
    public void Initialize2(int importance) {
        Context ctx = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 26) {
            String id = "channel_" + importance;
            NotificationChannel ch = new NotificationChannel(id, "Notifications " + importance, importance);
            ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(ch);
            builder = new Notification.Builder(ctx, id);
        } else builder = new Notification.Builder(ctx);
        defaults = Notification.DEFAULT_ALL;
        insistent = false;
    }

    /** A drawable resource name. */
    public void setIcon(String name) {
        Context ctx = BA.applicationContext;
        builder.setSmallIcon(ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName()));
    }

    public void setSound(boolean b) { flag(Notification.DEFAULT_SOUND, b); }
    public void setVibrate(boolean b) { flag(Notification.DEFAULT_VIBRATE, b); }
    public void setLight(boolean b) { flag(Notification.DEFAULT_LIGHTS, b); }
    public void setAutoCancel(boolean b) { builder.setAutoCancel(b); }
    public void setInsistent(boolean b) { insistent = b; }

    private void flag(int f, boolean on) { defaults = on ? defaults | f : defaults & ~f; }

    /** Sets title and body. activity (a module Class or name) opens on tap; "" means no tap action. */
    public void SetInfoNew(BA ba, Object title, Object body, Object activity) {
        Context ctx = BA.applicationContext;
        builder.setContentTitle((CharSequence) title).setContentText((CharSequence) body);
        Intent i = null;
        if (activity instanceof Class) i = new Intent(ctx, (Class<?>) activity);
        else if (activity instanceof String && ((String) activity).length() > 0)
            i = new Intent().setClassName(ctx, ctx.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul));
        if (i != null)
            builder.setContentIntent(PendingIntent.getActivity(ctx, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        build();
    }

    @SuppressWarnings("deprecation")
    private void build() {
        builder.setDefaults(defaults);
        Notification n = builder.build();
        if (insistent) n.flags |= Notification.FLAG_INSISTENT;
        setObject(n);
    }

    public void Notify(int id) {
        build();
        ((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
    }
}
