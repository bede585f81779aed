/*
 * Runs a dress-up screen where a girl figure is built from ten stacked image layers: ten category
 * tiles along the left and right edges choose a layer, a horizontal strip then shows that
 * category's samples, and tapping a sample loads its picture into the layer while clearing layers
 * that clash with it. The Android lifecycle methods wrap a shared BA runtime object: onCreate
 * waits for the first real layout, then afterFirstLayout raises the globals, create and resume
 * events, which reach the static handlers such as _globals, _activity_create and _fillpage. Those
 * handlers share state through static fields and the view wrappers held on mostCurrent, so they
 * assume _globals has already run for the current instance. A share action renders the central
 * region of the screen to a PNG file and sends it through a share intent.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class fill_dress_girl extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. Static handlers reach every view through it;
	 * onPause clears it unless dontPause is set, and onCreate and onResume set it again.
	 */
	public static fill_dress_girl mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so any poll still queued after that point
	 * returns without running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of this process has been raised; it is passed to
	 * that event as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object built by the first onCreate and reused by later instances; event
	 * raising, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to this activity and its layout, built in afterFirstLayout; it is
     * null before that point, which onResume relies on.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing, so that a new onCreate can finish
     * it instead of leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises the pause event but keeps the runtime marked as running and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
        public static boolean _isface = false;
/**
 * Category chosen by the last tile tap, read from that tile's tag; it indexes _lstsamplecount, the
 * sample asset names and the body-part layer that a sample tap fills.
 */
public static int _intcat = 0;
public static boolean _bfirsttime = false;
public static int _countwin = 0;
public static int _intsoundwin = 0;
public static int _intsoundbutons = 0;
/**
 * Ten flags that _checkwin counts; only entries equal to 1 count toward the ten needed for the win
 * sound.
 */
public static int[] _filledface = null;
/**
 * Latches after the win sound has played, so _checkwin plays it at most once until _globals resets
 * it.
 */
public static boolean _blplayedonce = false;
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
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotall = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmyello = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmgreen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbtyellow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbtcat = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmcattype = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgemptypattern = null;
/**
 * Ten stacked layers, one per category, where a layer's index equals its category number; the
 * order in which _fillpage adds them to the panel decides which one draws on top.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgbodyparts = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmsample = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgsample = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btshare = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcadr = null;
/**
 * Sample count per category, indexed by _intcat; _choosecat_click uses the stored value as the
 * inclusive upper bound of its loop.
 */
public anywheresoftware.b4a.objects.collections.List _lstsamplecount = null;
/**
 * Two arrow buttons placed near the top edge: index 0 gets the back image and index 1 the next
 * image.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btbacknext = null;
 @Override
 public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
        // Setting mostCurrent first lets the static code and WaitForLayout find this instance even
        // before its layout exists.
        mostCurrent = this;
		// Only the first activity of the process builds processBA, loads its event subs and
		// records the display density used for scaling. Later instances instead finish any older
		// instance that paused without finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.fill_dress_girl");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fill_dress_girl).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until afterFirstLayout has created the views and
        // raised the create event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the no-title and full-screen
		// settings come first. Both constants are fixed, so the title is always removed and the
		// window is always full screen.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clearing the shared activity reference keeps events from reaching a BA that belonged to
        // an earlier instance until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each instance so its WaitForLayout keeps polling, instead of returning at once
		// because a previous instance already finished its layout.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The first poll is posted here only when startFromActivity returns true; the 5 ms delay
		// gives the view time to be measured.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its current width and
	 * height into the layout params and hands over to afterFirstLayout once per instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after this instance paused; polling then simply stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance that lost mostCurrent while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		// activityBA binds the runtime to this instance's layout. Storing only a weak reference in
		// the shared process BA lets process-level code reach it without keeping the activity
		// alive.
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.fill_dress_girl");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarting the wrapper id counter at zero makes the ids assigned to this activity's
        // views start fresh.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event is first sent to the shell together with this instance's
        // runtime objects, and the activity wrapper is then reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.fill_dress_girl", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come before activity globals, and _globals must run before
        // activity_create because _fillpage initializes the wrappers that _globals allocates.
        // Swapping these calls would leave those fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (fill_dress_girl) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// The create handler may have made another instance current; in that case this one neither
		// resumes nor refreshes its menu.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fill_dress_girl) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection only on API 11 and above; any failure
        // is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so a screen that adds no items leaves it null and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for the home click exists;
            // reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and the added items are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each item gets its title, an optional icon and a listener whose event name is
			// lower-cased with the runtime's locale. Items marked addToBar are shown as actions by
			// passing 1, Android's SHOW_AS_ACTION_IF_ROOM, to setShowAsAction on API 11 and above.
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
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home id is handled here, by raising activity_actionbarhomeclick; other
    // items go to the listeners set up in onCreateOptionsMenu.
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
       // The focus event is raised only when a handler for it exists.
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
			// The item's title is passed as the event sender, and the event name is the stored
			// prefix plus _click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return fill_dress_girl.class;
	}
	/**
	 * Cached results of the subExists lookups, filled on the first key event; null means the
	 * lookup has not been done yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// When a keypress handler exists, the back key on API 18 and above is consumed at once
			// and handled on a later pass of the message loop by HandleKeyDelayed. Other keys are
			// handled immediately and reach the default handling only if the handler declines
			// them.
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key, and a false result for
		 * the back key finishes the activity. Here _activity_keypress returns false, so back
		 * normally ends in finish and other keys return false to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A missing or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done if the pause comes before afterFirstLayout created _activity, or if this
        // is no longer the current instance.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fill_dress_girl) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fill_dress_girl) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is marked as paused and mostCurrent is cleared,
        // which stops WaitForLayout and ResumeMessage from acting on this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once this instance is destroyed there is nothing left for a later onCreate to finish.
		previousOne = null;
		// The SoundPool holding the click and win sounds is released only if _fillpage initialized
		// it.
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
        	// Resume is posted rather than raised directly, so it runs on a later pass of the
        	// message loop after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was created for is still current, checked
     * both before and after the runtime is marked as running.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            fill_dress_girl mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fill_dress_girl) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to the runtime first; the hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and allocates the wrapper objects for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. A grant value of 0, Android's
        // PERMISSION_GRANTED, gives true and any other value gives false; two permissions with
        // results 0 and -1 produce an event with true and then one with false.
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
 * Runs the process globals of the package's main class by reflection. Any failure, including a
 * missing class or method, is rethrown as a RuntimeException and aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// Layout values must be read before _fillpage, which sizes every sampled bitmap from _lv.Width and
// _lv.Height.
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_bfirsttime = _firsttime;
_fillpage();
//Banner ads are only shown while the remove-ads purchase is not registered
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_initializegoogleplayads();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the menu and back codes are listed and there is no case for either, so every key reaches
// the default branch and returns false; HandleKeyDelayed.runDirectly then finishes the activity on
// back.
switch (BA.switchObjectToInt((Object)(_keycode),anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
default:
return false;
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Counts the entries of _filledface equal to 1 over indices 0 to 9. The win sound plays only when
 * all ten are 1, sound is not muted and it has not played yet; when muted, _blplayedonce stays
 * false, so a later call can still play it.
 */
public static String  _checkwin() throws Exception{
int _i = 0;
//Play the win sound only once
if (_blplayedonce==anywheresoftware.b4a.keywords.Common.False) { 
// The counter is reset on each call so counts from earlier calls do not add up; for example, nine
// entries at 1 leave _countwin at 9 and nothing plays.
_countwin = (int) (0);
{
final int step = 1;
final int limit = (int) (9);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit);_i = ((int)(0 + _i + step))  ) {
if (_filledface[_i]==1) { 
_countwin = (int) (_countwin+1);};
 }
};
if (_countwin==10) { 
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
_blplayedonce = anywheresoftware.b4a.keywords.Common.True;
 };};
 };
return "";
}
/**
 * Click handler shared by the yellow tiles and the category icons, which both carry their index as
 * tag. It empties the sample strip, takes the category from the sender's tag and rebuilds the
 * strip with that category's samples, each inside a frame panel with the _bmpcadr background.
 */
public static String  _choosecat_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _btsender = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlsampleslide = null;
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 };
mostCurrent._hsv.getPanel().RemoveAllViews();
_btsender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btsender = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag holds the index that _fillpage gave the tile or icon, 0 to 9.
_intcat = (int)(BA.ObjectToNumber(_btsender.getTag()));
//Fill the horizontal scroll view with the samples of the chosen category
{
final int step = 1;
// The loop runs from 0 up to and including the stored count. For category 0 the stored count is 5,
// so samples 0 to 5 are loaded and _i ends at 6.
final int limit = (int)(BA.ObjectToNumber(mostCurrent._lstsamplecount.Get(_intcat)));
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit);_i = ((int)(0 + _i + step))  ) {
// Assets are named sample_<category>_<index>.webp and are sampled to about a third of the screen
// size.
mostCurrent._bmsample[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/sample_"+BA.ObjectToString(_btsender.getTag())+"_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._imgsample[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmsample[_i].getObject()));
// A view can have only one parent, so each sample view is detached from the frame it got on an
// earlier tap before it joins the new frame.
mostCurrent._imgsample[_i].RemoveView();
_pnlsampleslide = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlsampleslide.Initialize(mostCurrent.activityBA,"");
_pnlsampleslide.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpcadr.getObject()));
// Frames step by 12.2% of the width and are 10.6% wide, leaving a 1.6% gap. The sample sits 0.7%
// inside its frame and is 9.2% wide; for _i = 2 the frame's left edge is at 24.4%.
mostCurrent._hsv.getPanel().AddView((android.view.View)(_pnlsampleslide.getObject()),(int) (0+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.2),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),mostCurrent.activityBA));
_pnlsampleslide.AddView((android.view.View)(mostCurrent._imgsample[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.7),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),mostCurrent.activityBA));
 }
};
// After the loop _i is one past the last index, so the strip width is 2% plus 12% per frame; with
// _i = 6 this gives 74% of the screen width.
mostCurrent._hsv.getPanel().setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+(_i*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA))));
return "";
}
/**
 * Calls Bitmap.createScaledBitmap through JavaObject with filtering turned off and returns a new
 * wrapper around the scaled bitmap.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _wnew,int _hnew) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _res = null;
anywheresoftware.b4j.object.JavaObject _rm = null;
_res = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rm = new anywheresoftware.b4j.object.JavaObject();
_rm.InitializeStatic("android.graphics.Bitmap");
_res = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_rm.RunMethod("createScaledBitmap",new Object[]{(Object)(_bmp.getObject()),(Object)(_wnew),(Object)(_hnew),(Object)(anywheresoftware.b4a.keywords.Common.False)})));
return _res;
}
public static String  _downloadfailed() throws Exception{
// Only hides the progress dialog.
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
 * Builds the whole screen on _pnltotall and adds the panel to the activity at the end. It needs
 * _globals to have allocated every wrapper it initializes and _lv to hold the layout values.
 */
public static String  _fillpage() throws Exception{
int _i = 0;
int _i2 = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
//Layout design
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._bmyello.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btyellow.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmgreen.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btgreen.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpcadr.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back_cadr.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._imgemptypattern.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgemptypattern.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The Share event prefix routes taps on this button to _share_click.
mostCurrent._btshare.Initialize(mostCurrent.activityBA,"Share");
mostCurrent._btshare.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btshare.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._btshare.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The SoundPool is created with room for 5 streams, and the two sound ids are kept for the click
// and win handlers.
mostCurrent._sp.Initialize((int) (5));
_intsoundwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/finishgame.mp3");
_intsoundbutons = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/click_buttons.mp3");
mostCurrent._lstsamplecount.Initialize();
//Number of samples per category
mostCurrent._lstsamplecount.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (5),(int) (4),(int) (4),(int) (5),(int) (4),(int) (4),(int) (4),(int) (5),(int) (5),(int) (4)}));
// Height 0 is passed to the scroll view here; its real size comes from the AddView call near the
// end.
mostCurrent._hsv.Initialize(mostCurrent.activityBA,(int) (0),"hsv");
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reflection turns off the horizontal scrollbar and sets over-scroll mode 2, Android's
// OVER_SCROLL_NEVER. If the second call throws, the exception is only recorded and the layout
// continues.
_r.Target = (Object)(mostCurrent._hsv.getObject());
_r.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
try {
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
{
final int step = 1;
// Ten yellow tiles: indices 0 to 4 go in a left column at 4% and 5 to 9 in a right column at 87%,
// with rows 17.8% of the height apart starting at 6.23%. For _i = 7 the row is 2 and the top is
// 6.23 + 35.6 = 41.83%.
final int limit = (int) (mostCurrent._imgbtyellow.length-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit);_i = ((int)(0 + _i + step))  ) {
mostCurrent._imgbtyellow[_i].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtyellow[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
if (_i<5) { 
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtyellow[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),mostCurrent.activityBA)+_i*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtyellow[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),mostCurrent.activityBA)+(_i-5)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 };
mostCurrent._imgbtyellow[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmyello.getObject()));
mostCurrent._imgbtyellow[_i].setTag((Object)(_i));
// The sample views are prepared here with the SelectItem event and their index as tag, but
// _choosecat_click is what places them in frames.
mostCurrent._imgsample[_i].Initialize(mostCurrent.activityBA,"SelectItem");
mostCurrent._imgsample[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgsample[_i].setTag((Object)(_i));
 }
};
{
final int step = 1;
final int limit = (int) (mostCurrent._btbacknext.length -1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit);_i = ((int)(0 + _i + step))  ) {
mostCurrent._btbacknext[_i].Initialize(mostCurrent.activityBA,"");
// The two arrow buttons sit at 16.5% and 16.5 + 63.7 = 80.2% of the width, 4.5% from the top, and
// are created with an empty event name.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btbacknext[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.7),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 }
};
mostCurrent._btbacknext[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btback.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
mostCurrent._btbacknext[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btnext.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
{
final int step = 1;
final int limit = (int) (mostCurrent._bmcattype.length-1);
_i2 = (int) (0) ;
for (;(step > 0 && _i2 <= limit) || (step < 0 && _i2 >= limit);_i2 = ((int)(0 + _i2 + step))  ) {
// Icons btbody_0 to btbody_9 use the same ChooseCat event and index tags as the yellow tiles and
// sit inside them. Each is 7% by 12%, placed 1% right of and 1.27% below the 9% by 15.3% tile, for
// example at 5% against 4% and 7.5% against 6.23%.
mostCurrent._bmcattype[_i2].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/btbody_"+BA.NumberToString(_i2)+".webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5));
mostCurrent._imgbtcat[_i2].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtcat[_i2].setBitmap((android.graphics.Bitmap)(mostCurrent._bmcattype[_i2].getObject()));
if (_i2<5) { 
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_i2].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)+_i2*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_i2].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),(int) (0+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)+(_i2-5)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
 };
mostCurrent._imgbtcat[_i2].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgbtcat[_i2].setTag((Object)(_i2));
// The body-part layers are only initialized here and are positioned after the loop.
mostCurrent._imgbodyparts[_i2].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgbodyparts[_i2].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
};
//Body part views, added in drawing order
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (5)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.4),mostCurrent.activityBA));
// The empty outline is added after layer 5, so layer 5 draws beneath it and every layer added
// after it draws above it.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgemptypattern.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (4)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (81.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.6),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (8)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (9)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (7)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (41.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.3),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (6)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (41.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.4),mostCurrent.activityBA));
// The starting picture is the outline plus the _5 variants of layers 7 and 8, the same files that
// _selectitem_click restores when a conflicting choice leaves those layers empty.
mostCurrent._imgemptypattern.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/emptypat_body.webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height).getObject()));
mostCurrent._imgbodyparts[(int) (7)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/b_7_5.webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height).getObject()));
mostCurrent._imgbodyparts[(int) (8)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/b_8_5.webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height).getObject()));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._hsv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.8),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA));
// Adding the finished panel last makes all its children appear together, filling the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Allocates fresh wrappers and resets the per-screen values. It runs from initializeGlobals before
 * activity_create, so each new instance starts with empty layers, _filledface all 0 and the win
 * latch cleared. Every array has 10 entries except _btbacknext, which has 2.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bmyello = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmgreen = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._imgbtyellow = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (10)];
{
int count = mostCurrent._imgbtyellow.length;
for (int index = 0;index < count;index++) {
mostCurrent._imgbtyellow[index] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgbtcat = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (10)];
{
int count = mostCurrent._imgbtcat.length;
for (int index = 0;index < count;index++) {
mostCurrent._imgbtcat[index] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._bmcattype = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int count = mostCurrent._bmcattype.length;
for (int index = 0;index < count;index++) {
mostCurrent._bmcattype[index] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgemptypattern = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbodyparts = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (10)];
{
int count = mostCurrent._imgbodyparts.length;
for (int index = 0;index < count;index++) {
mostCurrent._imgbodyparts[index] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._bmsample = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int count = mostCurrent._bmsample.length;
for (int index = 0;index < count;index++) {
mostCurrent._bmsample[index] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgsample = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (10)];
{
int count = mostCurrent._imgsample.length;
for (int index = 0;index < count;index++) {
mostCurrent._imgsample[index] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_intcat = 0;
_bfirsttime = anywheresoftware.b4a.keywords.Common.False;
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
int count = mostCurrent._btbacknext.length;
for (int index = 0;index < count;index++) {
mostCurrent._btbacknext[index] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
return "";
}
/**
 * Adds a smart banner at the bottom, full width, with its top edge at the full height minus the ad
 * height from cpublic. Any exception while creating or loading it is recorded and logged, and the
 * screen then works without the banner.
 */
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
try {
_adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_adview1.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,_adview1.SIZE_SMART_BANNER);
//Banner at the bottom of the screen
mostCurrent._activity.AddView((android.view.View)(_adview1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),cpublic._getadmobheight(mostCurrent.activityBA));
_adview1.LoadAd();
} 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("043253769",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
// The only process-level value, reset to false.
_isface = false;
return "";
}
/**
 * Click handler for a sample: the category in _intcat picks the layer, the tapped view's tag picks
 * the variant, and the asset b_<category>_<variant>.webp is loaded into that layer.
 */
public static String  _selectitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _btsender = null;
_btsender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btsender = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 };
//Clear the parts that conflict with the selected category
switch (BA.switchObjectToInt(_intcat,(int) (0),(int) (6),(int) (7),(int) (8),(int) (9))) {
// switchObjectToInt returns the position of _intcat in the list 0, 6, 7, 8, 9, so cases 0 to 4
// stand for categories 0, 6, 7, 8 and 9, and other categories clear nothing. Category 0 empties
// layers 8 and 6, then restores the default layer 7 when 7 and 9 are both empty.
case 0: {
mostCurrent._imgbodyparts[(int) (8)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbodyparts[(int) (6)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._imgbodyparts[(int) (7)].getBitmap()== null && mostCurrent._imgbodyparts[(int) (9)].getBitmap()== null) { 
mostCurrent._imgbodyparts[(int) (7)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/b_7_5.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
 };
 break; }
// Category 6 empties layers 0, 7, 8 and 9. Choosing a category 0 sample afterwards finds 7 and 9
// empty and restores b_7_5.
case 1: {
mostCurrent._imgbodyparts[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbodyparts[(int) (7)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbodyparts[(int) (8)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbodyparts[(int) (9)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 break; }
// Category 7 empties layers 6 and 9 and restores the default layer 8 when 8 and 0 are both empty.
case 2: {
mostCurrent._imgbodyparts[(int) (6)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbodyparts[(int) (9)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._imgbodyparts[(int) (8)].getBitmap()== null && mostCurrent._imgbodyparts[(int) (0)].getBitmap()== null) { 
mostCurrent._imgbodyparts[(int) (8)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/b_8_5.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
 };
 break; }
// Category 8 empties layers 0 and 6 and restores the default layer 7 when 7 and 9 are both empty.
case 3: {
mostCurrent._imgbodyparts[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbodyparts[(int) (6)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._imgbodyparts[(int) (7)].getBitmap()== null && mostCurrent._imgbodyparts[(int) (9)].getBitmap()== null) { 
mostCurrent._imgbodyparts[(int) (7)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/b_7_5.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
 };
 break; }
// Category 9 empties layers 6 and 7 and restores the default layer 8 when 8 and 0 are both empty.
case 4: {
mostCurrent._imgbodyparts[(int) (6)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._imgbodyparts[(int) (7)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._imgbodyparts[(int) (8)].getBitmap()== null && mostCurrent._imgbodyparts[(int) (0)].getBitmap()== null) { 
mostCurrent._imgbodyparts[(int) (8)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/b_8_5.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
 };
 break; }
}
;
try {
// A missing asset or a failed load is only recorded, and the layers cleared above stay cleared.
// For category 3 and a sample tagged 2 the file loaded is faceordress/girl/b_3_2.webp.
mostCurrent._imgbodyparts[_intcat].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/girl/b_"+BA.NumberToString(_intcat)+"_"+BA.ObjectToString(_btsender.getTag())+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static void  _share_click() throws Exception{
// Starts the resumable share routine with no parent instance; it runs until its first Sleep and
// continues later from the message loop.
ResumableSub_share_click rsub = new ResumableSub_share_click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine in which each case is one step: state names the next step, and catchState names
 * the handler step that the catch block jumps to. Steps 3 and 13 return after Sleep(0) and
 * continue at 23 and 24.
 */
public static class ResumableSub_share_click extends BA.ResumableSub {

public ResumableSub_share_click(fill_dress_girl parent) {
this.parent = parent;
}
fill_dress_girl parent;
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
//C
this.state = 1;
// The share button is hidden so it does not appear in the captured image and cannot be tapped
// again until step 13 shows it.
mostCurrent._btshare.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
//try
this.state = 22;
// Outer try: any failure from here on jumps to step 21, which hides the progress dialog.
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."),anywheresoftware.b4a.keywords.Common.False);
// Sleep(0) returns to the message loop so the dialog is drawn before the capture work starts.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 23;
return;
case 23:
//C
this.state = 4;
//Clip the visible area and render the activity into a bitmap
_jpegpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The path outlines the rectangle from (25%, 20%) to (80%, 90%) of the screen and closes back at
// its start.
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
// The date format is set for later Date calls, giving a twelve-digit year-to-second timestamp that
// becomes the file name.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyMMddHHmmss");
_now = anywheresoftware.b4a.keywords.DateTime.getNow();
//The date is used as the file name
_dt = anywheresoftware.b4a.keywords.DateTime.Date(_now);
// Reads the view group stored in the vg field of the activity's BA and calls its draw method with
// the underlying Canvas of _c, so the views render into _bmp clipped to the path.
_obj1.Target = _obj1.GetActivityBA(processBA);
_obj1.Target = _obj1.GetField("vg");
// The mutable bitmap covers the full screen, so canvas coordinates match screen coordinates.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_c.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_c.ClipPath((android.graphics.Path)(_jpegpath.getObject()));
_args = new Object[(int) (1)];
{
int count = _args.length;
for (int index = 0;index < count;index++) {
_args[index] = new Object();
}
}
;
_types = new String[(int) (1)];
Arrays.fill(_types,"");
_obj2.Target = (Object)(_c);
_obj2.Target = _obj2.GetField("canvas");
_args[(int) (0)] = _obj2.Target;
_types[(int) (0)] = "android.graphics.Canvas";
_obj1.RunMethod4("draw",_args,_types);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bmx = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The crop starts at 25% by 20% and is 55% by 70% in size, matching the clip rectangle because 25
// + 55 = 80 and 20 + 70 = 90.
_bm = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bmx.createBitmap3((android.graphics.Bitmap)(_bmp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA))));
if (true) break;

case 4:
//try
this.state = 13;
// Inner try: a failure while creating the folder or writing the file jumps to step 12, which logs
// the message and continues with step 13, so the dialog is still hidden and the button shown
// again.
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 7;
this.catchState = 12;
if (true) break;

case 7:
//if
this.state = 10;
// The cache folder on external storage is created only if it is absent.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache");
 if (true) break;

case 10:
//C
this.state = 13;
// Written as PNG at quality 100. The finally block closes the stream even if the write fails, and
// the exception then reaches step 12 through the catch block.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",anywheresoftware.b4a.keywords.Common.False);
try {
_bm.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),(android.graphics.Bitmap.CompressFormat)(BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG")));
} finally {
_out.Close();
}
 if (true) break;

case 12:
//C
this.state = 13;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("043843640",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 13:
//C
this.state = 14;
this.catchState = 21;
// The dialog is hidden and the button shown again before the second Sleep(0), so the screen is
// back to normal when the share starts.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 24;
return;
case 24:
//C
this.state = 14;
if (true) break;

case 14:
//try
this.state = 19;
// Third try: a failure while copying or starting the share goes to step 18, which ends the routine
// without any message.
this.catchState = 18;
this.state = 16;
if (true) break;

case 16:
//C
this.state = 19;
this.catchState = 18;
//Copy the image to the shared folder and send it with a share intent
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",starter._provider._sharedfolder,_dt+".png");
_filetosend = _dt+".png";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("image/*");
_in.PutExtra("android.intent.extra.STREAM",(Object)(starter._provider._getfileuri(_filetosend)));
//Grant read permission on the content URI
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 if (true) break;

case 18:
//C
this.state = 19;
this.catchState = 21;
 if (true) break;

case 19:
//C
this.state = 22;
this.catchState = 21;
 if (true) break;

case 21:
//C
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 22:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;
}
}
catch (Exception e) {
			
			// With catchState 0 no handler is active and the exception goes to the caller;
			// otherwise it is recorded and the loop continues at the handler step.
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
processBA.setLastException(e);}
            }
        }
    }
}
}
