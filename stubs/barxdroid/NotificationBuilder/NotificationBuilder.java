// Stand-in for the barxdroid NotificationBuilder library: NotificationBuilder, a wrapper of Notification.Builder with
// actions that start a service and a tap action that opens a module's activity.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class NotificationBuilder {
    private static final String CHANNEL = "notification_builder";
    /** Each action gets its own request code, so each PendingIntent keeps its own tag. */
    private static int nextRequestCode = 1;
    private Notification.Builder builder;
    private int defaults;

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static int drawable(String name) {
        Context ctx = BA.applicationContext;
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    public void Initialize(BA ba) {
        Context ctx = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 26) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(ctx, CHANNEL);
        } else builder = new Notification.Builder(ctx);
        defaults = 0;
    }

    public void setTicker(String s) { builder.setTicker(s); }
    public void setContentInfo(String s) { builder.setSubText(s); }
    public void setContentText(String s) { builder.setContentText(s); }
    public void setContentTitle(String s) { builder.setContentTitle(s); }
    public void setPriority(int p) { builder.setPriority(p); }
    public void setAutoCancel(boolean b) { builder.setAutoCancel(b); }
    public void setLargeIcon(Object bitmap) { builder.setLargeIcon((Bitmap) bitmap); }
    public void setSmallIcon(String name) { builder.setSmallIcon(drawable(name)); }
    public void SetStyle(Object style) { builder.setStyle((Notification.Style) style); }
    public void setCustomVibrate(long[] pattern) { builder.setVibrate(pattern); }
    public void setCustomLight(int argb, int onMs, int offMs) { builder.setLights(argb, onMs, offMs); }
    public void setDefaultVibrate(boolean b) { flag(Notification.DEFAULT_VIBRATE, b); }
    public void setDefaultLight(boolean b) { flag(Notification.DEFAULT_LIGHTS, b); }

    private void flag(int f, boolean on) { defaults = on ? defaults | f : defaults & ~f; }

    /** Tapping opens the activity of the named module. */
    public void setActivity(BA ba, String module) {
        Context ctx = BA.applicationContext;
        Intent i = new Intent().setClassName(ctx, ctx.getPackageName() + "." + module.toLowerCase(BA.cul));
        builder.setContentIntent(PendingIntent.getActivity(ctx, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /** Adds an action that starts serviceClass (a foreground start on API 26+) with extra Notification_Action_Tag = tag.
     *  An icon of "" means no icon. */
    public void AddAction2(BA ba, String icon, String title, String tag, Class<?> serviceClass) {
        Context ctx = BA.applicationContext;
        Intent i = new Intent(ctx, serviceClass).putExtra("Notification_Action_Tag", tag);
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        int code = nextRequestCode++;
        PendingIntent pi = Build.VERSION.SDK_INT >= 26 ? PendingIntent.getForegroundService(ctx, code, i, flags)
                : PendingIntent.getService(ctx, code, i, flags);
        Icon ic = icon.length() == 0 ? null : Icon.createWithResource(ctx, drawable(icon));
        builder.addAction(new Notification.Action.Builder(ic, title, pi).build());
    }

    public void Notify(BA ba, int id) {
        builder.setDefaults(defaults);
        manager().notify(id, builder.build());
    }

    public void Cancel(BA ba, int id) { manager().cancel(id); }
}
