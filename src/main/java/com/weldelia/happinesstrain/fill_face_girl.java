/*
 * Runs a screen on which the player builds a face picture from layered part images. Five category
 * buttons down the left choose a part type, a scrolling strip along the top shows that category's
 * sample pictures, and tapping a sample puts it on the matching face layer. The Android lifecycle
 * methods hand control to the BA event runtime, which calls _activity_create after the first
 * layout pass; _activity_create then builds every view from asset images in _fillpage. The static
 * fields _intcat, _filledface and _blplayedonce link the category tap, the sample tap and the win
 * check, which plays a sound once all five layers are filled. A share button captures part of the
 * screen to a PNG and passes it to another app with an ACTION_SEND intent.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class fill_face_girl extends Activity implements B4AActivity{
	/**
	 * The live instance that the static event subs read their views and activityBA from. It is set
	 * in onCreate and onResume, and cleared in onPause unless dontPause is set, so code that runs
	 * after a pause sees null.
	 */
	public static fill_face_girl mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and called afterFirstLayout. Each
	 * onCreate resets it to false, so the poller runs again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firstTime argument and cleared after the first create, so
	 * only the first instance in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first onCreate and reused by every later
	 * instance. Whether it exists is how onCreate tells a first launch from a recreate.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity's layout. It stays null until afterFirstLayout,
	 * and onResume uses that to decide whether to post a resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem before the options menu is built. A null list means no items,
     * and onCreateOptionsMenu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing. A later onCreate finishes it, so
     * only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _isface = false;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotall = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmyello = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmgreen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbtyellow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbtcat = null;
/**
 * Category now shown in the sample strip, 0 to 4. _choosecat_click sets it from the tapped view's
 * tag, and _selectitem_click uses it to choose both the face layer and the file row to load.
 */
public static int _intcat = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmcattype = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgemptypattern = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbodyparts = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmsample = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgsample = null;
public static boolean _bfirsttime = false;
/**
 * Number of filled face layers found by _checkwin. It is recounted from zero on each check rather
 * than kept as a running total.
 */
public static int _countwin = 0;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public static int _intsoundwin = 0;
public static int _intsoundbutons = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btshare = null;
/**
 * One slot per category, set to 1 once a sample from that category has been placed. _globals
 * allocates ten zeroed slots, and _checkwin reads indices 0 to 4.
 */
public static int[] _filledface = null;
/**
 * Set once the win sound has played. While it is true _checkwin does nothing, so the sound plays
 * at most once until _globals resets it.
 */
public static boolean _blplayedonce = false;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcadr = null;
/**
 * For each category, the index of its last sample file. _choosecat_click loops from 0 to this
 * value inclusive, so category 0 shows five samples and each other category shows eight.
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
public com.weldelia.happinesstrain.fill_face_boy _fill_face_boy = null;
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
     * Records this instance as current and sets up the process runtime or finishes a stale
     * instance. It then installs a bare BALayout and starts polling for the first layout pass,
     * because views can only be built once the screen size is known.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its sub table for this
        // class and sets the device scale that BALayout uses.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.fill_face_girl");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (fill_face_girl).");
                previous.finish();
            }
        }
        // Stays marked as paused until afterFirstLayout has run activity_create and unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to the previous instance's activity runtime; afterFirstLayout installs a
        // fresh one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the poller below treats this instance as not yet laid out.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter helper is handed the poller; when the helper returns true, the poller is
        // also posted here with a 5 ms delay.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a width, then fixes the layout size and runs
     * afterFirstLayout once. It stops early if afterFirstLayout already ran or no instance is
     * current, so a poller left over from a closed instance does nothing.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout pass hasn't happened yet. The poll is rescheduled
            // rather than building views too early, because _fillpage sizes everything as
            // percentages of the screen.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Replaces the layout params with the measured height and width in pixels.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-activity runtime, runs the globals and activity_create, then raises the first
     * activity_resume. The mostCurrent checks drop the work if another instance has become current
     * in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.fill_face_girl");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so that views created by this instance are numbered afresh.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode only: SHELL is raised once per process and CREATE is raised with the
        // runtime objects, then the wrapper is rebound for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.fill_face_girl", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then activity globals, and both before activity_create,
        // because _activity_create works on the wrappers that _globals allocates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (fill_face_girl) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create so that later instances in the same process get firstTime
        // false.
        isFirst = false;
        // activity_create may have made another instance current; if so, resume is skipped here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fill_face_girl) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt through reflection, guarded by the API level
        // check; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the package's main class by name and calls its initializeProcessGlobals. Any
     * reflection failure is rethrown unchecked, so a missing or failing initializer stops
     * creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static Class<?> getObject() {
		return fill_face_girl.class;
	}
	 /**
	  * A hook can consume the key first. Otherwise, if activity_keypress exists, Back on level 18
	  * and up is posted to run after this call and reported as handled. Other keys are handled
	  * inline and go on to the system only when runDirectly returns false.
	  */
	 @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // Cached so that the sub lookup happens only once per instance.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // The back key is handled after this event returns.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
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
     * Raises activity_keypress for one key code. A null or true answer consumes the key, and a
     * false answer on Back finishes the activity. _activity_keypress returns false for every key,
     * so Back always closes this screen and other keys reach the system.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
     private Boolean onKeySubExist = null;
     private Boolean onKeyUpSubExist = null;
	 
	  /**
	   * Follows the same pattern as onKeyDown but for activity_keyup and without the delayed Back
	   * path; a null or true result consumes the key.
	   */
	  @Override
	  public boolean onKeyUp(int keyCode, KeyEvent event) {
	   	  if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
	                 return true;
	         if (onKeyUpSubExist == null)
	             onKeyUpSubExist = processBA.subExists("activity_keyup");
	         if (onKeyUpSubExist) {
	             Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	             if (res == null || res == true)
	            	 return true;
	         }
	   	return super.onKeyUp(keyCode, event);
	  }
	 /**
	  * Stores the new intent so that later getIntent calls see it, then lets hooks react.
	  */
	 @Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Does nothing if activity_create has not yet built _activity or if another instance is
	 * current. Otherwise it dismisses any open message box and raises activity_pause with the
	 * finishing state. Unless dontPause is set, it then marks the runtime paused and clears
	 * mostCurrent.
	 */
	@Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fill_face_girl) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fill_face_girl) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only paused is remembered so the next onCreate can finish it; an
        // instance that is finishing is not.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Releases the sound pool's loaded sounds. The IsInitialized check covers instances destroyed
	 * before _fillpage ran.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Raises activity_windowfocuschanged only when that sub exists.
     */
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a menu tap to the sub named eventName_click, with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener{
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Enables the action bar home button through reflection, but only when
     * activity_actionbarhomeclick exists. Unless a hook handles the menu, it then adds each queued
     * item with its icon. On level 11 and up, items with addToBar set are asked to show in the
     * bar. Event names are lower-cased with the runtime's locale to match sub names.
     */
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}

    /**
     * The id checked here is the one this class routes to activity_actionbarhomeclick. Every other
     * item falls through to default handling, because queued items carry their own click
     * listeners.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    /**
     * Runs hooks, then always returns true so the menu is shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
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
    /**
     * Creates the list on first use. Items must be added before onCreateOptionsMenu runs in order
     * to appear.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 /**
	  * Raises activity_permissionresult once per permission, with its name and whether it was
	  * granted; a result of 0 is Android's granted value.
	  */
	 @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
		    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);	
		}
			
	}

	/**
	 * Posted from onResume to raise activity_resume on a later handler turn. It does nothing
	 * unless the activity it was made for is still current, both before and after unpausing, so a
	 * resume queued for a replaced instance is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			fill_face_girl mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fill_face_girl) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	 @Override
	public void onResume() {
		super.onResume();
        // Registers this instance as current again so the event subs act on it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Reads the device screen size into _lv before _fillpage, which sizes every asset bitmap from it.
 * The banner is added only when cpublic reports the remove-ads key as not registered.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_bfirsttime = _firsttime;
_fillpage();
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_initializegoogleplayads();
 };
return "";
}
/**
 * Matches Menu as case 0 and Back as case 1, but every path returns false. HandleKeyDelayed
 * therefore finishes the activity on Back and lets other keys reach the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
 break;
case 1:
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Counts how many of face layers 0 to 4 hold a 1 in _filledface. At five, and with sound on, it
 * plays the win sound and sets _blplayedonce, so later checks skip everything. If sound is muted
 * at that point the flag stays false and the count repeats on each later selection. For example,
 * with layers 0, 1, 2 and 4 filled the count is 4 and nothing happens; filling layer 3 brings it
 * to 5.
 */
public static String  _checkwin() throws Exception{
int _i = 0;
if ((_blplayedonce==anywheresoftware.b4a.keywords.Common.False)) { 
_countwin = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (4);
// Inclusive loop over indices 0 through 4.
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))  ) {
if ((_filledface[_i]==1)) { 
_countwin = (int) (_countwin+1);
 };
 }
};
if ((_countwin==5)) { 
if ((mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
_blplayedonce = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return "";
}
/**
 * Handles a tap on either a yellow frame or a category image, since both hold the category index
 * as their tag. It clears the strip and stores the index in _intcat. Then, for j from 0 to that
 * category's last sample index, it loads f_<cat>_<j>.webp at a quarter of the screen size, puts it
 * in a framed panel and adds the panel to the strip.
 */
public static String  _choosecat_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgchoose = null;
int _j = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlitem = null;
if ((mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 };
mostCurrent._hsv.getPanel().RemoveAllViews();
_imgchoose = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the ImageView that raised ChooseCat; wrapping it gives access to its tag.
_imgchoose= (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_imgchoose, (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_intcat = (int)(BA.ObjectToNumber(_imgchoose.getTag()));
{
final int step4 = 1;
// Inclusive bound: a value of 7 fills _bmsample[0] through [7], the whole eight-entry array.
final int limit4 = (int) (BA.ObjectToNumber(mostCurrent._lstsamplecount.Get(_intcat)));
for (_j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4); _j = ((int)(0 + _j + step4))  ) {
mostCurrent._bmsample[_j].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/f_"+BA.ObjectToString(_imgchoose.getTag())+"_"+BA.NumberToString(_j)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._imgsample[_j].setBitmap((android.graphics.Bitmap)(mostCurrent._bmsample[_j].getObject()));
// Detaches the view from the panel it joined on an earlier tap, since an Android view can have
// only one parent.
mostCurrent._imgsample[_j].RemoveView();
_pnlitem = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlitem.Initialize(mostCurrent.activityBA,"");
_pnlitem.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpcadr.getObject()));
// Frames are 10.6% wide at a 12.2% step, leaving a 1.6% gap between them. For j = 3 the frame
// starts at 36.6% of the screen width.
mostCurrent._hsv.getPanel().AddView((android.view.View)(_pnlitem.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.2),mostCurrent.activityBA)*_j),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),mostCurrent.activityBA));
// Each category gets its own inset and size inside the frame, fitting that category's picture
// shape.
switch (BA.switchObjectToInt(_imgchoose.getTag(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
_pnlitem.AddView((android.view.View)(mostCurrent._imgsample[_j].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.8),mostCurrent.activityBA));
 break;
case 1:
_pnlitem.AddView((android.view.View)(mostCurrent._imgsample[_j].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.7),mostCurrent.activityBA));
 break;
case 2:
_pnlitem.AddView((android.view.View)(mostCurrent._imgsample[_j].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.2),mostCurrent.activityBA));
 break;
case 3:
_pnlitem.AddView((android.view.View)(mostCurrent._imgsample[_j].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.3),mostCurrent.activityBA));
 break;
case 4:
_pnlitem.AddView((android.view.View)(mostCurrent._imgsample[_j].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.5),mostCurrent.activityBA));
 break;
}
;
 }
};
// After the loop _j is one past the last index, so the inner panel width is 2% plus 12% times the
// sample count. For category 0 that is 2% + 12% * 5 = 62% of the screen width, wider than the
// 56.4% strip, so the strip scrolls.
mostCurrent._hsv.getPanel().setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*_j));
return "";
}
/**
 * Calls android.graphics.Bitmap.createScaledBitmap through JavaObject with filtering off, and
 * wraps the returned bitmap in a new BitmapWrapper.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _input,int _newwidth,int _newheight) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.graphics.Bitmap");
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_jo.RunMethod("createScaledBitmap",new Object[]{(Object)(_input.getObject()),(Object)(_newwidth),(Object)(_newheight),(Object)(anywheresoftware.b4a.keywords.Common.False)})));
}
public static String  _fad1_failedtoreceivead(String _error) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Builds the whole screen on _pnltotall in a fixed order. The order is: background, frame bitmaps,
 * share button, sound pool, sample counts and strip, the five yellow frames with category images
 * over them, back and next buttons, the five face layers, then the share button and strip. Finally
 * the panel is attached to the activity. Views added later are drawn above earlier ones, so this
 * order decides overlaps. It must run after _globals, which creates every wrapper it initializes.
 */
public static String  _fillpage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _i = 0;
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
// The background is sampled at full screen size; the frame bitmaps below are sampled at a quarter
// of each dimension to limit memory.
mostCurrent._pnltotall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._bmyello.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btyellow.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmgreen.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btgreen.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpcadr.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back_cadr.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._imgemptypattern.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgemptypattern.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._btshare.Initialize(mostCurrent.activityBA,"Share");
mostCurrent._btshare.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btshare.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._btshare.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Sound pool of up to 5 simultaneous streams; the ids returned by Load are what Play uses later.
mostCurrent._sp.Initialize((int) (5));
_intsoundwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/finishgame.mp3");
_intsoundbutons = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/click_buttons.mp3");
// number of the last sample of each category
mostCurrent._lstsamplecount.Initialize();
mostCurrent._lstsamplecount.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{4,7,7,7,7}));
mostCurrent._hsv.Initialize(mostCurrent.activityBA,(int) (0),"hsv");
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = mostCurrent._hsv.getObject();
_r.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
// The over-scroll setting has its own try, so a failure only records the exception and the build
// continues.
try {
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._imgbtyellow.length-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))  ) {
mostCurrent._imgbtyellow[_i].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtyellow[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
if ((_i<5)) { 
// Frames stack 17.8% apart, starting 6.23% from the top. Frame 2 begins at 17.8 * 2 + 6.23 =
// 41.83% of the screen height.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtyellow[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*_i+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtyellow[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*(_i-5)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 };
// Every frame shares the one _bmyello bitmap; the tag i is what _choosecat_click reads as the
// category.
mostCurrent._imgbtyellow[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmyello.getObject()));
mostCurrent._imgbtyellow[_i].setTag((Object)(_i));
 }
};
{
final int step29 = 1;
final int limit29 = (int) (mostCurrent._imgsample.length-1);
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29))  ) {
// Sample views are only created here; _choosecat_click places them. Their tag is the sample index
// that _selectitem_click uses to build a file name.
mostCurrent._imgsample[_i].Initialize(mostCurrent.activityBA,"SelectItem");
mostCurrent._imgsample[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgsample[_i].setTag((Object)(_i));
 }
};
{
final int step34 = 1;
final int limit34 = (int) (mostCurrent._btbacknext.length-1);
for (_i = (int) (0) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34))  ) {
mostCurrent._btbacknext[_i].Initialize(mostCurrent.activityBA,"");
// Back sits at 16.5% of the width and next at 16.5% + 63.7% = 80.2%.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btbacknext[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.7),mostCurrent.activityBA)*_i,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 }
};
mostCurrent._btbacknext[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btback.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
mostCurrent._btbacknext[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btnext.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
{
final int step41 = 1;
final int limit41 = (int) (mostCurrent._bmcattype.length-1);
for (_i = (int) (0) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41))  ) {
// Category icons btface_0 to btface_4 are loaded at a fifth of the screen size. Each is 7% by 12%
// and sits inside its 9% by 15.3% frame, 1% in from the frame's left and 1.27% below its top.
mostCurrent._bmcattype[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/btface_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5));
// Registered to the same ChooseCat event as the frames and given the same tag, so tapping either
// view selects the category.
mostCurrent._imgbtcat[_i].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtcat[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmcattype[_i].getObject()));
if ((_i<5)) { 
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*_i+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*(_i-5)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 };
mostCurrent._imgbtcat[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgbtcat[_i].setTag((Object)(_i));
// Face layers are created here but placed after the loop, each with its own fixed rectangle.
mostCurrent._imgbodyparts[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgbodyparts[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
};
// Layers are added in order 0 to 4, so layer 4, the largest at 43.2% by 73.8%, is drawn above the
// others.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (59),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.6),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.2),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (4)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73.8),mostCurrent.activityBA));
// Layer 0 starts out showing its first sample, f_0_0, but _filledface[0] stays 0 until a sample is
// picked.
mostCurrent._imgbodyparts[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/f_0_0.webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height).getObject()));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
// The strip spans 21.8% to 78.2% of the width along the top 17% of the height.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._hsv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.8),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
// Attached last, so the activity receives the fully built panel at full size.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Allocates every activity-level wrapper and array, filling each array slot with a fresh empty
 * wrapper so _fillpage can call Initialize on it directly. It also resets the category, the
 * counters, the win flag and the ten-slot _filledface, so each new instance starts with an empty
 * face record.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bmyello = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmgreen = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._imgbtyellow = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)];
{
int d0 = mostCurrent._imgbtyellow.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbtyellow[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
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
_intcat = 0;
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
// Eight slots, enough for the largest last sample index of 7 in _lstsamplecount.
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
_countwin = 0;
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsoundwin = 0;
_intsoundbutons = 0;
mostCurrent._btshare = new anywheresoftware.b4a.objects.ButtonWrapper();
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
 * Creates a smart banner with the ad unit id from main. Its height comes from cpublic's
 * getadmobheight, and loading starts right away. Any failure is stored as the last exception and
 * logged, so the screen still works without the ad.
 */
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
try {
_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_adview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
// the banner sits at the bottom of the screen
mostCurrent._activity.AddView((android.view.View)(_adview.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_adview.LoadAd();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("045285386",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
_isface = false;
return "";
}
/**
 * Handles a tap on a sample. It marks the current category's layer as filled and runs _checkwin,
 * then loads that sample into the layer at a third of the screen width and half its height. The
 * flag and the win check come before the load, and a load failure is only recorded as the last
 * exception.
 */
public static String  _selectitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgsel = null;
_imgsel = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsel= (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_imgsel, (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 };
_filledface[_intcat] = (int) (1);
_checkwin();
try {
// With _intcat 2 and a sample tag of 5, the file is f_2_5.webp and it replaces whatever layer 2
// showed.
mostCurrent._imgbodyparts[_intcat].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/f_"+BA.NumberToString(_intcat)+"_"+BA.ObjectToString(_imgsel.getTag())+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * Starts the resumable share routine. It runs up to its first Sleep now and continues on later
 * handler turns.
 */
public static void  _share_click() throws Exception{
ResumableSub_share_click rsub = new ResumableSub_share_click(null);
rsub.resume(processBA, null);
}
/**
 * Share routine written as a state machine: each case sets the next state, and every Sleep returns
 * out of resume to continue later. catchState names the case an exception jumps to: 21 for the
 * outer block, which hides the progress dialog, and 12 for the file write, which logs and moves
 * on. The flow is: show the dialog and sleep, capture (23), write the PNG (4 to 10), hide the
 * dialog and sleep (13, 24), then copy and send (14 to 16).
 */
public static class ResumableSub_share_click extends BA.ResumableSub {
public ResumableSub_share_click(fill_face_girl parent) {
this.parent = parent;
}
fill_face_girl parent;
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
BitmapLibrary _bmx = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
String _filetosend = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Loops until a case returns; a break only moves on to the state that case set.
    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
// The outer try begins here, so errors from now on jump to 21.
state = 22;
this.catchState = 21;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 21;
// Shown as not cancelable, so the user can't dismiss it while the screen is captured.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."),anywheresoftware.b4a.keywords.Common.False);
// give the progress dialog a chance to appear before the screen is captured
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
// Execution continues in case 23 after the sleep.
this.state = 23;
return;

case 4:
state = 13;
// The file-writing try: errors in states 6 to 10 jump to 12, which logs the error and still
// reaches 13.
this.catchState = 12;
state = 6;
if (true) break;

case 6:
state = 7;
this.catchState = 12;
if (true) break;

case 7:
state = 10;
// The cache folder on external storage is created only when it is missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
state = 10;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache");
 if (true) break;

case 10:
state = 13;
// Written as <timestamp>.png; the finally closes the stream even when compressing throws.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",anywheresoftware.b4a.keywords.Common.False);
try {
_bm.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.<Bitmap.CompressFormat>getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
_out.Close();
}
 if (true) break;

case 12:
state = 13;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("045809722",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 13:
state = 14;
this.catchState = 21;
// The dialog is hidden before sending, and the sleep lets the UI update before the intent starts,
// resuming at 24 and then 14.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 24;
return;

case 14:
state = 19;
this.catchState = 18;
state = 16;
if (true) break;

case 16:
state = 19;
this.catchState = 18;
// Copies the PNG into the folder served by the starter's file provider, so the URI put in the
// intent refers to a file that provider can hand out.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",parent.mostCurrent._starter._provider._sharedfolder,_dt+".png");
_filetosend = _dt+".png";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("image/*");
_in.PutExtra(_in.EXTRA_STREAM,(Object)(parent.mostCurrent._starter._provider._getfileuri(_filetosend)));
// The read grant lets the target app open the URI.
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 if (true) break;

case 18:
// A failure while copying or sending ends up here and is passed over without logging.
state = 19;
this.catchState = 21;
 if (true) break;

case 19:
state = 22;
this.catchState = 21;
;
 if (true) break;

case 21:
// Outer catch: hides the progress dialog so it doesn't stay on screen after an error.
state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 22:
state = -1;
this.catchState = 0;
;
if (true) break;

case 23:
// After the capture, processing continues with the file write at state 4.
state = 4;
// capture the area 25%-80% wide and 20%-90% high of the activity
_jpegpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_jpegpath.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_now = 0L;
_i = 0L;
_dt = "";
// The 12-digit year-to-second stamp becomes the file name. The format set here is left in place
// for later DateTime.Date calls.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMddHHmmss");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
// Gets this activity's runtime object and then its vg field, the view group that is drawn below.
_obj1.Target = _obj1.GetActivityBA(processBA);
_obj1.Target = _obj1.GetField("vg");
// The bitmap covers the whole activity, so view coordinates map to the same pixels; the clip
// limits drawing to the capture rectangle.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_c.Initialize2(_bmp.getObject());
_c.ClipPath((android.graphics.Path)(_jpegpath.getObject()));
// Argument and type arrays for a reflective draw(Canvas) call; the placeholder object at index 0
// is replaced below.
_args = new Object[(int) (1)];
{
int d0 = _args.length;
for (int i0 = 0;i0 < d0;i0++) {
_args[i0] = new Object();
}
}
;
_types = new String[(int) (1)];
java.util.Arrays.fill(_types,"");
_obj2.Target = (Object)(_c);
// The wrapper's canvas field holds the Android Canvas that draw expects.
_obj2.Target = _obj2.GetField("canvas");
_args[(int) (0)] = _obj2.Target;
_types[(int) (0)] = "android.graphics.Canvas";
// draw the activity's view group onto the clipped canvas
_obj1.RunMethod4("draw",_args,_types);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bmx = new BitmapLibrary();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Crops out the clipped rectangle. On a 1280 by 720 activity this takes x 320, y 144, width 704
// and height 504, matching the 25%-80% by 20%-90% path.
_bm.setObject((android.graphics.Bitmap)(_bmx.createBitmap3(_bmp.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA))));
 if (true) break;

case 24:
// Resumes after the second sleep and goes on to the send step.
state = 14;
 if (true) break;

            }
    } catch (Exception e) {
        // With no catch target set, the exception leaves resume; otherwise it is stored as the
        // last exception and the loop continues at the catch state.
        if (this.catchState == 0)
            throw e;
        else {
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
        }
    }
}
}
