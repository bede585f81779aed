/*
 * Runs a tapping game in which a rabbit or a fox pops up at one of six hills and the player must
 * tap only the kind that matches the current target. The Android lifecycle methods at the top
 * create `processBA` once per process, wait for the first layout pass, then raise `globals` and
 * `activity_create`; key, menu, pause and resume callbacks are passed on as named events to the
 * static subs below. Round state lives in static fields (`_rndplace`, `_blisrabbit`,
 * `_bltargetisrab`, `_intscore`) shared by `_startgame`, the click handlers and the two timers.
 * Every view wrapper belongs to `mostCurrent`, so each sub assumes a created, non-paused instance.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each Android callback is routed through `processBA`, which raises the lowercase event subs
 * defined further down. Static fields are shared by every instance in the process; instance fields
 * belong to one window.
 */
public class findrabbit extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs act on. `onCreate` and `onResume` set it; `onPause`
	 * clears it unless `dontPause` is set, so subs that run while paused would find it null.
	 */
	public static findrabbit mostCurrent;
	/**
	 * True once `WaitForLayout` has measured the root layout for the current instance; each
	 * `onCreate` sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first `activity_create` in this process has been raised; its value is passed
	 * to `_activity_create` as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first `onCreate` in the process and reused afterwards; it raises events, runs
	 * hooks and tracks whether the activity counts as paused.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so the next `onCreate` can
     * finish it; being weak, it does not keep that window alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, `onPause` still raises `activity_pause` but keeps `mostCurrent` set and does not
     * mark the activity as paused.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null `processBA` means this is the first creation in the process, so the shared BA,
		// its sub table and the display density scale are set up once here.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.findrabbit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (findrabbit).");
				previous.finish();
			}
		}
        // The activity counts as paused until `afterFirstLayout` or `ResumeMessage` clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The weak link to the old window's BA is dropped until `afterFirstLayout` builds a new
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the poll below does its work again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // `wl` is also handed to the starter helper; the 5 ms layout poll is posted here only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops if the layout has already been handled, or if no instance is current (for
			// example after `onPause` cleared it).
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// polls until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the root's layout params so the root keeps that
			// explicit size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the poll was waiting; in that case this
        // one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.findrabbit");
        
        // Published weakly, so the shared process BA can reach this window without keeping it
        // alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode `SHELL` is raised only on the first creation and `CREATE` on every
        // creation, and the activity wrapper is then rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.findrabbit", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: `_globals` (via `initializeGlobals`) allocates the wrappers that
        // `_activity_create` initializes. Raising create first would fail with a null pointer on
        // `mostCurrent._pnlwin`.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (findrabbit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// `activity_create` may have finished or replaced the activity, so current-instance status
		// is checked again before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (findrabbit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // `invalidateOptionsMenu` exists from API 11 and is called by reflection; failures are
        // only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item, so `onCreateOptionsMenu` treats null as "no
		// items".
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is turned on only when a `activity_actionbarhomeclick`
            // sub exists; reflection keeps the call off older APIs, and errors are printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		// Items are added in the order `addMenuItem` received them.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with `BA.cul` so they match the lowercase sub names the
			// events are raised to.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises its own event and does not reach the base class.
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
    // Always returns true, so the menu stays shown whatever the hook does.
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
       // The focus event is raised only if a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the sender and the event name is `eventName + "_click"`;
			// returning true marks the click handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	public static Class<?> getObject() {
		return findrabbit.class;
	}
    /**
     * Cached `subExists` results: null means not checked yet, so each lookup happens at most once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any sub is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18+ the back key is consumed at once and `activity_keypress` runs later from
            // the handler, so Android never handles back by itself; `runDirectly` decides
            // afterwards whether to finish.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are evaluated synchronously; if the sub does not consume them, the
				// base class gets them.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        /**
         * Returns whether the key was consumed. A null result (no value) or true consumes it;
         * false on back finishes the activity. Here, back with the tutorial shown returns True and
         * the key is consumed, while back with it hidden returns False and `finish()` runs.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Key-up follows the same rules as key-down: hook first, then the cached sub check, then
		// the base class.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key presses, a null or true result from the sub consumes the key.
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later `getIntent()` calls return it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null `_activity` means `afterFirstLayout` never ran for this instance, so there is
        // nothing to pause.
        if (_activity == null)
            return;
		// A stale instance that is no longer current raises no pause event.
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (findrabbit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (findrabbit) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A normal pause marks the activity paused and clears `mostCurrent`, so static subs stop
        // targeting this window.
        if (!dontPause) {
		    processBA.setActivityPaused(true);
		    mostCurrent = null;
        }

		// When the window is kept (not finishing), it is remembered so the next `onCreate` can
		// finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later `onCreate`.
		previousOne = null;
		// Releases the SoundPool that `_activity_create` loaded, but only if it was initialized.
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so it runs after `onResume` returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            findrabbit current = mostCurrent;
			// Skips the resume if the window it was posted for is gone or is no longer the current
			// one.
			if (current == null || current != activity.get())
				return;
			// Clears the paused flag before `activity_resume` runs.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (findrabbit) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// `processBA` handles the result first; the hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises `globals`, which runs `_globals` below: it recreates every per-window wrapper and
		// resets the static score and round values on each creation.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One `activity_permissionresult` event is raised per permission, carrying its name and
        // whether the grant code equals 0 (`PackageManager.PERMISSION_GRANTED`).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Calls `initializeProcessGlobals` on the package's `main` class by reflection.
                // Any failure is rethrown unchecked and stops `afterFirstLayout` from going
                // further.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public Common __c = null;
/**
 * Round timer: set to 2000 ms in `_activity_create` and enabled by each `_startgame`; it is
 * static, so it outlives one window.
 */
public static anywheresoftware.b4a.objects.Timer _tmvisible = null;
/**
 * Win timer: a 3000 ms delay between the fireworks and the reset of the next game.
 */
public static anywheresoftware.b4a.objects.Timer _tmwin = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotall = null;
/**
 * Parallel arrays: index i holds the hill panel, rabbit image and fox image for one position, and
 * each view's tag is that same i.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlhill = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmhill = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmrabbit = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmfox = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmtarget = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmscore = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgrabbit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgfox = null;
public flm.b4a.animationplus.AnimationPlusWrapper[] _animappear = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animdisappear = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animinvisible = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Index of the hill used this round; `_startgame` keeps it between 0 and 5.
 */
public static int _rndplace = 0;
/**
 * Which creature is showing this round: true for the rabbit, false for the fox.
 */
public static boolean _blisrabbit = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblscore = null;
/**
 * Correct taps so far; it rises by 1, falls by 1 but not below 0, and ends the game at 10.
 */
public static int _intscore = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnltarget = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscore = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmicon0 = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmicon1 = null;
/**
 * The kind the player must tap; `_selecttarget` flips it and shows the matching icon.
 */
public static boolean _bltargetisrab = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnltransparent = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animtarget = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animscore = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Sound IDs returned by `SoundPool.load` in `_activity_create`, later passed to `Play`.
 */
public static int _intfail = 0;
public static int _intcorrect = 0;
public static int _intwin = 0;
public com.weldelia.happinesstrain.fireworkstructure _fire = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwin = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bttutorial = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltutorial = null;
public com.weldelia.happinesstrain.adshelper _ads = null;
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

public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
// Everything here acts on wrappers allocated by `_globals`, which must already have run; layout
// values give the screen size used to sample the bitmaps.
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
mostCurrent._pnlwin.Initialize(mostCurrent.activityBA,"");
// The win panel is added first and sent to the back, so the game panel covers it until a win
// brings it to the front.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlwin.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlwin.SendToBack();
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
// The grass background is decoded sampled to the screen size instead of its full resolution.
mostCurrent._pnltotall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_grass.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
// Sprites are decoded sampled to about a quarter of the screen in each direction; for example a
// 1280x720 screen gives a 320x180 request.
mostCurrent._bmhill[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_rock_0.webp",(int)(mostCurrent._lv.Width / (double)4),(int)(mostCurrent._lv.Height / (double)4));
mostCurrent._bmhill[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_rock_1.webp",(int)(mostCurrent._lv.Width / (double)4),(int)(mostCurrent._lv.Height / (double)4));
mostCurrent._bmhill[(int) (2)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_rock_2.webp",(int)(mostCurrent._lv.Width / (double)4),(int)(mostCurrent._lv.Height / (double)4));
mostCurrent._bmrabbit.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_rabbit.webp",(int)(mostCurrent._lv.Width / (double)4),(int)(mostCurrent._lv.Height / (double)4));
mostCurrent._bmfox.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_fox.webp",(int)(mostCurrent._lv.Width / (double)4),(int)(mostCurrent._lv.Height / (double)4));
mostCurrent._bmscore.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_score.webp",(int)(mostCurrent._lv.Width / (double)4),(int)(mostCurrent._lv.Height / (double)4));
_bmicon0.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_icon_0.webp",(int)(mostCurrent._lv.Width / (double)4),(int)(mostCurrent._lv.Height / (double)4));
_bmicon1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rabbit/r_icon_1.webp",(int)(mostCurrent._lv.Width / (double)4),(int)(mostCurrent._lv.Height / (double)4));
// `_i` runs from 0 to 5 across both loops, while `j` restarts at 0 for each row of three.
_i = (int) (0);
// upper row of hills
{
final int step38 = 1;
final int limit38 = (int) (2);
// With a fixed step of 1 this is simply j = 0, 1, 2.
for (int j = (int) (0); (step38 > 0 && j <= limit38) || (step38 < 0 && j >= limit38); j = ((int)(0 + j + step38)) ) {
mostCurrent._pnlhill[_i].Initialize(mostCurrent.activityBA,"Hill");
mostCurrent._pnlhill[_i].setTag((Object)(_i));
// `Rnd(0,3)` returns 0, 1 or 2, so each hill gets one of the three rock images at random.
mostCurrent._pnlhill[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmhill[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (3))].getObject()));
mostCurrent._imgrabbit[_i].Initialize(mostCurrent.activityBA,"Rabbit");
mostCurrent._imgrabbit[_i].setTag((Object)(_i));
mostCurrent._imgrabbit[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmrabbit.getObject()));
mostCurrent._imgrabbit[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Both creatures start hidden; `_startgame` shows one of them per round.
mostCurrent._imgrabbit[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfox[_i].Initialize(mostCurrent.activityBA,"Fox");
mostCurrent._imgfox[_i].setTag((Object)(_i));
mostCurrent._imgfox[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmfox.getObject()));
mostCurrent._imgfox[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgfox[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
// X is 9%x plus 26%x per column; on a 1000 px wide screen j=1 puts the rabbit at 90+260 = 350 px.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgrabbit[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA)+j*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgfox[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)+j*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
// Only rabbits get a random tilt; foxes stay upright.
_rndrotate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgrabbit[_i].getObject()))));
// The hill is added after its rabbit and fox, so it draws over their lower part where they overlap
// (22%y to 33%y).
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._pnlhill[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)+j*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28),mostCurrent.activityBA));
_i = (int) (_i+1);
 }
};
// lower row of hills
{
final int step65 = 1;
final int limit65 = (int) (2);
// The lower row repeats the upper one, shifted right by 9.5%x and down by 47%x/48%y, and fills
// indices 3 to 5.
for (int j = (int) (0); (step65 > 0 && j <= limit65) || (step65 < 0 && j >= limit65); j = ((int)(0 + j + step65)) ) {
mostCurrent._pnlhill[_i].Initialize(mostCurrent.activityBA,"Hill");
mostCurrent._pnlhill[_i].setTag((Object)(_i));
mostCurrent._pnlhill[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmhill[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (3))].getObject()));
mostCurrent._imgrabbit[_i].Initialize(mostCurrent.activityBA,"Rabbit");
mostCurrent._imgrabbit[_i].setTag((Object)(_i));
mostCurrent._imgrabbit[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmrabbit.getObject()));
mostCurrent._imgrabbit[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgrabbit[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfox[_i].Initialize(mostCurrent.activityBA,"Fox");
mostCurrent._imgfox[_i].setTag((Object)(_i));
mostCurrent._imgfox[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmfox.getObject()));
mostCurrent._imgfox[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgfox[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgrabbit[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.5),mostCurrent.activityBA)+j*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgfox[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)+j*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
_rndrotate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgrabbit[_i].getObject()))));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._pnlhill[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)+j*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28),mostCurrent.activityBA));
_i = (int) (_i+1);
 }
};
// The timer is only initialized here; `_startgame` enables it.
_tmvisible.Initialize(processBA,"tmVisible",(long) (2000));
mostCurrent._lblscore.Initialize(mostCurrent.activityBA,"Score");
mostCurrent._pnlscore.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltarget.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Target panel starts at x=100%x and slides 13%x left; score panel starts at -15%x and slides 13%x
// right. On a 1000 px width they end at 870 px and -20 px, and keeping the result holds them
// there.
mostCurrent._animtarget.InitializeTranslate(mostCurrent.activityBA,"AnimTarget",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(float) (0),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(float) (0));
mostCurrent._animscore.InitializeTranslate(mostCurrent.activityBA,"AnimScore",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(float) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),(float) (0));
mostCurrent._animtarget.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._animscore.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._animtarget.setDuration((long) (700));
mostCurrent._animscore.setDuration((long) (700));
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(BA.NumberToString(0)+" /10"));
mostCurrent._lblscore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (159),(int) (65),(int) (1)));
// Text size scales with screen height: at 720 px tall and density 2, 13%y is 93, so the size is
// 400*93/2000, about 18.6.
mostCurrent._lblscore.setTextSize((float) ((400*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblscore.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblscore.setTypeface((android.graphics.Typeface)(mostCurrent._main._tyekan.getObject()));
mostCurrent._pnlscore.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmscore.getObject()));
// The label is placed 2%x inside the score panel, so it is still visible when the panel rests at
// -2%x.
mostCurrent._pnlscore.AddView((android.view.View)(mostCurrent._lblscore.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._pnlscore.getObject()),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._pnltarget.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
_tmwin.Initialize(processBA,"tmWin",(long) (3000));
// The banner ad and the rewarded video are set up only when the remove-ads key is not registered.
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_initializegoogleplayads();
_initadmobvideoad();
 };
// Up to 5 sounds can play at once.
mostCurrent._sp.Initialize((int) (5));
_intcorrect = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/tick.mp3");
_intfail = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/fallo.mp3");
_intwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/level.mp3");
// `_bltargetisrab` starts false, so this first call makes the rabbit the target and shows
// `_bmicon0`; timers must already be initialized because `_startgame` enables `_tmvisible`.
_selecttarget();
_startgame();
// The tutorial button and panel are added last so they sit above the game; the full-screen panel
// also covers the button, with tag 0 meaning hidden and 1 meaning shown.
mostCurrent._bttutorial.Initialize(mostCurrent.activityBA,"btTutorial");
mostCurrent._bttutorial.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._bttutorial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tutorial/icon_tutorial.webp",(int)(mostCurrent._lv.Width / (double)5),(int)(mostCurrent._lv.Height / (double)5)).getObject()));
mostCurrent._pnltutorial.Initialize(mostCurrent.activityBA,"pnlTutorial");
mostCurrent._pnltutorial.setTag((Object)(0));
mostCurrent._pnltutorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bttutorial.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.7),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltutorial.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// `switchObjectToInt` gives 0 for the menu key and 1 for back; menu falls to default and returns
// False, so the key is not consumed.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 1: {
// back key closes the tutorial first, otherwise leaves the game
if (mostCurrent._pnltutorial.getTag().equals((Object)(1))) { 
// Returning True consumes back, so the first press only closes the tutorial.
mostCurrent._pnltutorial.setTag((Object)(0));
mostCurrent._pnltutorial.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
// Both timers are stopped before finishing so no tick runs against a closing window; errors are
// recorded and ignored.
try {
_tmvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmwin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// Returns False after `Finish`, so `runDirectly` also calls `finish()` for the back key.
mostCurrent._activity.Finish();
 break; }
default: {
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// With the screen off, background music is paused; otherwise it is restarted if not muted and not
// already playing. Errors from the player are recorded and swallowed.
if (mostCurrent._cpublic._isscreenon(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
try {
if (mostCurrent._main._mediabackmusic.IsPlaying()) { 
mostCurrent._main._mediabackmusic.Pause();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }else {
try {
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._mediabackmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._mediabackmusic.Play();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 };
return "";
}
public static String  _bttutorial_click() throws Exception{
// The tag toggles between 0 and 1; the tutorial image is loaded each time the panel opens.
if (mostCurrent._pnltutorial.getTag().equals((Object)(0))) { 
mostCurrent._pnltutorial.setTag((Object)(1));
mostCurrent._pnltutorial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tutorial/findrabit.webp").getObject()));
mostCurrent._pnltutorial.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pnltutorial.setTag((Object)(0));
mostCurrent._pnltutorial.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _fad1_failedtoreceivead(String _error) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
public static String  _fox_click() throws Exception{
// Tapping a fox is correct when the target is not the rabbit.
if (_bltargetisrab==anywheresoftware.b4a.keywords.Common.False) { 
// The round timer stops so the hidden fox's place is not cleared twice and no new round starts
// underneath.
_tmvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intcorrect,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// Score goes up by 1; for example 9 becomes 10, which ends the game below.
_intscore = (int) (_intscore+1);
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(BA.NumberToString(_intscore)+" /10"));
mostCurrent._imgfox[_rndplace].setVisible(anywheresoftware.b4a.keywords.Common.False);
// Score reaches 10 only by this increment, so the check for exactly 10 holds. The win panel comes
// to the front with fireworks, `_savescore(1)` is called, and no round starts until `_tmwin` ticks
// 3 s later.
if (_intscore==10) { 
mostCurrent._pnlwin.BringToFront();
mostCurrent._pnlwin.RemoveAllViews();
mostCurrent._fire._initialize(mostCurrent.activityBA,mostCurrent._pnlwin);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
mostCurrent._cpublic._savescore(mostCurrent.activityBA,(int) (1));
_tmwin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_startgame();
 };
 }else {
// A wrong tap: the fox is hidden and the fail sound plays.
_tmvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfox[_rndplace].setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intfail,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// Penalty stops at zero: 3 becomes 2, while 0 stays 0.
if (_intscore!=0) { 
_intscore = (int) (_intscore-1);
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(BA.NumberToString(_intscore)+" /10"));
 };
_startgame();
 };
return "";
}
public static float  _getrotation(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_view.getObject())));
// Reads `View.getRotation()` by reflection and converts the boxed value to a float in degrees.
return (float) (BA.ObjectToNumber(_jo.RunMethod("getRotation",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public static String  _globals() throws Exception{
// Runs on every window creation, so score and round state start fresh even though the fields are
// static.
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
// The arrays are filled with empty wrappers so `_activity_create` can call `Initialize` on each
// slot.
mostCurrent._pnlhill = new anywheresoftware.b4a.objects.PanelWrapper[(int) (9)];
{
int d0 = mostCurrent._pnlhill.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlhill[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._bmhill = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (3)];
{
int d0 = mostCurrent._bmhill.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmhill[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmrabbit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmfox = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmtarget = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmscore = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._imgrabbit = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (9)];
{
int d0 = mostCurrent._imgrabbit.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgrabbit[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgfox = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (9)];
{
int d0 = mostCurrent._imgfox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgfox[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._animappear = new flm.b4a.animationplus.AnimationPlusWrapper[(int) (9)];
{
int d0 = mostCurrent._animappear.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._animappear[i0] = new flm.b4a.animationplus.AnimationPlusWrapper();
}
}
;
mostCurrent._animdisappear = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animinvisible = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
_rndplace = 0;
_blisrabbit = false;
mostCurrent._lblscore = new anywheresoftware.b4a.objects.LabelWrapper();
_intscore = (int) (0);
mostCurrent._pnltarget = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlscore = new anywheresoftware.b4a.objects.PanelWrapper();
_bltargetisrab = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnltransparent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._animtarget = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animscore = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intfail = 0;
_intcorrect = 0;
_intwin = 0;
mostCurrent._fire = new com.weldelia.happinesstrain.fireworkstructure();
mostCurrent._pnlwin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bttutorial = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnltutorial = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ads = new com.weldelia.happinesstrain.adshelper();
return "";
}
public static String  _hill_click() throws Exception{
return "";
}
public static String  _initadmobvideoad() throws Exception{
try {
// The video ad is fetched only when the internet check passes; its events go to this class under
// the prefix `RewardAd`, which reaches the `_rewardad_*` subs.
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ads._initialize(processBA);
mostCurrent._ads._fetchrewardedvideoad(mostCurrent._main._advideo,(Object)(findrabbit.getObject()),"RewardAd");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Errors are recorded and logged rather than thrown, so ad setup never stops the game from
// starting.
anywheresoftware.b4a.keywords.Common.LogImpl("048496650",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
try {
_ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_ad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
// The banner sits at the bottom edge: top = 100%y minus the ad height, for example 720 - 100 = 620
// px.
mostCurrent._activity.AddView((android.view.View)(_ad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_ad.LoadAd();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("047448075",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _pnltutorial_click() throws Exception{
// A tap on the panel only closes it; the panel is never opened from here.
if (mostCurrent._pnltutorial.getTag().equals((Object)(1))) { 
mostCurrent._pnltutorial.setTag((Object)(0));
mostCurrent._pnltutorial.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Timers and target icons are process-wide, so they are created here rather than in `_globals`.
_tmvisible = new anywheresoftware.b4a.objects.Timer();
_tmwin = new anywheresoftware.b4a.objects.Timer();
_bmicon0 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmicon1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _rabbit_click() throws Exception{
// Tapping a rabbit is correct only while the rabbit is the target; otherwise it costs a point, the
// same way as in `_fox_click`.
if (_bltargetisrab==anywheresoftware.b4a.keywords.Common.True) { 
_tmvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intcorrect,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
_intscore = (int) (_intscore+1);
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(BA.NumberToString(_intscore)+" /10"));
// Only the image at `_rndplace` is visible, so that is the one hidden after a correct tap.
mostCurrent._imgrabbit[_rndplace].setVisible(anywheresoftware.b4a.keywords.Common.False);
// Same win path as `_fox_click`: fireworks, win sound, `_savescore(1)`, and a reset when `_tmwin`
// ticks.
if (_intscore==10) { 
mostCurrent._pnlwin.BringToFront();
mostCurrent._pnlwin.RemoveAllViews();
mostCurrent._fire._initialize(mostCurrent.activityBA,mostCurrent._pnlwin);
_tmwin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
mostCurrent._cpublic._savescore(mostCurrent.activityBA,(int) (1));
 }else {
_startgame();
 };
}else {
_tmvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgrabbit[_rndplace].setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intfail,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// Penalty stops at zero, as in `_fox_click`.
if (_intscore!=0) { 
_intscore = (int) (_intscore-1);
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(BA.NumberToString(_intscore)+" /10"));
 };
_startgame();
 };
return "";
}
public static String  _rewardad_failedtoreceivead(String _error) throws Exception{
return "";
}
public static String  _rewardad_receivead() throws Exception{
return "";
}
public static String  _rewardad_rewarded(Object _reward) throws Exception{
// A completed rewarded video calls `_savescore(1)`, the same call a win makes.
mostCurrent._cpublic._savescore(mostCurrent.activityBA,(int) (1));
return "";
}
public static String  _rndrotate(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
try {
// `Rnd(-30,30)` yields -30 to 29, which is added to the current angle; any error is recorded and
// the view keeps its angle.
_setrotation(_view,(float) (_getrotation(_view)+anywheresoftware.b4a.keywords.Common.Rnd((int) (-30),(int) (30))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _selecttarget() throws Exception{
// Toggles the target and shows `_bmicon0` for rabbit or `_bmicon1` for fox.
if (_bltargetisrab==anywheresoftware.b4a.keywords.Common.False) { 
_bltargetisrab = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnltarget.SetBackgroundImageNew((android.graphics.Bitmap)(_bmicon0.getObject()));
 }else {
_bltargetisrab = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnltarget.SetBackgroundImageNew((android.graphics.Bitmap)(_bmicon1.getObject()));
 };
// Both slide animations replay from their start offsets on each call, so every new target is
// brought in again.
mostCurrent._animscore.Start((android.view.View)(mostCurrent._pnlscore.getObject()));
mostCurrent._animtarget.Start((android.view.View)(mostCurrent._pnltarget.getObject()));
return "";
}
public static String  _setrotation(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _angle) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_view.getObject())));
// Sets the angle in degrees through `View.setRotation` by reflection.
_jo.RunMethod("setRotation",new Object[]{(Object)(_angle)});
return "";
}
public static String  _showvideo() throws Exception{
try {
// Plays a loaded rewarded video if one is available; otherwise it starts a fetch so one may be
// ready next time.
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._ads._isavailablerewardedvideoad()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ads._showrewardedvideoad();
 }else {
mostCurrent._ads._fetchrewardedvideoad(mostCurrent._main._advideo,(Object)(findrabbit.getObject()),"RewardAd");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("048562189",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _startgame() throws Exception{
// The previous place is saved so the new one can be made to differ from it.
int _prevplace = _rndplace;
// pick a new hole, never the same one twice in a row
_rndplace = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6));
// Redraws until the place changes; for example with a previous place of 2, a draw of 2 is rejected
// and a draw of 4 is kept, so the loop always ends.
while (_rndplace==_prevplace) {
_rndplace = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6));
 }
;
// `Rnd(0,2)` is 0 or 1, so rabbit and fox are equally likely, whatever the target is.
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2))==0) { 
_blisrabbit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgrabbit[_rndplace].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_blisrabbit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgfox[_rndplace].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Every caller has disabled the timer before this, so enabling it gives the player a full 2000 ms
// to tap.
_tmvisible.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tmvisible_tick() throws Exception{
// No tap in time: the creature is hidden and a new round starts without changing the score.
if (_blisrabbit==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgrabbit[_rndplace].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imgfox[_rndplace].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_tmvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_startgame();
return "";
}
public static String  _tmwin_tick() throws Exception{
// Fires once, 3 s after a win: stops the fireworks and disables both timers before the new game.
mostCurrent._fire._stop();
_tmvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmwin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Score goes back to 0 and the label shows "0 /10".
_intscore = (int) (0);
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(BA.NumberToString(_intscore)+" /10"));
// Each win flips the target, so games alternate between rabbit and fox targets.
_selecttarget();
_startgame();
// `Rnd(0,6)` is 1 for one of six values, so a video is offered after about one win in six.
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6))==1) { 
_showvideo();
 };
return "";
}
}
