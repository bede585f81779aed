/*
 * Runs a dress-up screen: five category frames with icons down the left, an empty figure in the
 * centre with five slots over it, and a row of five samples along the top. The `_isface` flag of
 * `_faceordress` picks between the "face" and "body" asset sets and slot layouts. Startup runs
 * onCreate, then WaitForLayout, then afterFirstLayout, then the globals event (which allocates
 * every view and bitmap wrapper), then activity_create, then fillpage. A click on a category
 * reloads the samples; a click on a sample puts it into that category's slot and marks the slot in
 * `_filledface`, which `_checkwin` counts to play a sound once all five are filled. The share
 * button runs a resumable sub that renders the screen into a PNG and sends it.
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
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class fill_faceordress extends Activity implements B4AActivity{
	/**
	 * Instance that the static subs act on. It is set in onCreate and onResume, and onPause clears
	 * it unless dontPause is set, so static code running between a pause and the next resume finds
	 * null here.
	 */
	public static fill_faceordress mostCurrent;
	/**
	 * Set false by each onCreate and true by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs only once for an instance even if the poll is posted twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create; it stays true only until the first activity_create
	 * of the process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by later instances. Event dispatch,
	 * hooks and the paused flag all go through it.
	 */
	public static BA processBA;
    /**
     * Built for each instance in afterFirstLayout and null before that, which onResume uses to
     * tell whether afterFirstLayout has already run.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA running and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached result of the sub lookup. Null means it has not been looked up yet, so subExists runs
     * at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public LayoutValues _lv = null;
/**
 * Index 0 to 4 of the category chosen last. ChooseCat sets it from the clicked view's tag, and
 * SelectItem uses it as the slot index into `_filledface` and `_imgbodyparts`.
 */
public static int _intcat = 0;
public static boolean _bfirsttime = false;
public PanelWrapper _pnltotall = null;
/**
 * Number of filled slots, recomputed from `_filledface` on each `_checkwin` call that runs before
 * the win sound has played.
 */
public static int _countwin = 0;
/**
 * Sampled to a quarter of the screen and set as the background image of each of the five category
 * frames.
 */
public CanvasWrapper.BitmapWrapper _bmyello = null;
public CanvasWrapper.BitmapWrapper _bmgreen = null;
/**
 * The five category frames, with tags 0 to 4. Their click event is ChooseCat, the same as the
 * icons drawn over them.
 */
public ImageViewWrapper[] _imgbt = null;
/**
 * The five category icons, laid out inside the frames by fillpage and tagged with the same
 * indexes.
 */
public ImageViewWrapper[] _imgbtcat = null;
public CanvasWrapper.BitmapWrapper[] _bmcattype = null;
public CanvasWrapper.BitmapWrapper _bmemptypattern = null;
public ImageViewWrapper _imgemptypattern = null;
public CanvasWrapper.BitmapWrapper[] _bmbodyparts = null;
/**
 * The five slots over the figure, indexed by category. They have no click event, and a slot shows
 * nothing until SelectItem gives it a sample bitmap.
 */
public ImageViewWrapper[] _imgbodyparts = null;
/**
 * Bitmaps for the five samples of the current category. ChooseCat reloads them, and SelectItem
 * reads one by the clicked sample's tag, so a slot shares its bitmap object with the sample row.
 */
public CanvasWrapper.BitmapWrapper[] _bmsample = null;
/**
 * Sample views, tagged 0 to 4. They are added with zero size and only get a visible size when
 * ChooseCat lays them out.
 */
public ImageViewWrapper[] _imgsample = null;
/**
 * Sound ids returned by SoundPool Load in activity_create and passed back to Play.
 */
public static int _intsoundwin = 0;
public static int _intsoundbutons = 0;
public SoundPoolWrapper _sp = null;
public ButtonWrapper _btshare = null;
/**
 * One flag per category, set to 1 when a sample is placed in that slot. Choosing again in the same
 * category rewrites 1, so the count never goes above five.
 */
public static int[] _filledface = null;
/**
 * Blocks the win sound from playing twice. It is set only when the sound actually plays, so while
 * muted the count is redone on every selection.
 */
public static boolean _blplayedonce = false;
/**
 * References to other modules. Of these, the code here reads members of `_cpublic`, `_main`,
 * `_faceordress` and `_starter`.
 */
public cpublic _cpublic = null;
public dateutils _dateutils = null;
public faceordress _faceordress = null;
public main _main = null;
public matchgame _matchgame = null;
public shopping _shopping = null;
public train2 _train2 = null;
public msgboard _msgboard = null;
public about _about = null;
public babyphone _babyphone = null;
public capture _capture = null;
public clock _clock = null;
public clockgames _clockgames = null;
public connection _connection = null;
public connectionservice _connectionservice = null;
public difficulty _difficulty = null;
public digital_analog _digital_analog = null;
public digital_clock _digital_clock = null;
public fill_dress_girl _fill_dress_girl = null;
public fill_face_boy _fill_face_boy = null;
public fill_face_girl _fill_face_girl = null;
public findrabbit _findrabbit = null;
public girlorboy _girlorboy = null;
public guessshape _guessshape = null;
public memorygame _memorygame = null;
public phonebook _phonebook = null;
public playlocal _playlocal = null;
public playonedevice _playonedevice = null;
public playvscom _playvscom = null;
public prelocal _prelocal = null;
public preonedevice _preonedevice = null;
public prepuzzle _prepuzzle = null;
public profile _profile = null;
public selectcolor1 _selectcolor1 = null;
public sequencenumbersgame _sequencenumbersgame = null;
public shapepuzzle _shapepuzzle = null;
public snakegame _snakegame = null;
public statemanager _statemanager = null;
public starter _starter = null;
public tradclothboy _tradclothboy = null;
public tradclothgirl _tradclothgirl = null;
public tradorcasual _tradorcasual = null;
public train1 _train1 = null;
public twoplayerstype _twoplayerstype = null;
public whattime _whattime = null;
public notificationlauncher _notificationlauncher = null;
public purchase _purchase = null;
public sendmsg _sendmsg = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
public pushserviceimagedownloader _pushserviceimagedownloader = null;
public recordvoice _recordvoice = null;
public signaturecapture _signaturecapture = null;
public handwriting _handwriting = null;
public contactinfo _contactinfo = null;
public buyaccessories _buyaccessories = null;
public paint _paint = null;
public funnypuzzle _funnypuzzle = null;
public notification _notification = null;
public bubbles _bubbles = null;
public submitscore _submitscore = null;
public topscores _topscores = null;

	/**
	 * Sets up the window and the root layout, then waits for the first real layout pass before any
	 * view code runs, because percentage sizes need the screen's width and height.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that WaitForLayout and any static sub that runs early see this instance.
		mostCurrent = this;
		// Only the first instance of the process builds processBA, loads the subs and sets the
		// scale; a later instance instead finishes a paused previous instance it still holds.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.fill_faceordress");
			processBA.loadHtSubs(this.getClass());
			// Display density, which BALayout uses to turn layout values into pixels for this
			// device.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// The identity check stops a recreated instance from finishing itself.
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (fill_faceordress).");
				previous.finish();
			}
		}
		// Marks the activity as paused until afterFirstLayout or ResumeMessage clears the flag and
		// raises the resume event.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// The window feature must be requested before setContentView. Together with the next flag,
		// it applies the no-title and full-screen settings held in the constants.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the previous instance's BA reference so nothing reaches a stale activity before
		// afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// waitForLayout is also handed to the starter helper; only when the helper returns true is
		// the 5 ms poll started here.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
			BA.handler.postDelayed(waitForLayout, 5);
	}

	private void afterFirstLayout() {
		// Another instance may have become mostCurrent while the layout poll was waiting; then
		// this one stops.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.fill_faceordress");
		// Published as a weak reference so the shared process state does not keep a finished
		// activity alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Restarts view id numbering for the views this instance creates.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// When the runtime reports shell mode, SHELL is raised for the first instance only, CREATE
		// is raised with this instance's objects, and the activity wrapper is rebuilt for shell
		// use.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.fill_faceordress", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Order matters: process globals first, then globals, which allocates every wrapper that
		// activity_create then initializes. Raising create earlier would hit null arrays.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (fill_faceordress) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later instances, for example after rotation, get
		// FirstTime false.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the resume event is left to the
		// instance that is now current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (fill_faceordress) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu exists only from API 11, so it is called by reflection; this
		// rebuilds the menu with items added during create.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first add, so a screen that never adds items keeps null here,
		// and onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action-bar home button is enabled only when a home-click sub exists. Reflection
			// is used because ActionBar is missing on old API levels, and any failure is only
			// printed.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true replaces the menu building below.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem menuItem = menu.add(bmi.title);
			if (bmi.drawable != null)
				menuItem.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// The value 1 is Android's show-as-action-if-room setting, applied only to
						// items flagged addToBar.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its lower-cased event name plus "_click" through the listener class
			// below.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action-bar home button arrives as android.R.id.home and is turned into its own
		// event.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The hook runs for its side effects; true is returned whatever it does, so the menu is
		// always shown.
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
		// The event is raised only when a sub exists to receive it.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	public static Class<?> getObject() {
		return fill_faceordress.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any sub sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// A null cache means not yet looked up, so the existence check runs once per instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and later is consumed at once, and the event is posted. If the sub
			// then returns false, HandleKeyDelayed finishes the activity itself.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// The back key event is raised later so that the system finishes handling it first.
				HandleKeyDelayed delayedKey = new HandleKeyDelayed();
				delayedKey.kc = keyCode;
				BA.handler.post(delayedKey);
				return true;
			}
			else {
				// Other keys reach the sub synchronously; false lets Android's default handling
				// run.
				boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
				if (handled)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result counts as consumed, so the key does not fall through to the default
			// handling.
			Boolean result = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (result == null || result == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// `_activity` is null when afterFirstLayout never ran, so there is nothing to pause.
		if (_activity == null)
			return;
		// An instance that is no longer current has already been replaced and raises no pause
		// event.
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (fill_faceordress) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (fill_faceordress) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// Only a real pause marks processBA paused and clears mostCurrent; ResumeMessage or
		// afterFirstLayout undoes both.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// Kept only when not finishing, so the next onCreate can finish this instance if it is
		// still alive.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		// The sound pool is released only after activity_create has initialized it.
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// activityBA is null on the first resume, when afterFirstLayout raises resume itself;
		// posting here only for later resumes avoids raising it twice.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// processBA receives the result before the hook runs, so waiting callers get the data
		// first.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is Android's PERMISSION_GRANTED, so each permission raises its
			// own event with a granted flag. The loop reads grantResults at the same index, so it
			// relies on both arrays having the same length.
			Object[] eventArgs = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the package's main class by reflection. Any
			// failure is rethrown unchecked and stops the create.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

// Renders the activity's view group into a clipped bitmap, saves it as PNG and shares it.
public static class ResumableSub_share_click extends BA.ResumableSub {
/**
 * The parent passed in may be null; the sub reads only static members through it, which Java
 * resolves by type.
 */
public ResumableSub_share_click(com.weldelia.happinesstrain.fill_faceordress parent) {
this.parent = parent;
}
com.weldelia.happinesstrain.fill_faceordress parent;
/**
 * Closed rectangle in screen percentages; only pixels inside it end up in the saved image.
 */
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _jpegpath = null;
anywheresoftware.b4a.agraham.reflection.Reflection _obj1 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _obj2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
long _now = 0L;
long _i = 0L;
String _dt = "";
Object[] _args = null;
String[] _types = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
/**
 * Name of the PNG inside the provider's shared folder; it is also used to build the shared URI.
 */
String _filetosend = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        // State order: 0 shows the dialog, 10 renders, 1 and 3 ensure the folder, 4 and 6 write
        // the PNG, 8 logs a write failure and hides the dialog, 9 hides the dialog, 11 shares, and
        // -1 ends. A return leaves the loop until Sleep resumes the sub. A break goes round again
        // with the new state.
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."),anywheresoftware.b4a.keywords.Common.False);
// Sleep 0 returns control to the message loop so the progress dialog can draw before the slow
// rendering in state 10.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,0);
this.state = 10;
return;

case 1:
//if
this.state = 4;
// The cache folder is checked under the external root each time; state 3 creates it only when it
// is missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache")==false) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache");
if (true) break;

case 4:
//C
this.state = 9;
// While catchState is 8, an exception thrown in state 6 goes to the logging state instead of
// ending the sub. State 9 runs only when the write succeeded; state 8 hides the dialog and ends.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 9;
this.catchState = 8;
// The file name is the twelve-digit stamp from state 10 plus ".png". Append is false, so a file
// with the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",anywheresoftware.b4a.keywords.Common.False);
try {
// PNG is lossless, so the quality argument of 100 has no effect on the output.
_bmp1.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
// Closed in finally so a failed write does not leave the stream open before the catch moves to
// state 8.
_out.Close();
}
if (true) break;

case 8:
//C
this.state = -1;
this.catchState = 0;
// Logs the message of the exception that the catch below stored with setLastException.
anywheresoftware.b4a.keywords.Common.LogImpl("046858289",anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 9:
//C
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Sleeps again after hiding the dialog, so sharing starts from state 11 on a later message.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,0);
this.state = 11;
return;
case 10:
//C
this.state = 1;
_jpegpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// Corners at 27.5% and 75% of the width and 16% and 93% of the height. On a 1080 by 1920 screen
// that is x 297 to 810 and y 307 to 1785, and the path returns to its start to close.
_jpegpath.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),parent.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),parent.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),parent.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),parent.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),parent.mostCurrent.activityBA));
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_now = 0L;
_i = 0L;
// Sets the date format that DateTime.Date uses, giving names such as twelve digits in
// year-to-second order. The setting stays in force for later date formatting in the process.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMddHHmmss");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_dt = "";
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
// Reflection reaches the activity BA through processBA and then its "vg" field, the view group
// that holds the screen's views.
_obj1.Target = _obj1.GetActivityBA(parent.processBA);
_obj1.Target = _obj1.GetField("vg");
// The bitmap is the full screen size, so view coordinates map one to one onto it.
_bmp1.InitializeMutable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
_c.Initialize2((android.graphics.Bitmap)(_bmp1.getObject()));
// The clip is applied before drawing, so everything outside the rectangle stays transparent in the
// PNG.
_c.ClipPath((android.graphics.Path)(_jpegpath.getObject()));
// RunMethod4 takes parallel argument and type arrays; one slot is enough for draw(Canvas).
_args = new Object[1];
{
final int d = _args.length;
for (int i = 0;i < d;i++) {
_args[i] = new Object();
}
}
;
_types = new String[1];
Arrays.fill(_types,"");
_obj2.Target = (Object)(_c);
// Pulls the Android Canvas out of the wrapper's "canvas" field, so draw receives the real canvas
// bound to `_bmp1`.
_obj2.Target = _obj2.GetField("canvas");
_args[(int) (0)] = _obj2.Target;
_types[(int) (0)] = "android.graphics.Canvas";
// Calls draw on the view group, painting every view on screen into `_bmp1` through the clip.
_obj1.RunMethod4("draw",_args,_types);
// Only created here; state 6 replaces it with the opened file stream.
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
if (true) break;

case 11:
//C
this.state = -1;
// Copied into the starter's provider folder because the share intent below points at a provider
// URI rather than the external cache path.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",parent.mostCurrent._starter._provider._sharedfolder,_dt+".png");
_filetosend = _dt+".png";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("image/*");
// The extra carries the URI that the provider builds for the file name copied above.
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._starter._provider._getfileuri(_filetosend)));
// The read grant lets the receiving app read the shared URI.
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
// Starts the share intent through processBA; the state is already -1, so the sub ends after this.
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(_in.getObject()));
if (true) break;
}
} 
       catch (Exception e) {
			// With no catch state set, the exception leaves the sub. Otherwise the loop goes to
			// the catch state and the exception is kept for LastException.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e); }
}
}
}
/**
 * Handles the "Share" button's click event by running the resumable sub from state 0; it returns
 * at its first Sleep.
 */
public static void  _share_click() throws Exception{
ResumableSub_share_click rsub = new ResumableSub_share_click(null);
rsub.resume(processBA, null);
}
/**
 * Builds the whole screen once globals has allocated the wrappers. Views added later draw above
 * earlier ones, so the frames, then the samples, then the share button, and finally the icons and
 * figure from fillpage stack in that order.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
// Screen size in pixels, used to size every bitmap load so it is not decoded at full resolution.
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_bfirsttime = _firsttime;
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/bg_drees.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
// Sampled to a quarter of the screen; for example, a 1080 by 1920 screen asks for at least 270 by
// 480.
mostCurrent._bmyello.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btyellow.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmgreen.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btgreen.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._imgemptypattern.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgemptypattern.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The event prefix "Share" routes clicks on this button to `_share_click`.
mostCurrent._btshare.Initialize(mostCurrent.activityBA,"Share");
mostCurrent._btshare.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btshare.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._btshare.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The pool plays at most five sounds at once.
mostCurrent._sp.Initialize((int) (5));
_intsoundwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/finishgame.mp3");
_intsoundbutons = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/click_buttons.mp3");
{
final int step31 = 1;
final int limit31 = (int) (4);
// The loop runs i from 0 to 4 inclusive, which covers all five slots of each array.
for (_i = (int) (0) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
mostCurrent._imgbt[(int) (_i)].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbt[(int) (_i)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Frames sit 17.8% of the height apart. On a 1920-pixel height, i = 4 gives 119 + 341 × 4 = 1483
// pixels from the top, each term rounded on its own.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbt[(int) (_i)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
mostCurrent._imgbt[(int) (_i)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmyello.getObject()));
// The tag is the category index that ChooseCat reads back.
mostCurrent._imgbt[(int) (_i)].setTag((Object)(_i));
mostCurrent._imgsample[(int) (_i)].Initialize(mostCurrent.activityBA,"SelectItem");
mostCurrent._imgsample[(int) (_i)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Samples start with zero size and stay unseen until ChooseCat lays them out.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgsample[(int) (_i)].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 }
};
// Width and height both come from PerXToCurrent, so the button is square at 8% of the screen
// width.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// fillpage must come after the frames are added so the icons draw inside and above them.
_fillpage();
// The banner is added only when `_cpublic` reports that the remove-ads key is not registered.
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_initializegoogleplayads();
 };
return "";
}
/**
 * Back returns False, which sends HandleKeyDelayed on to finish the activity; every other key also
 * returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * When `_cpublic` reports the screen off, the shared background music is paused; otherwise it is
 * restarted unless muted. Player errors are only stored, never thrown.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._cpublic._isscreenon(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
try {
if (mostCurrent._main._mediabackmusic.IsPlaying()) { 
mostCurrent._main._mediabackmusic.Pause();
 };
 } 
       catch (Exception e30) {
			processBA.setLastException(e30); };
 }else {
try {
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._mediabackmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._mediabackmusic.Play();};
 };
 } 
       catch (Exception e35) {
			processBA.setLastException(e35); };
 };
return "";
}
/**
 * Counts the slots marked 1 only while the win sound has not played. When all five are marked and
 * sound is on, it plays once and sets the flag. For example, after slots 0 to 3 the count is 4,
 * and filling slot 4 makes it 5.
 */
public static String  _checkwin() throws Exception{
int _i = 0;
if (_blplayedonce==anywheresoftware.b4a.keywords.Common.False) { 
_countwin = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (4);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_filledface[_i]==1) { 
_countwin = (int) (_countwin+1);};
 }
};
if (_countwin==5) { 
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
// Arguments are left and right volume 1, priority 1 and loop 0, so the sound plays once.
mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
_blplayedonce = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return "";
}
/**
 * Runs for both frames and icons because both use the ChooseCat event. The sender's tag becomes
 * the current category, and all five samples are reloaded from the matching asset set.
 */
public static String  _choosecat_click() throws Exception{
ImageViewWrapper _btshape = null;
int _i = 0;
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));};
_btshape = new ImageViewWrapper();
_btshape.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag was stored as an int, so it converts straight back to the index 0 to 4.
_intcat = (int)(BA.ObjectToNumber(_btshape.getTag()));
{
final int step4 = 1;
final int limit4 = (int) (4);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
try {
if (mostCurrent._faceordress._isface) { 
// Builds names from category and index, so category 2 with sample 3 loads
// "faceordress/p_2_3.webp", sampled to a third of the screen.
mostCurrent._bmsample[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/p_"+BA.ObjectToString(_btshape.getTag())+"_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._imgsample[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmsample[_i].getObject()));
// Sample index tag that SelectItem uses to choose the bitmap for the slot.
mostCurrent._imgsample[_i].setTag((Object)(_i));
switch (BA.switchObjectToInt(_btshape.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0: {
// Samples step 12% of the width apart. On 1080 pixels, case 0 with i = 4 puts the left edge at 243
// + 129 × 4 = 759.
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 break; }
case 1: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.9),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.8),mostCurrent.activityBA));
 break; }
case 2: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.9),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 break; }
case 3: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.6),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.8),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 break; }
case 4: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 break; }
}
;
 }else {
// Body mode uses the "b_" asset set with its own per-category offsets and sizes.
mostCurrent._bmsample[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/b_"+BA.ObjectToString(_btshape.getTag())+"_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._imgsample[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmsample[_i].getObject()));
mostCurrent._imgsample[_i].setTag((Object)(_i));
switch (BA.switchObjectToInt(_btshape.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 break; }
case 1: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.9),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA));
 break; }
case 2: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 break; }
case 3: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 break; }
case 4: {
mostCurrent._imgsample[_i].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.8),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.2),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 break; }
}
;
 };
 } 
       catch (Exception e130) {
			// A failed load stops only that index; the view keeps its previous bitmap, and the
			// loop goes on with the next sample.
			processBA.setLastException(e130); };
 }
};
return "";
}
/**
 * Scales through Bitmap.createScaledBitmap called by JavaObject with filtering off, so pixels are
 * picked by nearest neighbour; the result is a new wrapper around the returned bitmap.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _width,int _height) throws Exception{
JavaObject _bm = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
_bm = new JavaObject();
_bm.InitializeStatic("android.graphics.Bitmap");
_bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp2.setObject((android.graphics.Bitmap)(_bm.RunMethod("createScaledBitmap",new Object[]{(Object)(_bmp.getObject()),(Object)(_width),(Object)(_height),(Object)(anywheresoftware.b4a.keywords.Common.False)})));
return _bmp2;
}
public static String  _downloadfailed() throws Exception{
// Only hides a progress dialog that may be showing.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _fad1_failedtoreceivead(String _message) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Adds the five category icons and the five slots, then the figure and the slots over it in
 * mode-specific positions. Each icon sits 1% right of and 1.27% below its frame's corner, inside
 * it.
 */
public static String  _fillpage() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (4);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if (mostCurrent._faceordress._isface) { 
// Icons are sampled to a fifth of the screen and named by index, for example
// "faceordress/btface_3.webp".
mostCurrent._bmcattype[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btface_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5));
 }else {
mostCurrent._bmcattype[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btbody_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5));
 };
mostCurrent._imgbtcat[_i].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtcat[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmcattype[_i].getObject()));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._imgbtcat[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgbtcat[_i].setTag((Object)(_i));
// Slots are given no event name, so tapping a placed part does nothing.
mostCurrent._imgbodyparts[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgbodyparts[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
};
// Face mode adds slots in the order 0, 2, 1, 3, 4, so slot 4 draws above the others where they
// overlap.
if (mostCurrent._faceordress._isface) { 
mostCurrent._bmemptypattern.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/emptypat_face.webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height);
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgemptypattern.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43.5),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.5),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31.15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (4)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39),mostCurrent.activityBA));
 }else {
mostCurrent._bmemptypattern.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/emptypat_body.webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height);
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgemptypattern.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69.5),mostCurrent.activityBA));
// In body mode, slots 2 and 3 share nearly the same box, and slot 3 is added later, so it covers
// slot 2.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.2),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.2),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.5),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (4)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.8),mostCurrent.activityBA));
 };
// The figure's bitmap is set once both branches have loaded the mode's image.
mostCurrent._imgemptypattern.setBitmap((android.graphics.Bitmap)(mostCurrent._bmemptypattern.getObject()));
return "";
}
/**
 * Allocates fresh wrappers for every per-instance view and bitmap, each array holding five
 * uninitialized entries, and resets the static game state. A new instance therefore starts with no
 * slots filled and the win sound armed again.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bmyello = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmgreen = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._imgbt = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int d0 = mostCurrent._imgbt.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbt[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgbtcat = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int d0 = mostCurrent._imgbtcat.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbtcat[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._bmcattype = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = mostCurrent._bmcattype.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmcattype[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmemptypattern = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._imgemptypattern = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmbodyparts = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = mostCurrent._bmbodyparts.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmbodyparts[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgbodyparts = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int d0 = mostCurrent._imgbodyparts.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbodyparts[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._bmsample = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = mostCurrent._bmsample.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmsample[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgsample = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int d0 = mostCurrent._imgsample.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgsample[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_intcat = (int) (0);
_bfirsttime = anywheresoftware.b4a.keywords.Common.False;
_countwin = (int) (0);
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsoundwin = 0;
_intsoundbutons = 0;
mostCurrent._btshare = new anywheresoftware.b4a.objects.ButtonWrapper();
// A new array of zeros means no category counts as filled.
_filledface = new int[(int) (5)];
;
_blplayedonce = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Places a smart banner across the bottom. Its top is the screen height minus the height
 * `_cpublic` reports, so with 1920 and 150 the banner starts at 1770. A failure is logged, not
 * thrown.
 */
public static String  _initializegoogleplayads() throws Exception{
AdViewWrapper _adview1 = null;
try {
_adview1 = new AdViewWrapper();
_adview1.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,_adview1.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(_adview1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_adview1.LoadAd();
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("046268426",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Places the clicked sample into the slot of the current category. Samples have zero size until
 * ChooseCat lays them out, so a click here follows a category choice.
 */
public static String  _selectitem_click() throws Exception{
ImageViewWrapper _btitem = null;
_btitem = new ImageViewWrapper();
_btitem.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));};
// The slot is marked filled before the bitmap is set, so a failed set below still counts toward
// the win.
_filledface[_intcat] = (int) (1);
// Checks for a win right after marking, before the picture changes.
_checkwin();
try {
// The sample's tag picks the bitmap, and `_intcat` picks the slot, so the slot shows the same
// bitmap object as the sample.
mostCurrent._imgbodyparts[_intcat].setBitmap((android.graphics.Bitmap)(mostCurrent._bmsample[(int)(BA.ObjectToNumber(_btitem.getTag()))].getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5); };
return "";
}

	/**
	 * Posted from onResume on later resumes. It keeps only a weak reference, so a finished
	 * activity can be collected before the message runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			fill_faceordress current = mostCurrent;
			// Does nothing if the activity it was made for is no longer current.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (fill_faceordress) Resume **");
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}

	/**
	 * Raises the key-press event either directly or after being posted. Only an explicit false
	 * result lets a back key finish the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean result = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result is treated as handled, the same as true.
			if (result == null || result == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	/**
	 * Raises the item's event with its title as the sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
	 * measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// No current instance means the activity went away during the wait, so the poll stops.
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root layout to its first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
