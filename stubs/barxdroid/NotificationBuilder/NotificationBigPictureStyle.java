// Stand-in for the barxdroid NotificationBuilder library: NotificationBigPictureStyle, a wrapper of Notification.BigPictureStyle.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationBigPictureStyle extends AbsObjectWrapper<Notification.BigPictureStyle> {
    public void Initialize(BA ba) { setObject(new Notification.BigPictureStyle()); }
    public void setBigContentTitle(String s) { getObject().setBigContentTitle(s); }
    public void setSummaryText(String s) { getObject().setSummaryText(s); }
    public void setBigPicture(Object bitmap) { getObject().bigPicture((Bitmap) bitmap); }
}
