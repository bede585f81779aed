/*
 * Runs a dress-up screen. The player taps one of five category buttons and then a sample in a
 * horizontal strip, and the chosen picture is layered onto a figure built from six stacked image
 * views. The Android lifecycle methods at the top keep one live instance in mostCurrent and wait
 * for the first layout. They then raise named events through processBA, which reach the
 * underscore-prefixed static handlers below, starting with _globals and then _activity_create.
 * _fillpage builds every view once. _choosecat_click refills the strip for the tapped category,
 * and _selectitem_click swaps the matching picture layer; both read the shared static _intcat.
 * Share captures part of the screen to a PNG and sends it in a SEND intent, stepping through a
 * resumable state machine so a progress dialog can draw first.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the Activity subclass that the platform instantiates and the static event handlers.
 * The handlers reach per-instance views, bitmaps and the SoundPool through mostCurrent, so they
 * depend on it being set when they run.
 */
public class tradclothgirl extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * handler below dereferences it to reach this instance's fields.
	 */
	public static tradclothgirl mostCurrent;
	/**
	 * Cleared in onCreate and set by WaitForLayout once the layout has a nonzero width, so the
	 * poll stops and afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as FirstTime and then cleared for later recreations.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists for activity_keypress, so the lookup happens on the first
     * key press only. Null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _isface = false;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotall = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmyello = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmgreen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbtyellow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbtcat = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmcattype = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbodyparts = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmsample = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgsample = null;
/**
 * Category index, 0 to 4, of the last tapped category button. _selectitem_click uses it both in
 * the asset name and as the index of the picture layer to replace.
 */
public static int _intcat = 0;
public static boolean _bfirsttime = false;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Number of entries in _filledface that equal 1, recounted by _checkwin.
 */
public static int _countwin = 0;
public static int _intsoundwin = 0;
public static int _intsoundbutons = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btshare = null;
/**
 * Five flags, all zero after _globals. _checkwin treats the round as won once each of them equals
 * 1.
 */
public static int[] _filledface = null;
/**
 * Set after the win sound plays, so _checkwin neither recounts nor replays it.
 */
public static boolean _blplayedonce = false;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcadr = null;
/**
 * Per-category sample counts. Because the loop in _choosecat_click is inclusive, the strip for a
 * category with count c shows samples 0 to c, which is c+1 thumbnails.
 */
public anywheresoftware.b4a.objects.collections.List _lstsamplecount = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btbacknext = null;
/**
 * Asset file names for the five category icons, in category order.
 */
public anywheresoftware.b4a.objects.collections.List _lstbuttonnames = null;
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
public com.weldelia.happinesstrain.contactinfo _contactinfo = null;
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
public com.weldelia.happinesstrain.tradorcasual _tradorcasual = null;
public com.weldelia.happinesstrain.train1 _train1 = null;
public com.weldelia.happinesstrain.train2 _train2 = null;
public com.weldelia.happinesstrain.twoplayerstype _twoplayerstype = null;
public com.weldelia.happinesstrain.whattime _whattime = null;
public com.weldelia.happinesstrain.httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made current before anything else, so the WaitForLayout poll and later handlers address
		// this instance.
		mostCurrent = this;
		// The process-wide BA is built only on the first creation in the process. Its handler
		// lookup is given this class, and the device density is recorded for layout scaling.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.tradclothgirl");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (tradclothgirl).");
				previous.finish();
			}
		}
		// processBA is marked paused until afterFirstLayout unpauses it, because activityBA and
		// the views do not exist yet.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// no title bar, full screen
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// The title feature is dropped just above because Android requires requestFeature before
		// setContentView. This flag also hides the status bar, matching fullScreen.
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The weak reference to the old activity BA is dropped until afterFirstLayout installs the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout poll runs even if a previous instance had already
		// completed its layout.
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// startFromActivity receives waitForLayout. The poll is started here, 5 ms later, only
		// when that call returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
			BA.handler.postDelayed(waitForLayout, 5L);
	}
	/**
	 * Polls every 5 ms on the main handler until the content layout has a measured width. It then
	 * pins the layout params to the measured size and continues creation.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops a duplicate poll once creation has moved on, or when the instance paused
			// meanwhile and mostCurrent is null.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Pins the layout to its measured pixel height and width before any views are added to
			// it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the size is known. It builds the activity BA bound to the layout,
	 * runs the global initializers, raises activity_create and then activity_resume, and refreshes
	 * the options menu.
	 */
	private void afterFirstLayout() {
		// A newer instance may have become current while the poll waited; the stale one then does
		// nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.tradclothgirl");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Restarts view id numbering for the views this activity creates.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Shell mode raises extra SHELL and CREATE events before the normal path and reinitializes
		// the activity wrapper.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.tradclothgirl", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals run first, then this activity's globals event, so _globals has allocated
		// fresh wrappers and arrays before activity_create uses them.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (tradclothgirl) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so a later recreation in the same process reports FirstTime as
		// false.
		isFirst = false;
		// activity_create can start another activity or finish this one. If this instance is no
		// longer current, the resume step is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (tradclothgirl) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu exists only from API 11, so it is looked up by reflection.
		// Failures are printed and ignored.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Runs main's static initializeProcessGlobals by reflection. Any failure, including a missing
 * class or method, is rethrown as a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return tradclothgirl.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// An onkeydown hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is reported as consumed at once and handled on a later
			// main-loop pass. The delayed handler finishes the activity if the event does not
			// consume the key.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise activity_keypress at once. When runDirectly returns false, the
				// key falls through to the default handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);		
	}
	/**
	 * Raises activity_keypress for one key code. It is either posted with kc set or called
	 * directly through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. _activity_keypress below returns false for
			// every code. For KEYCODE_BACK it takes case 1, breaks and returns false, so execution
			// reaches finish() and the key is reported as consumed.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				// A Back press that the handler does not consume closes the screen.
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Uses the same hook-then-event pattern as onKeyDown for key-up, caching the activity_keyup
     * lookup in onKeyUpSubExist. Without that sub, the default handling runs.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the intent that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so a pause during creation raises no
        // event.
        if (_activity == null)
            return;
		// A stale instance already replaced by a newer one does not report its pause.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause is reported.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (tradclothgirl) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (tradclothgirl) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA paused and clears mostCurrent. Static handlers that
        // read mostCurrent cannot run correctly after this point.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the shared reference. The SoundPool loaded in _fillpage is released only if it
		// was initialized.
		previousOne = null;
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume event is queued.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised, so it runs after this lifecycle
        	// callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming activity weakly. It raises activity_resume only if that same activity is
     * still current when the message runs, so a resume queued before a pause, or before a newer
     * instance took over, is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (tradclothgirl) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each requested permission raises one activity_permissionresult event. The event carries
        // the permission name and whether its result equals 0, which is Android's
        // PERMISSION_GRANTED value.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Collects menu items in order; onCreateOptionsMenu turns them into real menu entries.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button by reflection, only when an
            // activity_actionbarhomeclick handler exists. Errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) { 
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when there are no items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is applied only to
				        // items marked addToBar, and only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // A click raises <eventName>_click, with the name lower-cased in BA's locale. The
            // handler name therefore matches whatever case was used when the item was added.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button id raises activity_actionbarhomeclick and is reported as consumed. Any
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook can adjust the menu before each display. Its result is ignored, and the method
    // returns true on every call.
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
       // A focus change raises an event only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event from the UI thread, with the menu title as sender, and reports
	 * every click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
/**
 * Entry point of the screen. It records the screen size and FirstTime, builds every view through
 * _fillpage, and then starts analytics.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The screen width and height read here set the target size of every bitmap loaded later, so this
// must run before _fillpage.
tradclothgirl.mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(tradclothgirl.mostCurrent.activityBA);
_bfirsttime = _firsttime;
_fillpage();
// the result of the registration check is not used
if (!cpublic._isregistered(tradclothgirl.mostCurrent.activityBA, main._skeyremoveads)) {
}
cpublic._initanalytics(tradclothgirl.mostCurrent.activityBA);
return "";
}
/**
 * Menu and Back fall into the same empty case, and any other code takes the default branch. Both
 * paths return false, so this handler consumes no key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,KeyCodes.KEYCODE_MENU,KeyCodes.KEYCODE_BACK)) {
case 0:
case 1:
 break;
default: 
 return false;
}
return false;
}
/**
 * Pause and resume need no work here; the SoundPool is released in onDestroy instead.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Counts the entries of _filledface that equal 1. When all five are set and sound is not muted, it
 * plays the win sound.
 */
public static String  _checkwin() throws Exception{
int _i0 = 0;
// Once the sound has played, the whole check is skipped, so later calls neither recount nor
// replay.
if ((_blplayedonce==anywheresoftware.b4a.keywords.Common.False)) { 
_countwin = (int) (0);
{
final int step = 1;
// limit is length-1 and the loop test is <=, so indices 0 to 4 are visited for the five entries.
final int limit = (int) (_filledface.length-1);
for (_i0 = (int) (0) ; (step > 0 && _i0 <= limit) || (step < 0 && _i0 >= limit); _i0 = ((int)(0 + _i0 + step))  ) {
if ((_filledface[_i0]==1)) { 
_countwin = (int) (_countwin+1);
 }
 }
}
// The win needs every entry of _filledface to equal 1.
if ((_countwin==_filledface.length)) { 
if (main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
tradclothgirl.mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
// The flag is set only when the sound actually plays. While muted it stays false, and each call
// recounts.
_blplayedonce = anywheresoftware.b4a.keywords.Common.True;
 }
 }
 }
return "";
}
/**
 * Handles taps on both the yellow buttons and the category icons, which share the ChooseCat event
 * and carry the same tag. It sets _intcat from the tag and rebuilds the strip with one framed
 * thumbnail per sample of that category.
 */
public static String  _choosecat_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _sen = null;
int _imax = 0;
int _i1 = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
if (main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
tradclothgirl.mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 }
// The strip is emptied first because the same image views are reused across categories.
tradclothgirl.mostCurrent._hsv.getPanel().RemoveAllViews();
_sen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sen.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(tradclothgirl.mostCurrent.activityBA)));
// _fillpage sets the tags to 0 to 4 on the only views that use ChooseCat, so _intcat stays within
// the five categories.
_intcat = (int) (BA.ObjectToNumber(_sen.getTag()));
_imax = 0;
// This is the count for the category, for example 14 for category 1. The inclusive loop below then
// shows samples 0 to 14, fifteen in all.
_imax = (int)(BA.ObjectToNumber(tradclothgirl.mostCurrent._lstsamplecount.Get(_intcat)));
{
final int step = 1;
final int limit = _imax;
for (_i1 = (int) (0) ; (step > 0 && _i1 <= limit) || (step < 0 && _i1 >= limit); _i1 = ((int)(0 + _i1 + step))  ) {
// Loads trads/girl/sample/tg_<tag>_<i>.webp, sampled to about a third of the screen size. Category
// 2, sample 3 reads tg_2_3.webp.
tradclothgirl.mostCurrent._bmsample[_i1].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/girl/sample/tg_"+BA.ObjectToString(_sen.getTag())+"_"+BA.NumberToString(_i1)+".webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)3),(int) (tradclothgirl.mostCurrent._lv.Height/(double)3));
tradclothgirl.mostCurrent._imgsample[_i1].setBitmap(tradclothgirl.mostCurrent._bmsample[_i1].getObject());
// An Android view can have only one parent. The view is detached from the frame panel of the
// previous category before it is added to a new one.
tradclothgirl.mostCurrent._imgsample[_i1].RemoveView();
// Each thumbnail sits in its own frame panel, with the back_cadr bitmap as the background.
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(tradclothgirl.mostCurrent.activityBA,"");
_pnl.SetBackgroundImageNew(tradclothgirl.mostCurrent._bmpcadr.getObject());
// Frame i starts at 12.2% of the width times i and is 10.6% wide and 15.7% high. For example,
// frame 2 starts at 24.4%.
tradclothgirl.mostCurrent._hsv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),tradclothgirl.mostCurrent.activityBA)+_i1*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.2),tradclothgirl.mostCurrent.activityBA)),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),tradclothgirl.mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.6),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),tradclothgirl.mostCurrent.activityBA));
// Each category places the thumbnail inside its frame with its own inset and size.
switch (BA.switchObjectToInt(_intcat,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
_pnl.AddView((android.view.View)(tradclothgirl.mostCurrent._imgsample[_i1].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.9),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.2),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.7),tradclothgirl.mostCurrent.activityBA));
 break;
case 1:
_pnl.AddView((android.view.View)(tradclothgirl.mostCurrent._imgsample[_i1].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.2),tradclothgirl.mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.1),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),tradclothgirl.mostCurrent.activityBA));
 break;
case 2:
_pnl.AddView((android.view.View)(tradclothgirl.mostCurrent._imgsample[_i1].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.2),tradclothgirl.mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.1),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.8),tradclothgirl.mostCurrent.activityBA));
 break;
case 3:
_pnl.AddView((android.view.View)(tradclothgirl.mostCurrent._imgsample[_i1].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.7),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.1),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.2),tradclothgirl.mostCurrent.activityBA));
 break;
case 4:
_pnl.AddView((android.view.View)(tradclothgirl.mostCurrent._imgsample[_i1].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),tradclothgirl.mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.6),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.1),tradclothgirl.mostCurrent.activityBA));
 break;
}
 }
}
// After the loop, _i1 is one past the last index, so the strip width is 2% plus 12% times the
// sample count. With 15 samples in category 1, that is 2% + 180% = 182% of the screen width, so
// the strip scrolls.
tradclothgirl.mostCurrent._hsv.getPanel().setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),tradclothgirl.mostCurrent.activityBA)+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),tradclothgirl.mostCurrent.activityBA)*_i1)));
return "";
}
/**
 * Wraps Bitmap.createScaledBitmap through JavaObject and returns a new bitmap of the given pixel
 * size. The filter argument is False, so scaling uses no bilinear filtering.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _source,int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _scaledbit = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.graphics.Bitmap");
_scaledbit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_scaledbit.setObject((android.graphics.Bitmap)(_jo.RunMethod("createScaledBitmap",new Object[]{(Object)(_source.getObject()),(Object)(_width),(Object)(_height),(Object)(anywheresoftware.b4a.keywords.Common.False)})));
return _scaledbit;
}
/**
 * Only hides the progress dialog.
 */
public static String  _downloadfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _fad1_failedtoreceivead(String _error) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Builds the whole screen once. It loads the shared bitmaps and sounds, then creates the category
 * column, the sample strip, the back and next buttons, six stacked picture layers and the share
 * button on one full-screen panel, and finally adds that panel to the activity. It relies on
 * _globals having created the wrappers and on _lv being set.
 */
public static String  _fillpage() throws Exception{
int _i2 = 0;
int _i3 = 0;
int _i4 = 0;
tradclothgirl.mostCurrent._lstbuttonnames.Initialize();
// Icon file names for categories 0 to 4, read by index in the category-icon loop below.
tradclothgirl.mostCurrent._lstbuttonnames.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"btface_0.webp","btbody_6.webp","btbody_8.webp","btbody_11.webp","btbody_10.webp"}));
tradclothgirl.mostCurrent._pnltotall.Initialize(tradclothgirl.mostCurrent.activityBA,"");
// The background is sampled at full screen size. The button bitmaps below ask for a quarter of it,
// so LoadBitmapSample-style decoding can use a lower resolution.
tradclothgirl.mostCurrent._pnltotall.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back.webp",tradclothgirl.mostCurrent._lv.Width,tradclothgirl.mostCurrent._lv.Height).getObject());
tradclothgirl.mostCurrent._bmyello.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btyellow.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)4),(int) (tradclothgirl.mostCurrent._lv.Height/(double)4));
tradclothgirl.mostCurrent._bmgreen.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btgreen.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)4),(int) (tradclothgirl.mostCurrent._lv.Height/(double)4));
tradclothgirl.mostCurrent._bmpcadr.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back_cadr.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)4),(int) (tradclothgirl.mostCurrent._lv.Height/(double)4));
// The Share event name makes taps reach _share_click.
tradclothgirl.mostCurrent._btshare.Initialize(tradclothgirl.mostCurrent.activityBA,"Share");
tradclothgirl.mostCurrent._btshare.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btshare.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)2),(int) (tradclothgirl.mostCurrent._lv.Height/(double)2)).getObject());
tradclothgirl.mostCurrent._btshare.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The SoundPool allows up to five simultaneous streams. The two Load calls return the ids that are
// later passed to Play.
tradclothgirl.mostCurrent._sp.Initialize((int) (5));
_intsoundwin = tradclothgirl.mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/finishgame.mp3");
_intsoundbutons = tradclothgirl.mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/click_buttons.mp3");
tradclothgirl.mostCurrent._lstsamplecount.Initialize();
// Sample counts for categories 0 to 4, in the same order as the icon names above.
tradclothgirl.mostCurrent._lstsamplecount.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (4),(int) (14),(int) (7),(int) (4),(int) (17)}));
// The scroll view's inner panel starts at width 0; _choosecat_click sets the width after filling
// it.
tradclothgirl.mostCurrent._hsv.Initialize(tradclothgirl.mostCurrent.activityBA,(int) (0),"hsv");
// hide the scroll bar and turn off over-scrolling (2 = OVER_SCROLL_NEVER)
Reflection _reflector = new Reflection();
// Hides the horizontal scroll bar. The Boolean and int arguments are passed as strings with their
// type names, as Reflection.RunMethod2 takes them.
_reflector.Target = tradclothgirl.mostCurrent._hsv.getObject();
_reflector.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(false),"java.lang.boolean");
// A failure of setOverScrollMode is recorded and ignored, which leaves the default over-scroll
// behaviour.
try { 
_reflector.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e) {
			processBA.setLastException(e); }
{
final int step = 1;
final int limit = (int) (tradclothgirl.mostCurrent._imgbtyellow.length-1);
// Creates five yellow backing buttons. With the ChooseCat event and tags 0 to 4, they select a
// category the same way as the icons on top of them.
for (_i2 = (int) (0) ; (step > 0 && _i2 <= limit) || (step < 0 && _i2 >= limit); _i2 = ((int)(0 + _i2 + step))  ) {
tradclothgirl.mostCurrent._imgbtyellow[_i2].Initialize(tradclothgirl.mostCurrent.activityBA,"ChooseCat");
tradclothgirl.mostCurrent._imgbtyellow[_i2].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Index i is placed at x 4% and y = 6.23% + 17.8% × i of the height; index 2 lands at 41.83%.
// Indices from 5 on would go to a second column at x 87%.
if ((_i2<5)) { 
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbtyellow[_i2].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),tradclothgirl.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),tradclothgirl.mostCurrent.activityBA)*_i2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),tradclothgirl.mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),tradclothgirl.mostCurrent.activityBA));
 }else {
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbtyellow[_i2].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),tradclothgirl.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),tradclothgirl.mostCurrent.activityBA)*(_i2-5)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),tradclothgirl.mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),tradclothgirl.mostCurrent.activityBA));
 }
tradclothgirl.mostCurrent._imgbtyellow[_i2].setBitmap(tradclothgirl.mostCurrent._bmyello.getObject());
tradclothgirl.mostCurrent._imgbtyellow[_i2].setTag((Object)(_i2));
 }
}
{
final int step = 1;
final int limit = (int) (tradclothgirl.mostCurrent._imgsample.length-1);
for (_i4 = (int) (0) ; (step > 0 && _i4 <= limit) || (step < 0 && _i4 >= limit); _i4 = ((int)(0 + _i4 + step))  ) {
// Sample views get the SelectItem event and a tag equal to their index, which _selectitem_click
// uses as the sample number. They are added to frames only when a category is chosen.
tradclothgirl.mostCurrent._imgsample[_i4].Initialize(tradclothgirl.mostCurrent.activityBA,"SelectItem");
tradclothgirl.mostCurrent._imgsample[_i4].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
tradclothgirl.mostCurrent._imgsample[_i4].setTag((Object)(_i4));
 }
}
{
final int step = 1;
final int limit = (int) (tradclothgirl.mostCurrent._btbacknext.length-1);
for (_i3 = (int) (0) ; (step > 0 && _i3 <= limit) || (step < 0 && _i3 >= limit); _i3 = ((int)(0 + _i3 + step))  ) {
tradclothgirl.mostCurrent._btbacknext[_i3].Initialize(tradclothgirl.mostCurrent.activityBA,"");
// Button 0 sits at x 16.5% and button 1 at 16.5% + 63.7% = 80.2%, both 4.5% from the top, and each
// is 3.3% wide by 8% high.
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._btbacknext[_i3].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.5),tradclothgirl.mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.7),tradclothgirl.mostCurrent.activityBA)*_i3,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.3),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),tradclothgirl.mostCurrent.activityBA));
 }
}
tradclothgirl.mostCurrent._btbacknext[(int) (0)].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btback.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)5),(int) (tradclothgirl.mostCurrent._lv.Height/(double)5)).getObject());
tradclothgirl.mostCurrent._btbacknext[(int) (1)].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btnext.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)5),(int) (tradclothgirl.mostCurrent._lv.Height/(double)5)).getObject());
{
final int step = 1;
final int limit = (int) (tradclothgirl.mostCurrent._bmcattype.length-1);
for (_i3 = (int) (0) ; (step > 0 && _i3 <= limit) || (step < 0 && _i3 >= limit); _i3 = ((int)(0 + _i3 + step))  ) {
// Loads faceordress/girl/ plus the name at the same index in _lstbuttonnames, so icon i shows the
// picture for category i.
tradclothgirl.mostCurrent._bmcattype[_i3].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/"+BA.ObjectToString(tradclothgirl.mostCurrent._lstbuttonnames.Get(_i3)),(int) (tradclothgirl.mostCurrent._lv.Width/(double)5),(int) (tradclothgirl.mostCurrent._lv.Height/(double)5));
tradclothgirl.mostCurrent._imgbtcat[_i3].Initialize(tradclothgirl.mostCurrent.activityBA,"ChooseCat");
tradclothgirl.mostCurrent._imgbtcat[_i3].setBitmap(tradclothgirl.mostCurrent._bmcattype[_i3].getObject());
// Each icon is inset from its yellow button: x 5% instead of 4%, y 7.5% + 17.8% × i instead of
// 6.23% + 17.8% × i, and a size of 7% by 12% instead of 9% by 15.3%.
if ((_i3<5)) { 
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbtcat[_i3].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),tradclothgirl.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),tradclothgirl.mostCurrent.activityBA)*_i3+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),tradclothgirl.mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),tradclothgirl.mostCurrent.activityBA));
 }else {
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbtcat[_i3].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),tradclothgirl.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),tradclothgirl.mostCurrent.activityBA)*(_i3-5)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),tradclothgirl.mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),tradclothgirl.mostCurrent.activityBA));
 }
tradclothgirl.mostCurrent._imgbtcat[_i3].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Gets the same tag as the yellow button below it, so either view selects the same category.
tradclothgirl.mostCurrent._imgbtcat[_i3].setTag((Object)(_i3));
 }
}
{
final int step = 1;
final int limit = (int) (tradclothgirl.mostCurrent._imgbodyparts.length-1);
for (_i3 = (int) (0) ; (step > 0 && _i3 <= limit) || (step < 0 && _i3 >= limit); _i3 = ((int)(0 + _i3 + step))  ) {
// Six layers indexed by category. Index 5 is an extra layer that only category 4 fills.
tradclothgirl.mostCurrent._imgbodyparts[_i3].Initialize(tradclothgirl.mostCurrent.activityBA,"");
tradclothgirl.mostCurrent._imgbodyparts[_i3].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
}
// The order in which views are added sets their drawing order. Layer 5 is added first and drawn
// behind the rest, then 0, 2, 1, 3 and 4 on top. Layers 5 and 4 share one rectangle, and layers 1
// and 3 share another.
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbodyparts[(int) (5)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39.3),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.5),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.8),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43.3),tradclothgirl.mostCurrent.activityBA));
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbodyparts[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.2),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.3),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.7),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77.4),tradclothgirl.mostCurrent.activityBA));
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbodyparts[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57.35),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.7),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37.2),tradclothgirl.mostCurrent.activityBA));
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbodyparts[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39.85),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44.5),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.2),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50.3),tradclothgirl.mostCurrent.activityBA));
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbodyparts[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39.85),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44.5),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.2),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50.3),tradclothgirl.mostCurrent.activityBA));
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._imgbodyparts[(int) (4)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39.3),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.5),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.8),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43.3),tradclothgirl.mostCurrent.activityBA));
// Sets the starting figure: tg_0_0 in layer 0, white pants in layer 2 and white dress in layer 3.
// Layers 1, 4 and 5 start empty.
tradclothgirl.mostCurrent._imgbodyparts[(int) (0)].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/girl/tg_0_0.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)3),tradclothgirl.mostCurrent._lv.Height).getObject());
tradclothgirl.mostCurrent._imgbodyparts[(int) (2)].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/girl/white_pants.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)3),tradclothgirl.mostCurrent._lv.Height).getObject());
tradclothgirl.mostCurrent._imgbodyparts[(int) (3)].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/girl/white_dress.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)3),tradclothgirl.mostCurrent._lv.Height).getObject());
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._btshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86.4),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.1),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.2),tradclothgirl.mostCurrent.activityBA));
// The sample strip spans 21.8% to 78.2% of the width across the top 17% of the screen.
tradclothgirl.mostCurrent._pnltotall.AddView((android.view.View)(tradclothgirl.mostCurrent._hsv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.8),tradclothgirl.mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56.4),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),tradclothgirl.mostCurrent.activityBA));
// The assembled panel is added to the activity last and fills the screen.
tradclothgirl.mostCurrent._activity.AddView((android.view.View)(tradclothgirl.mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),tradclothgirl.mostCurrent.activityBA));
return "";
}
/**
 * Allocates every per-instance wrapper and array and resets the static round state. It runs for
 * each new instance before activity_create, so the arrays are fresh even when the process
 * survives.
 */
public static String  _globals() throws Exception{
tradclothgirl.mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
tradclothgirl.mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
tradclothgirl.mostCurrent._bmyello = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
tradclothgirl.mostCurrent._bmgreen = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
tradclothgirl.mostCurrent._imgbtyellow = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int length = tradclothgirl.mostCurrent._imgbtyellow.length;
for (int i0 = 0;i0 < length;i0++) {
tradclothgirl.mostCurrent._imgbtyellow[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
tradclothgirl.mostCurrent._imgbtcat = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int length = tradclothgirl.mostCurrent._imgbtcat.length;
for (int i1 = 0;i1 < length;i1++) {
tradclothgirl.mostCurrent._imgbtcat[i1] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
tradclothgirl.mostCurrent._bmcattype = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int length = tradclothgirl.mostCurrent._bmcattype.length;
for (int i2 = 0;i2 < length;i2++) {
tradclothgirl.mostCurrent._bmcattype[i2] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
tradclothgirl.mostCurrent._imgbodyparts = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (6)];
{
int length = tradclothgirl.mostCurrent._imgbodyparts.length;
for (int i3 = 0;i3 < length;i3++) {
tradclothgirl.mostCurrent._imgbodyparts[i3] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
// Twenty sample slots cover the largest count, 17, which needs indices 0 to 17.
tradclothgirl.mostCurrent._bmsample = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (20)];
{
int length = tradclothgirl.mostCurrent._bmsample.length;
for (int i4 = 0;i4 < length;i4++) {
tradclothgirl.mostCurrent._bmsample[i4] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
tradclothgirl.mostCurrent._imgsample = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (20)];
{
int length = tradclothgirl.mostCurrent._imgsample.length;
for (int i5 = 0;i5 < length;i5++) {
tradclothgirl.mostCurrent._imgsample[i5] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
_intcat = 0;
_bfirsttime = false;
_countwin = 0;
tradclothgirl.mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsoundwin = 0;
_intsoundbutons = 0;
tradclothgirl.mostCurrent._btshare = new anywheresoftware.b4a.objects.ButtonWrapper();
// Five zeros: the round stays unfinished until _checkwin sees every entry at 1.
_filledface = new int[(int) (5)];
_blplayedonce = false;
tradclothgirl.mostCurrent._hsv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
tradclothgirl.mostCurrent._bmpcadr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
tradclothgirl.mostCurrent._lstsamplecount = new anywheresoftware.b4a.objects.collections.List();
tradclothgirl.mostCurrent._btbacknext = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (2)];
{
int length = tradclothgirl.mostCurrent._btbacknext.length;
for (int i6 = 0;i6 < length;i6++) {
tradclothgirl.mostCurrent._btbacknext[i6] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
tradclothgirl.mostCurrent._lstbuttonnames = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Adds a smart banner across the bottom of the screen and loads an ad. The banner's top is at 100%
 * of the height minus the banner height from cpublic. Any exception is recorded and logged, and
 * the screen is left without a banner.
 */
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
try { 
_ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_ad.Initialize2(tradclothgirl.mostCurrent.activityBA,"BannerAd",main._adunitidbanner1,AdViewWrapper.SIZE_SMART_BANNER);
tradclothgirl.mostCurrent._activity.AddView((android.view.View)(_ad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),tradclothgirl.mostCurrent.activityBA)-cpublic._getadmobheight(tradclothgirl.mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),tradclothgirl.mostCurrent.activityBA),cpublic._getadmobheight(tradclothgirl.mostCurrent.activityBA));
_ad.LoadAd();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("077266953",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(tradclothgirl.mostCurrent.activityBA)),0);
 }
return "";
}
/**
 * Resets _isface to False.
 */
public static String  _process_globals() throws Exception{
_isface = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Replaces the layer for the current category with the tapped sample's full-size picture. It then
 * keeps the other layers consistent, since some categories clear or restore neighbouring layers.
 */
public static String  _selectitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _sen2 = null;
_sen2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The sender's tag is the sample index set in _fillpage.
_sen2.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(tradclothgirl.mostCurrent.activityBA)));
if (main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
tradclothgirl.mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 }
try { 
tradclothgirl.mostCurrent._imgbodyparts[_intcat].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/girl/tg_"+BA.NumberToString(_intcat)+"_"+BA.ObjectToString(_sen2.getTag())+".webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)3),tradclothgirl.mostCurrent._lv.Height).getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e); }
// Category 0 changes no other layer.
switch (_intcat) {
case 0:
 break;
case 1:
// Category 1 empties layers 2 and 3, so its picture stands alone in the middle region.
tradclothgirl.mostCurrent._imgbodyparts[(int) (2)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
tradclothgirl.mostCurrent._imgbodyparts[(int) (3)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 break;
case 2:
// Category 2 empties layer 1 and, if layer 3 is empty, puts the white dress back into it.
tradclothgirl.mostCurrent._imgbodyparts[(int) (1)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if ((tradclothgirl.mostCurrent._imgbodyparts[(int) (3)].getBitmap()== null || tradclothgirl.mostCurrent._imgbodyparts[(int) (3)].getBitmap()== null)) { 
tradclothgirl.mostCurrent._imgbodyparts[(int) (3)].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/girl/white_dress.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)3),tradclothgirl.mostCurrent._lv.Height).getObject());
 }
 break;
case 3:
// Category 3 works like category 2 with the roles swapped: it empties layer 1 and, if layer 2 is
// empty, puts the white pants back into it.
tradclothgirl.mostCurrent._imgbodyparts[(int) (1)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if ((tradclothgirl.mostCurrent._imgbodyparts[(int) (2)].getBitmap()== null || tradclothgirl.mostCurrent._imgbodyparts[(int) (2)].getBitmap()== null)) { 
tradclothgirl.mostCurrent._imgbodyparts[(int) (2)].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/girl/white_pants.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)3),tradclothgirl.mostCurrent._lv.Height).getObject());
 }
 break;
case 4:
// Category 4 samples above 10 also have a second picture, tg_4_<tag>_1.webp, drawn in layer 5
// behind the others; for tag 12 that is tg_4_12_1.webp. Tags 0 to 10 clear layer 5.
if ((BA.ObjectToNumber(_sen2.getTag())>10)) { 
tradclothgirl.mostCurrent._imgbodyparts[(int) (5)].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/girl/tg_"+BA.NumberToString(_intcat)+"_"+BA.ObjectToString(_sen2.getTag())+"_1.webp",(int) (tradclothgirl.mostCurrent._lv.Width/(double)3),tradclothgirl.mostCurrent._lv.Height).getObject());
 }else {
tradclothgirl.mostCurrent._imgbodyparts[(int) (5)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }
 break;
}
return "";
}
/**
 * Starts the share sequence at state 0 on processBA. Its Sleep calls let it continue later without
 * blocking the UI thread.
 */
public static void  _share_click() throws Exception{
ResumableSub_share_click rsub = new ResumableSub_share_click(null);
rsub.resume(processBA, null);
}
/**
 * Runs the share sequence as a state machine. Each case sets the next state, and resume loops
 * until a case returns to wait for a Sleep or the state reaches -1. catchState names the case that
 * handles an exception in the current region: 21 for the whole sequence, 12 for saving the PNG and
 * 18 for sending it.
 */
public static class ResumableSub_share_click extends BA.ResumableSub {
public ResumableSub_share_click(com.weldelia.happinesstrain.tradclothgirl parent) {
this.parent = parent;
}
com.weldelia.happinesstrain.tradclothgirl parent;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _jpegpath = null;
anywheresoftware.b4a.agraham.reflection.Reflection _obj1 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _obj2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
long _now = 0L;
long _i = 0L;
String _dt = "";
Object[] _args = null;
String[] _types = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bmx = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
String _filetosend = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
// State 0 hides the share button during capture and saving; state 13 shows it again.
this.state = 1;
tradclothgirl.mostCurrent._btshare.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
this.state = 22;
this.catchState = 21;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 21;
// The dialog cannot be cancelled. Sleep(0) returns control to the main loop so the dialog can
// draw, and the sequence resumes in state 23.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(tradclothgirl.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(tradclothgirl.mostCurrent.activityBA,this,(int) (0));
this.state = 23;
return;

case 23:
this.state = 4;
// clip region of the screen that is captured
_jpegpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The path outlines the rectangle from 25% to 80% of the width and 20% to 90% of the height.
// Clipping to it limits drawing to the area that is cropped later.
_jpegpath.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),tradclothgirl.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),tradclothgirl.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),tradclothgirl.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),tradclothgirl.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),tradclothgirl.mostCurrent.activityBA));
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_now = 0L;
_i = 0L;
_dt = "";
// Gives a 12-digit year-to-second stamp used as the file name. The format is set through
// DateTime's shared settings, so it stays in effect for later formatting.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyMMddHHmmss");
_now = anywheresoftware.b4a.keywords.DateTime.getNow();
_dt = anywheresoftware.b4a.keywords.DateTime.Date(_now);
// draw the activity's root view onto a mutable bitmap
_obj1.Target = (Object)(_obj1.GetActivityBA(tradclothgirl.processBA));
_obj1.Target = _obj1.GetField("vg");
// The bitmap is screen-sized, so view coordinates map one to one onto it.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),tradclothgirl.mostCurrent.activityBA));
_c.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_c.ClipPath((android.graphics.Path)(_jpegpath.getObject()));
_args = new Object[(int) (1)];
{
int length = _args.length;
for (int i0 = 0;i0 < length;i0++) {
_args[i0] = new Object();
}
}
_types = new String[(int) (1)];
java.util.Arrays.fill(_types,"");
_obj2.Target = (Object)(_c);
// Reflection reads the wrapper's canvas field so the raw android.graphics.Canvas can be passed to
// draw.
_obj2.Target = _obj2.GetField("canvas");
_args[(int) (0)] = _obj2.Target;
_types[(int) (0)] = "android.graphics.Canvas";
_obj1.RunMethod4("draw",_args,_types);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bmx = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Crops x from 25% with width 55% and y from 20% with height 70%, the same rectangle as the clip
// path. On a 1000 by 600 screen, that is 550 by 420 pixels starting at (250, 120).
_bm = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmx.createBitmap3((android.graphics.Bitmap)(_bmp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),tradclothgirl.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),tradclothgirl.mostCurrent.activityBA))));
break;

case 4:
// States 4 and 6 open the save region, whose failures go to state 12.
this.state = 13;
this.catchState = 12;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 12;
break;

case 7:
this.state = 10;
// The cache folder under the external root is created on first use.
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache");
break;

case 10:
this.state = 13;
// Writes <stamp>.png in that folder and replaces any file of the same name. The finally block
// closes the stream even when encoding fails.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",anywheresoftware.b4a.keywords.Common.False);
try {
// PNG is lossless, so Android ignores the quality value of 100 here.
_bm.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
_out.Close();
}
break;

case 12:
this.state = 13;
this.catchState = 21;
// A save failure is only logged. The sequence still hides the dialog and moves on to the send
// step.
anywheresoftware.b4a.keywords.Common.LogImpl("077856824",anywheresoftware.b4a.keywords.Common.LastException(tradclothgirl.mostCurrent.activityBA).getMessage(),0);
break;

case 13:
this.state = 14;
this.catchState = 21;
// The dialog is hidden and the button shown before sending. Sleep(0) lets the screen update, and
// the sequence resumes in state 24.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
tradclothgirl.mostCurrent._btshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(tradclothgirl.mostCurrent.activityBA,this,(int) (0));
this.state = 24;
return;

case 24:
this.state = 14;
break;

case 14:
this.state = 19;
this.catchState = 18;
this.state = 16;
break;

case 16:
this.state = 19;
this.catchState = 18;
// Copies the image from the cache folder into the provider's shared folder. The intent carries the
// URI the provider returns for that file name.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",starter._provider._sharedfolder,_dt+".png");
_filetosend = _dt+".png";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("image/*");
_in.PutExtra("android.intent.extra.STREAM",(Object)(starter._provider._getfileuri(_filetosend)));
// The read grant lets the receiving app read the URI.
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
// Opens an app that accepts SEND with an image MIME type and the stream extra.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
break;

case 18:
// A send failure is swallowed here; the catch block has already recorded the exception.
this.state = 19;
this.catchState = 21;
break;

case 19:
this.state = 22;
this.catchState = 21;
break;

case 21:
// Any failure outside the inner regions ends here, with the dialog hidden.
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 22:
// State -1 makes the next pass of the loop return.
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
        } catch (Exception e) {
            // When catchState is 0, the exception escapes resume. Otherwise it is recorded and the
            // loop continues in the handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
