/*
 * Runs a full-screen form for adding a contact, with name and phone fields, buttons to pick a
 * gallery image, take a photo, record a voice clip, and save. Each lifecycle callback forwards to
 * a shared process BA, which runs hooks and raises named events such as "activity_create",
 * "globals" and "save_click" that land in the static underscore handlers below. Creation waits
 * through WaitForLayout until the root layout has a width. afterFirstLayout then builds the
 * activity BA, runs the globals and activity_create, and raises resume. Picture and recording
 * names sit in static fields that outlive an instance, and the handlers reach the views through
 * mostCurrent.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.AudioRecordApp;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items through addMenuItem; the static
 * fields are shared by every instance in the process.
 */
public class contactinfo extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set, so static
	 * handlers and posted Runnables can find it null while the screen is paused.
	 */
	public static contactinfo mostCurrent;
	/**
	 * Reset to false in every onCreate and set by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused afterwards; later instances only
	 * finish the stale previous one.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so the next onCreate can finish that
     * leftover instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the process
     * BA unpaused.
     */
    public static boolean dontPause;
    /**
     * Looked up on the first key press and cached, so subExists runs once per instance;
     * onKeyUpSubExist works the same for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Path of the chosen picture. Empty means none was chosen, and save then substitutes a bundled
 * default.
 */
public static String _sfilenamepic = "";
public static anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
public static String _sdir = "";
/**
 * Recording file name. On phones it is set by record_click; on tablets it is copied from
 * _sfilenametabletrecord on every resume.
 */
public static String _sfilenamerecord = "";
/**
 * Within this class only _process_globals assigns it; activity_resume reads it on tablets.
 */
public static String _sfilenametabletrecord = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers start as null, are created empty by _globals and initialized by _activity_create,
 * so the two events must run in that order.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontactinfo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsave = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtakephoto = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgrecord = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.audio.AudioRecordApp _audiorecorder = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggallery = null;
public anywheresoftware.b4a.objects.IME _oime = null;
public b4a.example.dateutils _dateutils = null;
public com.weldelia.happinesstrain.main _main = null;
public com.weldelia.happinesstrain.cpublic _cpublic = null;
public com.weldelia.happinesstrain.guessshape _guessshape = null;
public com.weldelia.happinesstrain.shopping _shopping = null;
public com.weldelia.happinesstrain.purchase _purchase = null;
public com.weldelia.happinesstrain.msgboard _msgboard = null;
public com.weldelia.happinesstrain.submitscore _submitscore = null;
public com.weldelia.happinesstrain.topscores _topscores = null;
public com.weldelia.happinesstrain.sendmsg _sendmsg = null;
public com.weldelia.happinesstrain.connection _connection = null;
public com.weldelia.happinesstrain.starter _starter = null;
public com.weldelia.happinesstrain.recordvoice _recordvoice = null;
public com.weldelia.happinesstrain.firebasemessaging _firebasemessaging = null;
public com.weldelia.happinesstrain.about _about = null;
public com.weldelia.happinesstrain.babyphone _babyphone = null;
public com.weldelia.happinesstrain.bubbles _bubbles = null;
public com.weldelia.happinesstrain.buyaccessories _buyaccessories = null;
public com.weldelia.happinesstrain.capture _capture = null;
public com.weldelia.happinesstrain.clock _clock = null;
public com.weldelia.happinesstrain.clockgames _clockgames = null;
public com.weldelia.happinesstrain.connectionservice _connectionservice = null;
public com.weldelia.happinesstrain.difficulty _difficulty = null;
public com.weldelia.happinesstrain.digital_analog _digital_analog = null;
public com.weldelia.happinesstrain.digital_clock _digital_clock = null;
public com.weldelia.happinesstrain.faceordress _faceordress = null;
public com.weldelia.happinesstrain.fill_dress_girl _fill_dress_girl = null;
public com.weldelia.happinesstrain.fill_face_boy _fill_face_boy = null;
public com.weldelia.happinesstrain.fill_face_girl _fill_face_girl = null;
public com.weldelia.happinesstrain.fill_faceordress _fill_faceordress = null;
public com.weldelia.happinesstrain.findrabbit _findrabbit = null;
public com.weldelia.happinesstrain.funnypuzzle _funnypuzzle = null;
public com.weldelia.happinesstrain.girlorboy _girlorboy = null;
public com.weldelia.happinesstrain.handwriting _handwriting = null;
public com.weldelia.happinesstrain.matchgame _matchgame = null;
public com.weldelia.happinesstrain.memorygame _memorygame = null;
public com.weldelia.happinesstrain.notification _notification = null;
public com.weldelia.happinesstrain.notificationlauncher _notificationlauncher = null;
public com.weldelia.happinesstrain.paint _paint = null;
public com.weldelia.happinesstrain.phonebook _phonebook = null;
public com.weldelia.happinesstrain.playlocal _playlocal = null;
public com.weldelia.happinesstrain.playonedevice _playonedevice = null;
public com.weldelia.happinesstrain.playvscom _playvscom = null;
public com.weldelia.happinesstrain.prelocal _prelocal = null;
public com.weldelia.happinesstrain.preonedevice _preonedevice = null;
public com.weldelia.happinesstrain.prepuzzle _prepuzzle = null;
public com.weldelia.happinesstrain.profile _profile = null;
public com.weldelia.happinesstrain.pushserviceimagedownloader _pushserviceimagedownloader = null;
public com.weldelia.happinesstrain.selectcolor1 _selectcolor1 = null;
public com.weldelia.happinesstrain.sequencenumbersgame _sequencenumbersgame = null;
public com.weldelia.happinesstrain.shapepuzzle _shapepuzzle = null;
public com.weldelia.happinesstrain.signaturecapture _signaturecapture = null;
public com.weldelia.happinesstrain.snakegame _snakegame = null;
public com.weldelia.happinesstrain.statemanager _statemanager = null;
public com.weldelia.happinesstrain.tradclothboy _tradclothboy = null;
public com.weldelia.happinesstrain.tradclothgirl _tradclothgirl = null;
public com.weldelia.happinesstrain.tradorcasual _tradorcasual = null;
public com.weldelia.happinesstrain.train1 _train1 = null;
public com.weldelia.happinesstrain.train2 _train2 = null;
public com.weldelia.happinesstrain.twoplayerstype _twoplayerstype = null;
public com.weldelia.happinesstrain.whattime _whattime = null;
public com.weldelia.happinesstrain.httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so that the layout poller and the handlers raised later resolve to this
        // instance.
        mostCurrent = this;
        // Only the first activity of the process creates the BA and loads hooks; otherwise a
        // still-alive previous instance is finished so one contactinfo remains.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.weldelia.happinesstrain",
                    "com.weldelia.happinesstrain.contactinfo");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (contactinfo).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout has built the views and raised resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView below, as the platform requires.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the old activity BA until afterFirstLayout stores a weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // The same runnable goes to the starter helper; it is posted here only when
        // startFromActivity returns true, and then re-posts itself every 5 ms until the layout is
        // measured.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // If another instance became current while waiting for layout, nothing is built for this
        // one.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain",
                    "com.weldelia.happinesstrain.contactinfo");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets view id numbering so ids for this instance's views start from zero again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the runtime gets SHELL (first time only) and CREATE events and the
            // activity wrapper is rebuilt for the shell before the normal sequence.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.contactinfo", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals, then globals, which creates the view wrappers, then
            // activity_create, which initializes them. Reversing the last two would dereference
            // null wrappers.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (contactinfo) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared right after the event so only the process's first create sees true.
            isFirst = false;
            // Checked again because activity_create may have started another activity and changed
            // mostCurrent.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (contactinfo) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Called through reflection on API 11 and above so the options menu is
                        // rebuilt with items registered during create. Failures are only printed.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created lazily. Items keep insertion order and become menu entries in
        // onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true owns the menu. Otherwise each stored item becomes an entry whose
        // click raises "<eventname>_click" in lower case. With no hook and no items the result
        // stays false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            result = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Only items flagged addToBar are placed in the action bar, again via
                        // reflection.
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button is turned into the activity_actionbarhomeclick event; every other item
        // goes to the platform default.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always true, so the menu is shown whatever the hook did.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a handler exists, avoiding an event for every focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Lets other code pass this class to StartActivity.
     */
    public static Class<?> getObject() {
        return contactinfo.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // A hook that handles the key ends processing. Otherwise, with an activity_keypress
        // handler, back on API 18+ is deferred to a posted message and reported handled at once.
        // Other keys go through runDirectly and reach super only when it returns false.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // back key on newer devices is handled after the current event
                if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Example: for key 82 the handler returns false, runDirectly returns false because
                // only key 4 finishes, and super.onKeyDown gets the key.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null event result, meaning the handler returned nothing, counts as handled
                // just like true.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the launching one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance with a built wrapper runs the pause path, so a stale instance
        // pausing after a newer one took over is ignored.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (contactinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (contactinfo) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                // UserClosed is whether the activity is finishing.
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A non-finishing instance is remembered weakly so the next onCreate can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On a later resume, activity_resume is raised from a posted message. On first start
        // activityBA is still null and afterFirstLayout raises it instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The process BA gets the result first; the hook afterwards gets only the request and
        // result codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raising "globals" runs _globals, which recreates this instance's view wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission. A grant value of 0 is the platform's
        // granted constant, so it becomes true.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

	public static void initializeProcessGlobals() {
		try {
			// Process globals are set up by the main module, found by reflection. Any failure is
			// rethrown unchecked and aborts activity creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The event prefixes given to Initialize ("save", "openGallery", "TakePhoto", "Record") are how
// clicks reach save_click, opengallery_click, takephoto_click and record_click below.
mostCurrent._oime.Initialize("");
// Each time the screen opens, the static picture and recording names from the previous contact are
// cleared.
_sfilenamepic = "";
_sfilenamerecord = "";
// Layout values must be read before the bitmaps below, which are sampled to the screen size.
mostCurrent._lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._audiorecorder.Initialize("audioRecorder");
mostCurrent._pnlcontactinfo.Initialize(mostCurrent.activityBA, "");
mostCurrent._pnlcontactinfo.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "babyphone/bg_info.webp",
        mostCurrent._lv.Width, mostCurrent._lv.Height).getObject());
mostCurrent._txtname.Initialize(mostCurrent.activityBA, "");
// gray
mostCurrent._txtname.setColor(-7829368);
mostCurrent._txtname.setSingleLine(true);
mostCurrent._txtname.setInputType(1);
// The name is limited to 19 characters and the phone number to 11 by length filters on the views.
mostCurrent._oime.SetLengthFilter(mostCurrent._txtname.getObject(), 19);
mostCurrent._txttel.Initialize(mostCurrent.activityBA, "");
mostCurrent._txttel.setColor(-7829368);
mostCurrent._oime.SetLengthFilter(mostCurrent._txttel.getObject(), 11);
mostCurrent._btsave.Initialize(mostCurrent.activityBA, "save");
mostCurrent._btsave.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "babyphone/bt_save.webp",
        mostCurrent._lv.Width, mostCurrent._lv.Height).getObject());
mostCurrent._imggallery.Initialize(mostCurrent.activityBA, "openGallery");
// fill | center
mostCurrent._imggallery.setGravity(Bit.Or(119, 17));
mostCurrent._imggallery.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "babyphone/bt_gallery.webp",
        mostCurrent._lv.Width, mostCurrent._lv.Height).getObject());
mostCurrent._imgtakephoto.Initialize(mostCurrent.activityBA, "TakePhoto");
mostCurrent._imgtakephoto.setGravity(Bit.Or(119, 17));
// The photo and record icons are sampled at a quarter of the screen size, smaller than the
// background and button images.
mostCurrent._imgtakephoto.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "babyphone/bt_photo.webp",
        (int) (mostCurrent._lv.Width / 4.0), (int) (mostCurrent._lv.Height / 4.0)).getObject());
mostCurrent._imgrecord.Initialize(mostCurrent.activityBA, "Record");
mostCurrent._imgrecord.setGravity(Bit.Or(119, 17));
mostCurrent._imgrecord.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "babyphone/bt_record.webp",
        (int) (mostCurrent._lv.Width / 4.0), (int) (mostCurrent._lv.Height / 4.0)).getObject());
// transparent background, black text
mostCurrent._txtname.setColor(0);
mostCurrent._txtname.setTypeface(main._tyekan.getObject());
mostCurrent._txtname.setTextColor(-16777216);
// Text size scales with screen height. Example: 13% of a 2000 px height is 260, times 320 is
// 83200, and at density 2 DipToCurrent(1000) is 2000, giving 41.6.
mostCurrent._txtname.setTextSize((float) ((double) (Common.PerYToCurrent(13.0F, mostCurrent.activityBA) * 320)
        / Common.DipToCurrent(1000)));
// center horizontal | center vertical
mostCurrent._txtname.setGravity(Bit.Or(1, 16));
mostCurrent._txttel.setColor(0);
// In English the phone field keeps its default typeface, while the name field always uses the
// shared custom one.
if (!main._boolisenglish) {
mostCurrent._txttel.setTypeface(main._tyekan.getObject());
 }
mostCurrent._txttel.setTextColor(-16777216);
mostCurrent._txttel.setTextSize((float) ((double) (Common.PerYToCurrent(13.0F, mostCurrent.activityBA) * 320)
        / Common.DipToCurrent(1000)));
mostCurrent._txttel.setGravity(Bit.Or(1, 16));
// The phone field's input type is set after its typeface and gravity; the name field had its type
// set earlier as 1.
mostCurrent._txttel.setInputType(12290);
// Positions are percentages of the screen. Name and phone sit at 14% across, at 20% and 36% down,
// 72% wide and 8.5% high.
mostCurrent._pnlcontactinfo.AddView(mostCurrent._txtname.getObject(),
        Common.PerXToCurrent(14.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(20.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(72.0F, mostCurrent.activityBA), Common.PerYToCurrent(8.5F, mostCurrent.activityBA));
mostCurrent._pnlcontactinfo.AddView(mostCurrent._txttel.getObject(),
        Common.PerXToCurrent(14.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(36.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(72.0F, mostCurrent.activityBA), Common.PerYToCurrent(8.5F, mostCurrent.activityBA));
// The four image buttons form a 2 by 2 grid of cells 28% wide and 15% high, with columns at 20%
// and 52% across and rows at 59.5% and 76.5% down. On 1080 px width a cell is 302 px wide.
mostCurrent._pnlcontactinfo.AddView(mostCurrent._imggallery.getObject(),
        Common.PerXToCurrent(52.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(59.5F, mostCurrent.activityBA),
        Common.PerXToCurrent(28.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
mostCurrent._pnlcontactinfo.AddView(mostCurrent._imgtakephoto.getObject(),
        Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(59.5F, mostCurrent.activityBA),
        Common.PerXToCurrent(28.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
mostCurrent._pnlcontactinfo.AddView(mostCurrent._imgrecord.getObject(),
        Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(76.5F, mostCurrent.activityBA),
        Common.PerXToCurrent(28.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
mostCurrent._pnlcontactinfo.AddView(mostCurrent._btsave.getObject(),
        Common.PerXToCurrent(52.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(76.5F, mostCurrent.activityBA),
        Common.PerXToCurrent(28.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
// The panel covers the whole activity, so its background fills the screen.
mostCurrent._activity.AddView(mostCurrent._pnlcontactinfo.getObject(), 0, 0,
        Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// menu (82) and back (4) keys are left to the default handling
switch (BA.switchObjectToInt(_keycode, 82, 4)) {
case 0: {
 break; }
case 1: {
 break; }
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// On tablets the recording is made by the recordvoice activity, so its file name is taken from
// _sfilenametabletrecord when this screen returns.
if (cpublic._istablet(mostCurrent.activityBA)) { 
_sfilenamerecord = _sfilenametabletrecord;
 }
return "";
}
public static String  _chooser_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) { 
// The chooser reports a content string, which is resolved to a file path before being stored. A
// failed resolve stores an empty string, which save later treats as no picture.
_sfilenamepic = _getpathfromcontentresult(_filename);
Common.ToastMessageShow(BA.ObjectToCharSequence("Image selected successfully"), true);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("unsuccesfull,please try again "), true);
 }
return "";
}
public static String  _getfilename(String _path) throws Exception{
// Example: "/a/b/c.jpg" has its last slash at index 4 and returns "c.jpg"; a path without a slash
// returns the whole string, since -1 + 1 is 0.
return _path.substring(_path.lastIndexOf("/") + 1, _path.length());
}
public static String  _getpathfromcontentresult(String _contentresult) throws Exception{
try {
// Strings already starting with "/" are treated as file paths and returned unchanged. The literal
// text "null" becomes empty. Content URIs are looked up for their _data column.
if (!_contentresult.startsWith("/")) { 
if (_contentresult == null) { 
_contentresult = "";
 }else if(_contentresult.equalsIgnoreCase("null")) { 
_contentresult = "";
 }else {
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
String[] _proj = {"_data"};
ContentResolverWrapper _contentresolver = new ContentResolverWrapper();
_contentresolver.Initialize("");
if (_contentresult.startsWith("content://com.android.providers.media.documents")) { 
// document ids look like "image%3A<id>"
String _imageid = _contentresult.substring(_contentresult.indexOf("%3A") + 3);
_uri.Parse("content://media/external/images/media");
_cursor = _contentresolver.Query(_uri, _proj, "_id = ?", new String[]{_imageid}, "");
 }else {
_uri.Parse(_contentresult);
_cursor = _contentresolver.Query(_uri, _proj, "", (String[]) Common.Null, "");
 }
try {
// Reads _data from the first row. An empty cursor throws, and the outer catch returns an empty
// string.
_cursor.setPosition(0);
_contentresult = _cursor.GetString("_data");
 } finally {
// The cursor is closed even when reading the row fails.
_cursor.Close();
 }
 }
 }
return _contentresult;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Every failure records the exception on the process BA and returns an empty string instead of
// throwing.
return "";
}
}
public static String  _globals() throws Exception{
// Fresh, uninitialized wrappers are made for each activity instance; _activity_create initializes
// them right after this runs.
mostCurrent._pnlcontactinfo = new PanelWrapper();
mostCurrent._txtname = new EditTextWrapper();
mostCurrent._txttel = new EditTextWrapper();
mostCurrent._btsave = new ButtonWrapper();
mostCurrent._imgtakephoto = new ImageViewWrapper();
mostCurrent._imgrecord = new ImageViewWrapper();
mostCurrent._lv = new LayoutValues();
mostCurrent._audiorecorder = new AudioRecordApp();
mostCurrent._imggallery = new ImageViewWrapper();
mostCurrent._oime = new IME();
return "";
}
public static String  _opengallery_click() throws Exception{
try {
// Initialized again on each click with the "chooser" prefix, so its result is raised as
// chooser_result; only image MIME types are offered.
_chooser.Initialize("chooser");
_chooser.Show(processBA, "image/*", "Choose image");
 } 
       catch (Exception e) {
			// A failure to open the chooser is recorded silently, with no toast.
			processBA.setLastException(e);
}
return "";
}
/**
 * Process-wide state. It lives across activity instances; activity_create clears the chosen picture
 * and recording names for each new contact.
 */
public static String  _process_globals() throws Exception{
_sfilenamepic = "";
// The chooser is static, so it outlives the activity instance that opened it.
_chooser = new Phone.ContentChooser();
_sdir = "";
_sfilenamerecord = "";
_sfilenametabletrecord = "";
return "";
}
public static String  _record_click() throws Exception{
// Tablets hand recording to the recordvoice activity. Phones record directly into the internal
// directory under the current time in milliseconds followed by ".3gpp".
if (cpublic._istablet(mostCurrent.activityBA)) { 
Common.StartActivity(processBA, recordvoice.getObject());
 }else {
try {
_sfilenamerecord = BA.NumberToString(DateTime.getNow()) + ".3gpp";
mostCurrent._audiorecorder.Record(processBA, File.getDirInternal(), _sfilenamerecord);
 } 
       catch (Exception e) {
			// If recording cannot start, the exception is recorded, no message is shown, and the
			// name assigned above stays set.
			processBA.setLastException(e);
}
 }
return "";
}
public static String  _save_click() throws Exception{
try {
// Missing picture and recording fall back to bundled defaults, written into the statics that the
// next activity_create clears.
if (_sfilenamepic.equals("")) { 
_sfilenamepic = "babyphone/default.webp";
 }
if (_sfilenamerecord.equals("")) { 
_sfilenamerecord = "sound/dial_tone.wav";
 }
// Both fields must be non-empty; spaces alone count as filled. Only then is the contact added and
// the screen finished.
if (!mostCurrent._txtname.getText().equals("") && !mostCurrent._txttel.getText().equals("")) { 
cpublic._addcontact(mostCurrent.activityBA, _sfilenamepic, mostCurrent._txtname.getText(),
        mostCurrent._txttel.getText(), _sfilenamerecord);
mostCurrent._activity.Finish();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Please Fill 'Name' and 'Number' Fields"), true);
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Any exception from adding the contact or finishing is recorded, and the user sees a generic
// error toast.
Common.ToastMessageShow(BA.ObjectToCharSequence("Error saving information"), true);
}
return "";
}
public static String  _takephoto_click() throws Exception{
// Opens the capture activity. No result is read back in this class, so _sfilenamepic is set only
// by chooser_result.
Common.StartActivity(processBA, capture.getObject());
return "";
}

    /**
     * Holds the activity weakly so a queued message does not keep a destroyed instance alive. It
     * raises resume only if that instance is still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            contactinfo current = contactinfo.mostCurrent;
            if (current != null && current == activity.get()) {
                contactinfo.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (contactinfo) Resume **");
                if (current == contactinfo.mostCurrent) {
                    contactinfo.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * runDirectly raises activity_keypress. A false result means default handling: back finishes
     * the activity and counts as handled, and other keys return false. A true or null result
     * counts as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) contactinfo.processBA.raiseEvent2(contactinfo.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == 4) {
                    contactinfo.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Each menu entry raises its click event with the item title as the sender and always reports
     * the click as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            contactinfo.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
     * to the measured pixel size, sets the flag and builds the screen once. It stops if there is
     * no current instance or the flag is already set.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!contactinfo.afterFirstLayout && contactinfo.mostCurrent != null) {
                if (contactinfo.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    contactinfo.mostCurrent.layout.getLayoutParams().height = contactinfo.mostCurrent.layout.getHeight();
                    contactinfo.mostCurrent.layout.getLayoutParams().width = contactinfo.mostCurrent.layout.getWidth();
                    contactinfo.afterFirstLayout = true;
                    contactinfo.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
