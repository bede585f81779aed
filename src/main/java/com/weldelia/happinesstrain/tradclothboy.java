/*
 * Runs a dress-up screen where a boy figure is clothed in traditional outfits picked from four
 * category buttons and a horizontally scrolling strip of samples, and where the result can be
 * shared as a PNG. The Android lifecycle methods hand control to the B4A runtime: onCreate builds
 * a BALayout and waits for its first layout, then afterFirstLayout creates the activity BA, runs
 * _globals to allocate the view wrappers and raises activity_create, whose handler calls _fillpage
 * to place every view. Tapping a category runs _choosecat_click, which stores the category in
 * _intcat and refills the strip with that category's samples. Tapping a sample runs
 * _selectitem_click, which loads the matching image into the body-part view with index _intcat.
 * The event subs are static and reach views through mostCurrent, so they rely on _globals and
 * _fillpage having run on the current instance.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items to it and raise the activity's events
 * through processBA and activityBA.
 */
public class tradclothboy extends Activity implements B4AActivity{
	/**
	 * Instance the static event subs act on; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set, and compared with this to drop callbacks that reach an older
	 * instance.
	 */
	public static tradclothboy mostCurrent;
	/**
	 * Reset to false in each onCreate and set once WaitForLayout sees a nonzero width, so a poll
	 * that is already posted stops rescheduling itself.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed as
	 * that event's first-time argument and gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built by the first onCreate and reused by every later
	 * instance; all events and hooks are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing, so the next onCreate can finish
     * it; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached subExists result, null until the first key event so the lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	/**
	 * Calls initializeProcessGlobals on the package's main class by reflection; a missing class or
	 * method, or an exception inside it, is rethrown as a RuntimeException and stops the create.
	 */
	public static void initializeProcessGlobals() {
		 try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
	
/**
 * Reset to false by _process_globals.
 */
public static boolean _isface = false;
    public Common __c = null;
    public LayoutValues _lv = null;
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
 * Category of the last tapped category button, read from its tag; it picks the sample file prefix
 * and which _imgbodyparts view a chosen sample replaces.
 */
public static int _intcat = 0;
public static boolean _bfirsttime = false;
/**
 * Count of _filledface entries equal to 1, rebuilt from zero on each _checkwin pass.
 */
public static int _countwin = 0;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public static int _intsoundwin = 0;
public static int _intsoundbutons = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btshare = null;
/**
 * Five slots allocated by _globals; _checkwin treats the figure as complete only when every slot
 * holds 1.
 */
public static int[] _filledface = null;
/**
 * Set once the win sound has played so _checkwin neither recounts nor replays it; reset only by
 * _globals.
 */
public static boolean _blplayedonce = false;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcadr = null;
/**
 * For each category index, the highest sample index _choosecat_click loads; filled by _fillpage.
 */
public anywheresoftware.b4a.objects.collections.List _lstsamplecount = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btbacknext = null;
/**
 * Asset names of the four category icons, matched by index to _bmcattype and _imgbtcat.
 */
public anywheresoftware.b4a.objects.collections.List _lstbuttonnames = null;
public b4a.example.dateutils _dateutils = null;
/**
 * References to other modules; the code here reads _main for the mute flag and banner unit id,
 * _cpublic for the banner height and _starter for the file provider used when sharing.
 */
public main _main = null;
public cpublic _cpublic = null;
public guessshape _guessshape = null;
public shopping _shopping = null;
public purchase _purchase = null;
public msgboard _msgboard = null;
public submitscore _submitscore = null;
public topscores _topscores = null;
public sendmsg _sendmsg = null;
public connection _connection = null;
public starter _starter = null;
public recordvoice _recordvoice = null;
public contactinfo _contactinfo = null;
public firebasemessaging _firebasemessaging = null;
public about _about = null;
public babyphone _babyphone = null;
public bubbles _bubbles = null;
public buyaccessories _buyaccessories = null;
public capture _capture = null;
public clock _clock = null;
public clockgames _clockgames = null;
public connectionservice _connectionservice = null;
public difficulty _difficulty = null;
public digital_analog _digital_analog = null;
public digital_clock _digital_clock = null;
public faceordress _faceordress = null;
public fill_dress_girl _fill_dress_girl = null;
public fill_face_boy _fill_face_boy = null;
public fill_face_girl _fill_face_girl = null;
public fill_faceordress _fill_faceordress = null;
public findrabbit _findrabbit = null;
public funnypuzzle _funnypuzzle = null;
public girlorboy _girlorboy = null;
public handwriting _handwriting = null;
public matchgame _matchgame = null;
public memorygame _memorygame = null;
public notification _notification = null;
public notificationlauncher _notificationlauncher = null;
public paint _paint = null;
public phonebook _phonebook = null;
public playlocal _playlocal = null;
public playonedevice _playonedevice = null;
public playvscom _playvscom = null;
public prelocal _prelocal = null;
public preonedevice _preonedevice = null;
public prepuzzle _prepuzzle = null;
public profile _profile = null;
public pushserviceimagedownloader _pushserviceimagedownloader = null;
public selectcolor1 _selectcolor1 = null;
public sequencenumbersgame _sequencenumbersgame = null;
public shapepuzzle _shapepuzzle = null;
public signaturecapture _signaturecapture = null;
public snakegame _snakegame = null;
public statemanager _statemanager = null;
public tradclothgirl _tradclothgirl = null;
public tradorcasual _tradorcasual = null;
public train1 _train1 = null;
public train2 _train2 = null;
public twoplayerstype _twoplayerstype = null;
public whattime _whattime = null;
public httputils2service _httputils2service = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = (tradclothboy)this;
          // The first instance in the process builds processBA and loads its sub table; the
          // density is recorded once so scaled layout values match the device.
          if (processBA == null) {
		     processBA = new BA(getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.tradclothboy");
		     processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tradclothboy).");
				p.finish();
            }
        }
		// Kept paused until afterFirstLayout raises create and resume, so events are not handled
		// by a half-built activity.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);

		// Android requires requestFeature before content is added, so the title is removed ahead
		// of setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared so nothing sees an activity BA for this instance until afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);

		setContentView(layout);
	
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true the layout poll is posted here after 5 ms;
        // otherwise this method posts nothing and wl is left with the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to
	 * the measured width and height before the activity is created on it.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance may have paused and cleared mostCurrent before its first layout; the
			// poll then ends without creating anything.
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
	/**
	 * Builds the activity BA and ActivityWrapper, runs the global initializers, then raises
	 * activity_create followed by activity_resume, unpausing processBA between the two.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll ran; only mostCurrent
        // goes on to create.
        if (this != mostCurrent)
			return;
		
			activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.tradclothboy");
            processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
            // Restarts the counter the view wrappers use for ids, so ids begin again for this
            // instance.
            anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            // In shell mode the runtime is told about the create first, and the SHELL event is
            // raised only for the first create of the process.
            if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) 
					processBA.raiseEvent2(null, true, "SHELL", false);
				processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.tradclothboy", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
	            _activity.reinitializeForShell(activityBA, "activity");
			}
            // Globals must exist before activity_create, because _activity_create calls _fillpage,
            // which uses every wrapper that _globals allocates.
            initializeProcessGlobals();		
            initializeGlobals();
            
            BA.LogInfo("** Activity (tradclothboy) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs page code that can start another activity and replace mostCurrent;
		// then the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tradclothboy) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so items added during
        // create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Collects items added by page code; onCreateOptionsMenu turns them into real menu entries.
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
            // The home button is enabled only when the page handles activity_actionbarhomeclick;
            // reflection keeps this working on devices without getActionBar, where the error is
            // only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
        // With no items added, returning false shows no menu.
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
			// Clicks raise an event named after the item's lower-cased event name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button is routed to activity_actionbarhomeclick; other items fall back
    // to the default handling.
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
       // The focus event is raised only when the page defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the click event for one menu item, passing the item's title as the sender.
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
		return tradclothboy.class;
	}
    // Returns null when the key was not handled and should go to the default handler.
    private Boolean onKeyDownHelper(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before the page sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the Back key is handled on a later pass of the message loop and
			// reported as consumed at once.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are raised directly; a false result falls through to null so
				// onKeyDown uses the default handler.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return null;
    }
private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress synchronously. A null or true result consumes the key; false on
		 * Back finishes the activity, and false on any other key lets it pass on.
		 * _activity_keypress in this file returns false for every key, so Back closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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

	public boolean onKeyDown(final int keyCode, final KeyEvent event) {    	
		// Null from the helper means unhandled, so the key goes to the Activity default; otherwise
		// the helper's result is returned.
		Boolean res = onKeyDownHelper(keyCode, event);
		if (res == null)
			return super.onKeyDown(keyCode, event);
		else 
			return res;   
	}
    @Override

	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {    
    	// Key-up follows the key-down rules without delayed handling: hook first, then
    	// activity_keyup if it exists, where null or true consumes the key.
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
 public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so later getIntent calls return it rather than the one that started
    // the activity.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing was created if the first layout never finished, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return; 
		// Open message boxes are dismissed so none stays attached to a paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (tradclothboy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (tradclothboy) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set the activity stays marked running and mostCurrent is kept; otherwise
        // events stop until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The SoundPool holds native resources, so it is released when the activity is destroyed.
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = (tradclothboy)this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null on the first resume after onCreate, where afterFirstLayout raises the
        // resume event itself; only later resumes post ResumeMessage.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
 	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
  	}
    /**
     * Raises activity_resume after onResume has returned, holding its activity weakly so a pending
     * message keeps no activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			tradclothboy mc = mostCurrent;
			// The message is dropped if another instance became current, or mostCurrent was
			// cleared, between posting and running.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (tradclothboy) Resume **");
            // mostCurrent is checked again after logging so the event goes only to the instance
            // that is still current.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	
private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// A result of 0 is PackageManager.PERMISSION_GRANTED, so each permission raises
		// activity_permissionresult with its name and a granted flag; the arrays are read by the
		// same index.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Reads the device layout values first, because _fillpage sizes every sampled bitmap from _lv,
 * then builds the page and starts analytics.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_bfirsttime = _firsttime;
_fillpage();
if (cpublic._isregistered(mostCurrent.activityBA,main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
}
cpublic._initanalytics(mostCurrent.activityBA);
return "";
}
/**
 * Each key, MENU and BACK included, lands in the default branch and returns false, which the key
 * handler treats as unhandled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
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
 * Counts the _filledface slots equal to 1 and plays the win sound when all of them are. Example:
 * {1,1,1,1,0} gives 4, not 5, so nothing plays; {1,1,1,1,1} gives 5 and the sound plays.
 */
public static String  _checkwin() throws Exception{
int _i = 0;
if (_blplayedonce==anywheresoftware.b4a.keywords.Common.False) { 
_countwin = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_filledface.length-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2)) ) {
if (_filledface[_i]==1) { 
_countwin = (int) (_countwin+1);
 };
 }
};
if (_countwin==_filledface.length) { 
// The sound and the played-once flag both sit inside the mute check, so while muted the count
// repeats on every call.
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
_blplayedonce = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return "";
}
/**
 * Handles taps on a category button or its yellow background: plays the click sound, clears the
 * strip, and fills it with one framed sample for each index from 0 to the category's limit.
 */
public static String  _choosecat_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgluckyegg = null;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
int _t = 0;
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 };
// The strip is emptied first so samples from the previous category do not remain.
mostCurrent._hsv.getPanel().RemoveAllViews();
_imgluckyegg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgluckyegg.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Category buttons carry tags 0 to 3, set by _fillpage, which index _lstsamplecount and the asset
// names.
_intcat = (int)(BA.ObjectToNumber(_imgluckyegg.getTag()));
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step9 = 1;
// The limit is inclusive: category 1 has limit 16, so 17 samples load at indexes 0 to 16, within
// the 20 slots of _bmsample and _imgsample.
final int limit9 = (int) (BA.ObjectToNumber(mostCurrent._lstsamplecount.Get(_intcat)));
_t = (int) (0) ;
for (;(step9 > 0 && _t <= limit9) || (step9 < 0 && _t >= limit9);_t = ((int)(0 + _t + step9)) ) {
// Each sample is decoded at about a third of the screen size, and the file name is built from the
// category tag and sample index.
mostCurrent._bmsample[_t].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/boy/sample/tg_"+BA.ObjectToString(_imgluckyegg.getTag())+"_"+BA.NumberToString(_t)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._imgsample[_t].setBitmap(mostCurrent._bmsample[_t].getObject());
// The view may still belong to a frame from the previous strip, and Android allows a view only one
// parent, so it is detached before it is added again.
mostCurrent._imgsample[_t].RemoveView();
// Re-initializing _panel1 on each pass gives every sample its own frame panel with the shared
// frame bitmap as background.
_panel1.Initialize(mostCurrent.activityBA,"");
_panel1.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpcadr.getObject()));
// Frames sit 12.2% of screen width apart and are 10.6% wide. On a 1000 px wide screen, sample 3
// starts at 366 px and ends at 472 px.
mostCurrent._hsv.getPanel().AddView((android.view.View)(_panel1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.2),mostCurrent.activityBA)*_t),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),mostCurrent.activityBA));
// Each category sets its own inset and size for the sample image inside the frame.
switch (_intcat) {
case 0: {
_panel1.AddView((android.view.View)(mostCurrent._imgsample[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.7),mostCurrent.activityBA));
 break; }
case 1: {
_panel1.AddView((android.view.View)(mostCurrent._imgsample[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 break; }
case 2: {
_panel1.AddView((android.view.View)(mostCurrent._imgsample[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.8),mostCurrent.activityBA));
 break; }
case 3: {
_panel1.AddView((android.view.View)(mostCurrent._imgsample[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.2),mostCurrent.activityBA));
 break; }
case 4: {
_panel1.AddView((android.view.View)(mostCurrent._imgsample[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.1),mostCurrent.activityBA));
 break; }
}
;
 }
};
// After the loop _t is limit + 1. For category 1 that is 17, giving 2% + 12% × 17 = 206% of screen
// width, just past the last frame's right edge at 16 × 12.2% + 10.6% = 205.8%.
mostCurrent._hsv.getPanel().setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*(_t)));
return "";
}
/**
 * Returns a copy of the bitmap resized to the given width and height by calling
 * Bitmap.createScaledBitmap through JavaObject, with filtering off.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapselected,int _new_width,int _new_height) throws Exception{
JavaObject _bitmapclass = null;
_bitmapclass = new JavaObject();
_bitmapclass.InitializeStatic("android.graphics.Bitmap");
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(_bitmapclass.RunMethod("createScaledBitmap",new Object[]{_bitmapselected.getObject(),(Object)(_new_width),(Object)(_new_height),(Object)(anywheresoftware.b4a.keywords.Common.False)})));
}
/**
 * Only hides the progress dialog.
 */
public static String  _downloadfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _fad1_failedtoreceivead(String _erormessage) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Builds the whole page. It loads the backgrounds and sounds, adds the category buttons in a left
 * column and the back and next buttons, the four body-part views, the share button and the sample
 * strip to _pnltotall, then adds the panel to the activity.
 */
public static String  _fillpage() throws Exception{
int _t = 0;
int _t1 = 0;
int _t2 = 0;
Reflection _jwrapper = null;
mostCurrent._lstbuttonnames.Initialize();
mostCurrent._lstbuttonnames.AddAll((java.util.Collection)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"btface_0.webp","btbody_0.webp","btbody_1.webp","btbody_6.webp"})));
// The background is decoded at full screen size, while the smaller button images are decoded at a
// quarter or a fifth of it to limit memory.
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._bmyello.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btyellow.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmgreen.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btgreen.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpcadr.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/back_cadr.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._btshare.Initialize(mostCurrent.activityBA,"Share");
mostCurrent._btshare.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/btshare.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
mostCurrent._btshare.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The pool allows 5 streams at once; the ids returned by Load are what Play takes later.
mostCurrent._sp.Initialize((int) (5));
_intsoundwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/finishgame.mp3");
_intsoundbutons = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/click_buttons.mp3");
mostCurrent._lstsamplecount.Initialize();
// One limit per category index 0 to 3, read by _choosecat_click.
mostCurrent._lstsamplecount.AddAll((java.util.Collection)(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (4),(int) (16),(int) (13),(int) (14)})));
// The strip's inner panel starts 0 wide; _choosecat_click sets its width after placing samples.
mostCurrent._hsv.Initialize(mostCurrent.activityBA,(int) (0),"hsv");
_jwrapper = new Reflection();
_jwrapper.Target = (Object)(mostCurrent._hsv.getObject());
// Reflection takes the argument as a string plus its type name, so false is passed as text with
// the boolean type.
_jwrapper.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
// remove the edge glow
try {
_jwrapper.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
 } 
       catch (Exception e31) {
			// A failure here is only recorded as the last exception and the page still builds.
			processBA.setLastException(e31);
 };
{
// Places each yellow background. Indexes below 5 go in the left column at 4% of width, the rest at
// 87%; the top is 17.8% × t + 6.23% of height, so index 2 starts at 41.83%.
final int step52 = 1;
final int limit52 = (int) (mostCurrent._imgbtyellow.length-1);
_t = (int) (0) ;
for (;(step52 > 0 && _t <= limit52) || (step52 < 0 && _t >= limit52);_t = ((int)(0 + _t + step52)) ) {
// Backgrounds and icons share the ChooseCat event and carry matching tags, so tapping either
// selects the same category.
mostCurrent._imgbtyellow[_t].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtyellow[_t].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
if (_t<5) { 
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtyellow[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*_t+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtyellow[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*(_t-5)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.23),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.3),mostCurrent.activityBA));
 };
mostCurrent._imgbtyellow[_t].setBitmap(mostCurrent._bmyello.getObject());
mostCurrent._imgbtyellow[_t].setTag((Object)(_t));
 }
};
{
final int step66 = 1;
final int limit66 = (int) (mostCurrent._imgsample.length-1);
_t = (int) (0) ;
for (;(step66 > 0 && _t <= limit66) || (step66 < 0 && _t >= limit66);_t = ((int)(0 + _t + step66)) ) {
// Samples share the SelectItem event; the tag is the sample index that _selectitem_click puts into
// the file name.
mostCurrent._imgsample[_t].Initialize(mostCurrent.activityBA,"SelectItem");
mostCurrent._imgsample[_t].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgsample[_t].setTag((Object)(_t));
 }
};
{
final int step70 = 1;
// The two buttons are placed 63.7% of width apart, at 16.5% and 80.2%.
final int limit70 = (int) (mostCurrent._btbacknext.length-1);
_t1 = (int) (0) ;
for (;(step70 > 0 && _t1 <= limit70) || (step70 < 0 && _t1 >= limit70);_t1 = ((int)(0 + _t1 + step70)) ) {
mostCurrent._btbacknext[_t1].Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btbacknext[_t1].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.7),mostCurrent.activityBA)*_t1),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 }
};
mostCurrent._btbacknext[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btback.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
mostCurrent._btbacknext[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babyphone/btnext.webp",(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5)).getObject()));
{
final int step78 = 1;
final int limit78 = (int) (mostCurrent._bmcattype.length-1);
_t = (int) (0) ;
for (;(step78 > 0 && _t <= limit78) || (step78 < 0 && _t >= limit78);_t = ((int)(0 + _t + step78)) ) {
// Icon i is loaded from the i-th name in _lstbuttonnames, so the four names match the four
// _bmcattype slots.
mostCurrent._bmcattype[_t].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faceordress/"+BA.ObjectToString(mostCurrent._lstbuttonnames.Get(_t)),(int) (mostCurrent._lv.Width/(double)5),(int) (mostCurrent._lv.Height/(double)5));
mostCurrent._imgbtcat[_t].Initialize(mostCurrent.activityBA,"ChooseCat");
mostCurrent._imgbtcat[_t].setBitmap(mostCurrent._bmcattype[_t].getObject());
if (_t<5) { 
// Each icon sits 1% of width right of and 1.27% of height below its yellow background and is
// smaller, so it lies inside it; being added later, it draws on top.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.0),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*_t+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.0),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbtcat[_t].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.8),mostCurrent.activityBA)*(_t-5)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.0),mostCurrent.activityBA));
 };
mostCurrent._imgbtcat[_t].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgbtcat[_t].setTag((Object)(_t));
 }
};
{
final int step97 = 1;
final int limit97 = (int) (mostCurrent._imgbodyparts.length-1);
_t2 = (int) (0) ;
for (;(step97 > 0 && _t2 <= limit97) || (step97 < 0 && _t2 >= limit97);_t2 = ((int)(0 + _t2 + step97)) ) {
mostCurrent._imgbodyparts[_t2].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgbodyparts[_t2].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 }
};
// Body parts are added in the order 0, 2, 1, 3; later views draw over earlier ones, so part 3 is
// on top and part 0 at the back.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42.0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33.8),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (46.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49.7),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgbodyparts[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38.1),mostCurrent.activityBA));
// Only part 0 gets a starting image; the other parts stay empty until a sample is chosen.
mostCurrent._imgbodyparts[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/boy/tg_0_0.webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height).getObject()));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76.0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.2),mostCurrent.activityBA));
// The sample strip spans the top of the screen from 21.8% to 78.2% of width.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._hsv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21.8),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.0),mostCurrent.activityBA));
// The panel is attached last, after all its children have been added.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Allocates every wrapper and resets the state fields on mostCurrent: 4 category backgrounds,
 * icons and icon bitmaps, 5 body parts, 20 sample slots, 5 _filledface slots and 2 back/next
 * buttons. It must run before _fillpage, which initializes these wrappers in place.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bmyello = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmgreen = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._imgbtyellow = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imgbtyellow.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbtyellow[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgbtcat = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imgbtcat.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbtcat[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._bmcattype = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int d0 = mostCurrent._bmcattype.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmcattype[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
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
mostCurrent._bmsample = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (20)];
{
int d0 = mostCurrent._bmsample.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmsample[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgsample = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (20)];
{
int d0 = mostCurrent._imgsample.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgsample[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_intcat = 0;
_bfirsttime = false;
_countwin = 0;
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsoundwin = 0;
_intsoundbutons = 0;
mostCurrent._btshare = new anywheresoftware.b4a.objects.ButtonWrapper();
// A new Java int array holds zeros, so no slot counts as filled after a reset.
_filledface = new int[(int) (5)];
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
mostCurrent._lstbuttonnames = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Adds a smart banner along the bottom edge, with its top at the screen height minus the banner
 * height from cpublic; any failure is recorded and logged, and the page goes on without it.
 */
public static String  _initializegoogleplayads() throws Exception{
AdViewWrapper _adview1 = null;
try {
_adview1 = new AdViewWrapper();
_adview1.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(_adview1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_adview1.LoadAd();
 } 
       catch (Exception e58) {
			processBA.setLastException(e58);
anywheresoftware.b4a.keywords.Common.LogImpl("076218378",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Resets the process-level flag; run once per process by the runtime.
 */
public static String  _process_globals() throws Exception{
_isface = false;
return "";
}
/**
 * Replaces the image of the body part for the current category with the tapped sample. Example:
 * with _intcat 2 and a sample tagged 5, trads/boy/tg_2_5.webp is loaded into _imgbodyparts[2].
 */
public static String  _selectitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgradiobutton = null;
_imgradiobutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgradiobutton.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbutons,(float) (1),(float) (1),(int) (1),(int) (0),(float) (0));
 };
try {
// If the file cannot be loaded, the exception is recorded and the view keeps its previous image.
mostCurrent._imgbodyparts[_intcat].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trads/boy/tg_"+BA.NumberToString(_intcat)+"_"+BA.ObjectToString(_imgradiobutton.getTag())+".webp",(int) (mostCurrent._lv.Width/(double)3),mostCurrent._lv.Height).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
 };
return "";
}
/**
 * Starts the share sequence, which runs until its first Sleep and continues when the runtime
 * resumes it.
 */
public static void  _share_click() throws Exception{
ResumableSub_share_click rsub = new ResumableSub_share_click(null);
rsub.resume(processBA, null);
}
// Renders the dressed figure area into a PNG, copies it to the shared folder and opens the share chooser.
public static class ResumableSub_share_click extends BA.ResumableSub {
public ResumableSub_share_click(tradclothboy parent) {
this.parent = parent;
}
tradclothboy parent;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _jpegpath = null;
Reflection _obj1 = null;
Reflection _obj2 = null;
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

/**
 * Runs as a state machine: each pass of the loop executes the step for state and sets the next
 * one; Sleep stores a resume state and returns, and the runtime calls resume again later.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

            switch (state) {
            // State -1 means the sequence has finished, and any later resume returns at once.
            case -1:
return;

case 0:
this.state = 1;
// The share button is hidden first so it is not drawn into the captured image.
mostCurrent._btshare.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
// catchState 21 makes any failure in the capture steps jump to 21, which hides the progress
// dialog.
this.state = 22;
this.catchState = 21;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."),anywheresoftware.b4a.keywords.Common.False);
// Sleep(0) lets the message loop draw the dialog before the heavy capture; execution resumes at
// state 23.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 23;
return;

case 23:
this.state = 4;
_jpegpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The path outlines the rectangle from 25% to 80% of width and from 20% to 90% of height, which
// limits what is drawn.
_jpegpath.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_jpegpath.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_obj1 = new Reflection();
_obj2 = new Reflection();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_now = 0L;
_i = 0L;
_dt = "";
// The yyMMddHHmmss format yields a 12-digit timestamp used as the PNG file name.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMddHHmmss");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
// The activity BA's vg field is the view group that holds the page, and its draw method renders
// it.
_obj1.Target = _obj1.GetActivityBA(processBA);
_obj1.Target = _obj1.GetField("vg");
// The mutable bitmap covers the whole screen, so the clipped drawing keeps screen coordinates.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_c.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_c.ClipPath((android.graphics.Path)(_jpegpath.getObject()));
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
_obj2.Target = _obj2.GetField("canvas");
// the activity's view group draws itself onto the clipped canvas
_args[(int) (0)] = _obj2.Target;
_types[(int) (0)] = "android.graphics.Canvas";
_obj1.RunMethod4("draw",_args,_types);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bmx = new BitmapLibrary();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Crops the area that was drawn: start at 25% and 20%, size 55% by 70%. On a 1000 by 600 screen
// that is x 250, y 120, 550 wide and 420 high.
_bm = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bmx.createBitmap3((android.graphics.Bitmap)(_bmp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)))));
break;

case 4:
this.state = 13;
// catchState 12 gives the file-writing steps their own handler, so a write failure is logged and
// the sequence goes on.
this.catchState = 12;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 12;
break;

case 7:
this.state = 10;
// The cache folder in external storage is created only when it does not exist yet.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/HappinessTrain-Cache");
break;

case 10:
this.state = 13;
// The stream is closed in finally, so it is released even if compression fails.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",anywheresoftware.b4a.keywords.Common.False);
try {
_bm.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
_out.Close();
}
break;

case 12:
this.state = 13;
this.catchState = 21;
// Logs the write failure, then continues at 13 like a successful write.
anywheresoftware.b4a.keywords.Common.LogImpl("076808248",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 13:
this.state = 14;
this.catchState = 21;
// The dialog is hidden and the share button shown again before the share sheet is opened.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
// A second Sleep(0) lets the restored button and closed dialog draw before the share intent
// starts.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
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
// The PNG is copied into the provider's shared folder so the provider can hand out a content URI,
// and the read grant flag lets the receiving app open it.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/HappinessTrain-Cache",_dt+".png",mostCurrent._starter._provider._sharedfolder,_dt+".png");
_filetosend = _dt+".png";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("image/*");
_in.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._starter._provider._getfileuri(_filetosend)));
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
break;

// A failure while copying or starting the share is recorded as the last exception and the sequence
// ends without a message.
case 18:
this.state = 19;
this.catchState = 21;
break;

case 19:
this.state = 22;
this.catchState = 21;
break;

// Outer handler for the capture steps: hides the progress dialog and ends the sequence.
case 21:
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 22:
this.state = -1;
this.catchState = 0;
break;
            }
        }
        catch (Exception e0) {
			
// With catchState 0 no handler is active and the exception propagates; otherwise it is recorded
// and the loop continues at the handler state.
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
processBA.setLastException(e0);}
        }
    }
}
}
}
