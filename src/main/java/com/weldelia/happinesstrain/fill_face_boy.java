/*
 * Runs a dress-up screen where the player picks one of five categories, then taps a sample image
 * to fill the matching part of a figure, with a sound and a one-time win sound once all five parts
 * are filled. Android lifecycle callbacks in the top half drive the B4A runtime, and the static
 * underscore methods below run as events on the current instance through mostCurrent. The order is
 * fixed: onCreate, a layout wait, afterFirstLayout, then _globals, then _activity_create, which
 * builds the UI in _fillpage. The share button captures part of the screen to a PNG and sends it
 * with a send intent from a resumable state machine.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Plays a dual role: an Android Activity for the system, and a B4A activity whose events processBA
 * dispatches by name to the static underscore methods further down.
 */
public class fill_face_boy extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared by a real pause; every static event method reaches
	 * its views and bitmaps through it, so those methods must only run while an instance is
	 * current.
	 */
	public static fill_face_boy mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout sees a measured layout; this keeps
	 * afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised, so that event gets
	 * true once per process and false after that.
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
     * Holds an instance that was paused without finishing, so a new onCreate can finish it and
     * keep only one instance alive; it is weak so it never keeps a dead activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked running and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;

    public fill_face_boy() {
    }
    /**
     * Builds the process-wide BA the first time only, and finishes any older live instance on
     * later creates. Then it sets window features and the content view, and waits for layout
     * before any B4A code runs.
     */
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// The process BA has no layout; it outlives single activity instances and dispatches
			// events by sub name.
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.fill_face_boy");
			// Finds the event subs on this class so later raiseEvent calls can reach the static
			// underscore methods by name.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and the new instance may be the same
			// object, so both cases are checked before finishing.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fill_face_boy).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has raised activity_create, so nothing treats
        // the half-built activity as running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why this comes ahead
		// of the layout being set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Drops the old activity BA so nothing uses the previous instance's BA while this one is
        // still waiting for layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is only posted here when the starter helper returns true; with false it
        // is not posted from this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a nonzero width, then pins
	 * its layout params to the measured size and starts the B4A side.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the first layout was already handled or the activity was paused away, so
			// a stale poll does nothing.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the measured size into the layout params so percentage-based placement has a
			// fixed base.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and root wrapper, resets per-activity view state, runs the globals,
	 * then raises activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; then this one
        // sets nothing up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.fill_face_boy");
        // Published weakly so the process BA can find the current activity's BA without keeping it
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the wrapper set up again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.fill_face_boy", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);

            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals go first, then the activity globals; _globals allocates the arrays that
        // _activity_create and _fillpage fill in.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (fill_face_boy) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create so later creates in this process report false.
		isFirst = false;
		// Code run during activity_create can change which instance is current; then resume is
		// skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fill_face_boy) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The call goes through reflection so this code builds on versions that lack it; failures
        // are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			} 
       }
	}
	/**
	 * Collects items added by B4A code; they are turned into real menu entries when
	 * onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Reflection keeps this working where ActionBar is absent; any failure is printed
                // and the menu is still built.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
        // With no stored items, false means no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is passed to setShowAsAction for items flagged addToBar, so
				        // they go on the action bar rather than the overflow.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's locale, since sub lookup matches
			// lowercase names such as name_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is handled here; the stored menu items report clicks through
    // their own listeners.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
     super.onStart();
     processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
	/**
	 * Forwards focus changes only when the matching sub exists, so there is no event traffic
	 * otherwise.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
    /**
     * Raises name_click with the item title as sender when a menu entry is tapped, and always
     * reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
    	}
    }
    public static Class<?> getObject() {
		return fill_face_boy.class;
	}
    /**
     * Cached after the first key event; null means the sub lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// _activity_keypress below always returns false, so Back ends in finish and Menu falls
		// through to the default handling.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either at once through runDirectly or later
	 * through run when posted.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, which means no sub answered, or true both count as consumed; a false
			// for Back closes the activity.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Like onKeyDown, but only consumes the key when activity_keyup returns true or null.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fill_face_boy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fill_face_boy) Pause event (activity is not paused). **");
        // mostCurrent equals this here because of the check above, so the event is always raised.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped here so a later onCreate does not try to finish an activity that is already
		// destroyed.
		previousOne = null;
		// The sound pool belongs to this instance and is only released if _globals and _fillpage
		// set it up.
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the main thread, unless another instance has become current
     * or this one has been paused since the post.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Read once so the check and the raise below use the same instance.
			fill_face_boy mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fill_face_boy) Resume **");
		    // setActivityPaused or the log call could run code that changes mostCurrent, so
		    // identity is checked again.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The process BA routes the result to whatever is waiting for it; the hook only gets the
		// codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and allocates every per-activity field before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so it becomes true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection and wraps any
     * failure in a RuntimeException, so a missing class or method stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Only reset by _process_globals in this class.
 */
public static boolean _isface = false;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotall = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmyello = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmgreen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbtyellow = null;
/**
 * Index 0 to 4 of the category picked last; _selectitem_click fills the body part at this index.
 */
public static int _intcat = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbtcat = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmcattype = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgemptypattern = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbodyparts = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmsample = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgsample = null;
public static boolean _bfirsttime = false;
/**
 * Number of filled parts, counted again on each _checkwin call.
 */
public static int _countwin = 0;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public static int _intsoundwin = 0;
public static int _intsoundbutons = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btshare = null;
/**
 * Ten slots set up by _globals; a slot becomes 1 when its category gets a sample, and _checkwin
 * reads slots 0 to 4.
 */
public static int[] _filledface = null;
/**
 * Once true, _checkwin skips the count, so the win sound plays at most once per set of globals.
 */
public static boolean _blplayedonce = false;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcadr = null;
/**
 * Holds the highest sample index per category, which is also the loop limit in _choosecat_click.
 */
public anywheresoftware.b4a.objects.collections.List _lstsamplecount = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btbacknext = null;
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
/**
 * Reads the screen size that every bitmap request in this class is based on, stores the
 * first-create flag, builds the page, then adds a banner.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_bfirsttime = _firsttime;
_fillpage();
// ads are shown only when the remove-ads key is not registered
if (!mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)) { 
_initializegoogleplayads();
 };
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives the index of the matching key, or -1 for none, but every case falls to
// default, so no key is consumed here.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
default:
return false;
}
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Counts filled slots 0 to 4 and plays the win sound when all five are set. Example: after parts
 * 0, 1, 2 and 4 the count is 4 and nothing plays; filling part 3 makes it 5.
 */
public static String _checkwin() throws Exception{
int _i = 0;
// the win sound is played only once, after all five parts are filled
if (_blplayedonce==anywheresoftware.b4a.keywords.Common.False) { 
// Reset before each count, because the total is counted again from _filledface each time and is
// not kept between calls.
_countwin = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (4);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if (_filledface[_i]==1) { 
_countwin = (int) (_countwin+1);
 };
 }
};
if (_countwin==5) { 
// The played-once flag is only set in this branch, so while muted the count is repeated on every
// later selection.
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
_blplayedonce = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return "";
}
/**
 * Shows the samples of the tapped category in the strip: it clears the strip, reads the category
 * from the sender's tag, and for each sample index 0 to the category's limit loads
 * f_<cat>_<i>.webp into a framed image view.
 */
public static String _choosecat_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgbt = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlframe = null;
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));};
// Clears the previous category's frames, since each tap rebuilds the strip from scratch.
mostCurrent._hsv.getPanel().RemoveAllViews();
_imgbt = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbt.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the tag of the pressed button is the category index
_intcat = (int)(BA.ObjectToNumber(_imgbt.getTag()));
{
final int step4 = 1;
// The loop is inclusive. Example: category 1 has limit 6, so seven samples (0 to 6) are shown, and
// _i is 7 after the loop; the eight-slot arrays cover index 7 at most.
final int limit4 = (int) (BA.ObjectToNumber(mostCurrent._lstsamplecount.Get(_intcat)));
_i = 0 ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
mostCurrent._bmsample[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/f_"+BA.ObjectToString(_imgbt.getTag())+"_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._imgsample[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmsample[_i].getObject()));
// A view can have only one parent, so each sample is detached from its old frame before it goes
// into a new one.
mostCurrent._imgsample[_i].RemoveView();
_pnlframe = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlframe.Initialize(mostCurrent.activityBA,"");
_pnlframe.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpcadr.getObject()));
// Frame i starts at 12.2% of the width times i, is 10.6% wide and 15.7% high; for i = 3 it starts
// at 36.6%.
mostCurrent._hsv.getPanel().AddView((android.view.View)(_pnlframe.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.2),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),mostCurrent.activityBA));
// each category places its sample differently inside the frame
switch (BA.switchObjectToInt(_imgbt.getTag(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_pnlframe.AddView((android.view.View)(mostCurrent._imgsample[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.8),mostCurrent.activityBA));
 break; }
case 1: {
_pnlframe.AddView((android.view.View)(mostCurrent._imgsample[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.7),mostCurrent.activityBA));
 break; }
case 2: {
_pnlframe.AddView((android.view.View)(mostCurrent._imgsample[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.2),mostCurrent.activityBA));
 break; }
case 3: {
_pnlframe.AddView((android.view.View)(mostCurrent._imgsample[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.3),mostCurrent.activityBA));
 break; }
case 4: {
_pnlframe.AddView((android.view.View)(mostCurrent._imgsample[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.5),mostCurrent.activityBA));
 break; }
}
;
 }
};
// Uses _i after the loop as the frame count. Example: for category 1, _i is 7, so the width is 2%
// + 12% × 7 = 86% of the screen width.
mostCurrent._hsv.getPanel().setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_i));
return "";
}
/**
 * Wraps Bitmap.createScaledBitmap with filtering off and returns the result as a B4A bitmap
 * wrapper.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _source,int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.graphics.Bitmap");
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_jo.RunMethod("createScaledBitmap",new Object[]{_source.getObject(),_width,_height,false})));
}
/**
 * Empty event handler; a failed banner load has no effect on the screen.
 */
public static String _fad1_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String _fad1_receivead() throws Exception{
return "";
}
/**
 * Builds the whole page on a full-screen panel: it loads the background and button bitmaps, loads
 * the two sounds, sets the sample counts, sets up the sample strip, then places buttons, category
 * icons and body-part views by percentages of the screen.
 */
public static String _fillpage() throws Exception{
int _i = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
// Small button bitmaps are requested at a quarter of the screen width and height to keep memory
// use low.
mostCurrent._bmyello.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btyellow.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmgreen.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btgreen.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpcadr.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back_cadr.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._imgemptypattern.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgemptypattern.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btshare.Initialize(mostCurrent.activityBA,"Share");
mostCurrent._btshare.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btshare.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._btshare.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The sound pool is set up for at most five streams; the two returned IDs are what Play uses
// later.
mostCurrent._sp.Initialize(5);
_intsoundwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/finishgame.mp3");
_intsoundbutons = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/click_buttons.mp3");
mostCurrent._lstsamplecount.Initialize();
// highest sample index of each category
mostCurrent._lstsamplecount.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (4),(int) (6),(int) (5),(int) (5),(int) (5)}));
mostCurrent._hsv.Initialize(mostCurrent.activityBA,(int) (0),"hsv");
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._hsv.getObject());
// The boolean goes in as the string form of False and is parsed by the reflection helper using the
// given type name.
_r.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
// disable the over-scroll effect
try { 
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e9) {
			// A failure only sets the last exception, and the page is still built.
			mostCurrent.processBA.setLastException(e9); };
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent._imgbtyellow.length-1);
_i = 0 ;
for (;(step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22) ;_i = ((int)(0 + _i + step22))  ) {
// Each yellow button raises ChooseCat with its index as tag, so tapping the button or the icon on
// it picks the same category.
mostCurrent._imgbtyellow[_i].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtyellow[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
if (_i<5) { 
// Buttons are stacked 17.8% of the height apart from 6.23%; for i = 2 the top is 6.23 + 35.6 =
// 41.83%.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtyellow[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 };
mostCurrent._imgbtyellow[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmyello.getObject()));
mostCurrent._imgbtyellow[_i].setTag((Object)(_i));
 }
};
{
final int step39 = 1;
final int limit39 = (int) (mostCurrent._imgsample.length-1);
_i = 0 ;
for (;(step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39) ;_i = ((int)(0 + _i + step39))  ) {
// Each sample view raises SelectItem, and its tag is the sample index used in the file name there.
mostCurrent._imgsample[_i].Initialize(mostCurrent.activityBA,"SelectItem");
mostCurrent._imgsample[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgsample[_i].setTag((Object)(_i));
 }
};
{
final int step44 = 1;
final int limit44 = (int) (mostCurrent._btbacknext.length-1);
_i = 0 ;
for (;(step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44) ;_i = ((int)(0 + _i + step44))  ) {
// No event prefix is given here, unlike the category and sample views.
mostCurrent._btbacknext[_i].Initialize(mostCurrent.activityBA,"");
// Back sits at 16.5% of the width and next at 16.5 + 63.7 = 80.2%.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btbacknext[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.7),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.0),mostCurrent.activityBA));
 }
};
mostCurrent._btbacknext[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btback.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
mostCurrent._btbacknext[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btnext.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
{
final int step55 = 1;
final int limit55 = (int) (mostCurrent._bmcattype.length-1);
_i = 0 ;
for (;(step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55) ;_i = ((int)(0 + _i + step55))  ) {
// Category icons load from btface_<i>.webp at a fifth of the screen size.
mostCurrent._bmcattype[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btface_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5));
mostCurrent._imgbtcat[_i].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtcat[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmcattype[_i].getObject()));
// the first five categories go on the left side, the rest on the right
if (_i<5) { 
// Icons are added after the yellow buttons, so they draw on top. Starting at 7.5% with height 12%
// places them inside the 15.3%-high buttons; for i = 2 the top is 7.5 + 35.6 = 43.1%.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*(_i-5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 };
mostCurrent._imgbtcat[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The tag is the category index that _choosecat_click reads through Sender.
mostCurrent._imgbtcat[_i].setTag((Object)(_i));
mostCurrent._imgbodyparts[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgbodyparts[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
};
// Part 0 is the large base area, and parts 1 to 4 are smaller regions placed over it; each index
// matches the category that fills it.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (61.2),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.3),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.4),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (4)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (41.9),mostCurrent.activityBA));
// Only part 0 starts with an image (the first sample of category 0); the other parts stay empty
// until picked.
mostCurrent._imgbodyparts[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/f_0_0.webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height).getObject()));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
// The sample strip spans 56.4% of the width at the top, between the back and next buttons.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._hsv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.8),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
// The full-screen panel is added to the activity only after all its children are placed.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Allocates new wrappers and arrays each time the activity is created, which also resets progress:
 * filled slots, win count and the played-once flag start over.
 */
public static String _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bmyello = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmgreen = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Five category buttons, icons, icon bitmaps and body parts, matching the five slots _checkwin
// counts.
mostCurrent._imgbtyellow = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int d0 = mostCurrent._imgbtyellow.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbtyellow[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_intcat = 0;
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
mostCurrent._imgemptypattern = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbodyparts = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int d0 = mostCurrent._imgbodyparts.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbodyparts[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// Eight sample slots, enough for the largest inclusive loop in _choosecat_click, which uses index
// 0 to 7 at most.
mostCurrent._bmsample = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (8)];
{
int d0 = mostCurrent._bmsample.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmsample[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgsample = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (8)];
{
int d0 = mostCurrent._imgsample.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgsample[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_bfirsttime = false;
_countwin = (int) (0);
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsoundwin = 0;
_intsoundbutons = 0;
mostCurrent._btshare = new anywheresoftware.b4a.objects.ButtonWrapper();
// Ten slots, while the code here only reads and writes index 0 to 4.
_filledface = new int[(int) (10)];
;
_blplayedonce = false;
mostCurrent._hsv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._bmpcadr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._lstsamplecount = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btbacknext = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (2)];
{
int d0 = mostCurrent._btbacknext.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btbacknext[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
return "";
}
/**
 * Adds a smart banner along the bottom of the screen and loads an ad; any failure is logged and
 * the page stays usable.
 */
public static String _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
try { 
_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
// The ad unit id comes from the main module, and BannerAd is the event prefix for the view's
// events.
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,_adview.SIZE_SMART_BANNER);
// the banner sits at the bottom of the screen
mostCurrent._activity.AddView((android.view.View)(_adview.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_adview.LoadAd();
 } 
       catch (Exception e15) {
			mostCurrent.processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("044302347",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, unlike _globals, which runs on every
 * create.
 */
public static String _process_globals() throws Exception{
_isface = false;
return "";
}
/**
 * Fills the current category's body part with the tapped sample: it plays the click sound, marks
 * the category filled, checks for a win, then loads f_<cat>_<tag>.webp into that part.
 */
public static String _selectitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgbt = null;
_imgbt = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbt.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));};
// mark the current category as filled
_filledface[_intcat] = (int) (1);
_checkwin();
try { 
// Parts are requested at a third of the screen width and half its height, unlike the full height
// used for the first image of part 0.
mostCurrent._imgbodyparts[_intcat].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/f_"+BA.NumberToString(_intcat)+"_"+BA.ObjectToString(_imgbt.getTag())+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
 } 
       catch (Exception e9) {
			// A missing asset only sets the last exception, and the part keeps its previous image.
			mostCurrent.processBA.setLastException(e9); };
return "";
}
/**
 * Starts the share flow; it returns when the first Sleep is reached, and the rest runs later in
 * the resumable sub.
 */
public static void  _share_click() throws Exception{
ResumableSub_share_click rsub = new ResumableSub_share_click(null);
rsub.resume(processBA, null);
}
/**
 * Holds share_click as a state machine: each case is a step, state picks the next one, and
 * catchState is the step an exception jumps to. The steps run in this order: show a progress
 * dialog, capture and crop the screen, write a PNG, hide the dialog, then copy and send the file.
 */
public static class ResumableSub_share_click extends BA.ResumableSub {
public ResumableSub_share_click(com.weldelia.happinesstrain.fill_face_boy parent) {
// Built with a null parent. Every member read through parent is static, and Java resolves static
// members by type, so the null reference is never dereferenced.
this.parent = parent;
}
com.weldelia.happinesstrain.fill_face_boy parent;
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

    // Loops until state -1; a case that calls Sleep returns, and the runtime calls resume again to
    // go on with the state set before the return.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
continue;

case 1:
// Everything in the flow is guarded by step 21, which hides the progress dialog if any step
// without its own handler throws.
state = 22;
this.catchState = 21;
state = 3;
continue;
case 3:
state = 4;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."),anywheresoftware.b4a.keywords.Common.False);
// Sleep(0) returns control so the progress dialog can show before the heavy capture in step 23.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
state = 23;
return;
case 4:
// Exceptions while making the folder or writing the file go to step 12, which logs them and goes
// on to hide the dialog.
this.state = 13;
this.catchState = 12;
this.state = 6;
continue;
case 6:
this.state = 7;
this.catchState = 12;
continue;
case 7:
this.state = 10;
// The cache folder sits under the external storage root and is only made when it is missing.
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache")) {
this.state = 9;
}
continue;
case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache");
continue;
case 10:
// save the cropped image as a png file
this.state = 13;
// The file name is the 12-digit yyMMddHHmmss timestamp set in step 23, so two shares in the same
// second write to the same file.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",anywheresoftware.b4a.keywords.Common.False);
try {
_bm.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
// The stream is closed even when writing fails, and the exception then goes on to step 12.
_out.Close();
}
continue;
case 12:
this.state = 13;
// Restores the outer handler after the inner error has been logged.
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("044826682",anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage(),0);
continue;
case 13:
this.state = 14;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// A second Sleep(0) lets the dialog close before the share chooser starts.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 24;
return;
case 14:
this.state = 19;
// Errors while copying or sending go to step 18, which goes on without logging.
this.catchState = 18;
this.state = 16;
continue;
case 16:
// copy the image to the shared folder and send it
this.state = 19;
this.catchState = 18;
// The PNG is copied into the provider's shared folder, because the intent grants access by a
// provider URI and not by a raw path.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",parent.mostCurrent._starter._provider._sharedfolder,_dt+".png");
_filetosend = _dt+".png";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("image/*");
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._starter._provider._getfileuri(_filetosend)));
// The read grant lets the receiving app open the URI without storage permission of its own.
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(_in.getObject()));
continue;
case 18:
this.state = 19;
this.catchState = 21;
continue;
case 19:
this.state = 22;
this.catchState = 21;
continue;
case 21:
this.state = 22;
this.catchState = 0;
// Reached on any error outside the inner handlers; it hides the dialog so it does not stay on
// screen.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
continue;
case 22:
// With catchState reset to 0, a later exception would be thrown to the caller instead of handled.
state = -1;
this.catchState = 0;
continue;
case 23:
// draw the activity into a bitmap and crop the area of the face
state = 4;
_jpegpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The path outlines the rectangle from 25% to 80% of the width and 20% to 90% of the height, the
// same area cut out below.
_jpegpath.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),parent.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),parent.mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA));
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_now = 0;
_i = 0;
_dt = "";
// This sets the date format for the whole process, which also affects date formatting elsewhere in
// the app.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMddHHmmss");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
// Reflection gets the activity BA's vg field, the root view group, whose draw method then paints
// the screen into the canvas.
_obj1.Target = _obj1.GetActivityBA(parent.processBA);
_obj1.Target = _obj1.GetField("vg");
// The bitmap covers the full screen, so view coordinates line up with bitmap coordinates.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
_c.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_c.ClipPath((android.graphics.Path)(_jpegpath.getObject()));
_args = new Object[(int) (1)];
{
int d1 = _args.length;
for (int i1 = 0;i1 < d1;i1++) {
_args[i1] = new Object();
}
}
;
_types = new String[(int) (1)];
java.util.Arrays.fill(_types,"");
_obj2.Target = (Object)(_c);
// The reflection target is the platform Canvas inside the B4A wrapper, since View.draw takes that
// type.
_obj2.Target = _obj2.GetField("canvas");
_args[(int) (0)] = _obj2.Target;
_types[(int) (0)] = "android.graphics.Canvas";
_obj1.RunMethod4("draw",_args,_types);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bmx = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Cuts out the region starting at 25% and 20%, 55% wide and 70% high; on a 1280 by 720 screen that
// is 704 by 504 pixels from (320, 144).
_bm = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bmx.createBitmap3(_bmp.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),parent.mostCurrent.activityBA)));
continue;
case 24:
// Step 24 is where resume goes on after the dialog-hide Sleep; it goes on to the send steps.
this.state = 14;
continue;
default:
continue;
}
        } catch (Exception e) {
            // With no handler set the exception leaves the sub; otherwise it is stored as the last
            // exception and the loop goes on at the handler step.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
    }
}
}
}
