/*
 * Runs a full-screen drawing screen on the BA runtime. The Android lifecycle callbacks forward to
 * BA events and hooks, and the static underscore methods are the handlers those events reach.
 * _globals allocates every view wrapper. _activity_create then fills the colour list and calls
 * _createui, which lays out a white canvas view, five tool buttons and four hidden pop-up panels
 * sized as percentages of the screen. Tool taps toggle a pop-up and switch the canvas between
 * drawing and erasing. Saving runs as a resumable state machine that writes the canvas to a
 * timestamped PNG and may lead to a share intent. The handlers reach all state through the static
 * mostCurrent.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import canvasviewwrapper.canvasviewWrapper;

import java.lang.ref.WeakReference;

public class paint extends Activity implements B4AActivity{
	/**
	 * Instance that currently receives events. Every static handler below dereferences it, so they
	 * must only run while an instance is current; onPause clears it unless dontPause is set.
	 */
	public static paint mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout. It stops that poll from running
	 * afterFirstLayout twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in this process. It is passed to activity_create and then
	 * cleared.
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
     * Set in onPause when the activity pauses without finishing. A later onCreate uses it to
     * finish that older instance, so only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the activity paused or
     * clear mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists, so subExists is asked once per instance
     * rather than on every key. null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public Common __c = null;
public CanvasWrapper _cvsdrawing = null;
public CanvasWrapper.RectWrapper _rect1 = null;
public static float _x1 = 0f;
public static float _x2 = 0f;
public static float _y1 = 0f;
public static float _y2 = 0f;
public static float _radius = 0f;
public static float _linewidth = 0f;
/**
 * Last stroke colour picked from the palette. The Clear tool reapplies it when it rebuilds the
 * canvas view.
 */
public static int _linecolor = 0;
public PanelWrapper _pnltotal = null;
public PanelWrapper _pnldrawing = null;
public ButtonWrapper[] _btcolors = null;
public anywheresoftware.b4a.objects.collections.List _lstcolors = null;
public ButtonWrapper _bteraser = null;
public ButtonWrapper _btsave = null;
public ButtonWrapper[] _btpaints = null;
/**
 * Name of the most recently saved PNG. The save routine sets it and the share answer reads it, so
 * the share answer assumes a save already ran.
 */
public static String _sfilename = "";
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public ButtonWrapper[] _btanswers = null;
/**
 * Four pop-up panels used by index: 0 palette, 1 pen size, 2 save/share prompt, 3 eraser size.
 * _click_click addresses all four directly, so the array must keep at least four entries.
 */
public PanelWrapper[] _pnlbox = null;
public static boolean[] _blclickbuttons = null;
public PanelWrapper _pnlcolors = null;
public CanvasWrapper.BitmapWrapper _bmppallete = null;
public CanvasWrapper.BitmapWrapper[] _bmpanswers = null;
public CanvasWrapper.BitmapWrapper[] _bmpbox = null;
public CanvasWrapper.BitmapWrapper _bmpcircle = null;
public ImageViewWrapper[] _imgcircle = null;
public LabelWrapper _lblshare = null;
public PanelWrapper _pnlcolorborder = null;
/**
 * The drawing surface. Stroke colour, width and draw/eraser mode are all set on this view, and the
 * Clear tool replaces it with a new one.
 */
public canvasviewWrapper _cv1 = null;
public SeekBarWrapper _sbpensizeereaser = null;
public SeekBarWrapper _sbpensize = null;
public b4a.example.dateutils _dateutils = null;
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
public tradclothboy _tradclothboy = null;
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
		mostCurrent = this;
        // The process-wide BA is built only once, on the first creation in the process. It also
        // records the display density for layout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.example.happinesstrain", "com.example.happinesstrain.paint");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (paint).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before any content view is set, so the title and
		// fullscreen window settings must come ahead of setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Clears the shared reference to the old activity BA until afterFirstLayout creates a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The views can only be built once the root layout has a real size. The poll is scheduled
        // only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the root layout's width is still 0. Once measured, it pins
	 * the layout params to the measured size so later handlers see fixed dimensions. It quits if a
	 * layout already completed or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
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
	 * Builds the per-activity BA and ActivityWrapper, runs process globals and then _globals, and
	 * raises activity_create followed by activity_resume. A stale instance that is no longer
	 * mostCurrent does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.example.happinesstrain", "com.example.happinesstrain.paint");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this activity's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when the runtime reports shell mode. The
        // activity wrapper is then reinitialised for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.example.happinesstrain.paint", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals and activity_create, which read fields of the
        // main module.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (paint) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced the current instance. In that case the resume event
		// and menu refresh are skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (paint) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, which works only from API 11, so
        // menu items added during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items added by BA code. They are turned into real menu entries in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only if an
            // activity_actionbarhomeclick handler exists. Any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace(); } 
		// A hook that returns true takes over the menu completely. With no items collected, false
		// means no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) {
				mi.setIcon(bmi.drawable);
            }
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is applied only to
				        // items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click" in lower case, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here. Other items use their own click listeners set in
    // onCreateOptionsMenu.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu item click to the BA event named at construction and always reports the
	 * click as consumed.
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
		return paint.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// The activity_keypress handler decides which keys are consumed. If it does not exist,
		// every key goes to the default handling.
		if (onKeySubExist) {
			// From API 18 the back key is handled on a later pass of the message loop and reported
			// as consumed at once. Whether the activity closes is then decided by runDirectly.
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
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for the
		 * back key finishes the activity. Any other key with false goes on to super.onKeyDown.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as for key presses: a null or true result from activity_keyup consumes the
		// key.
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
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
         processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses before afterFirstLayout has run, or pauses of an instance that is no longer
        // current, raise no BA events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (paint) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (paint) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, which BA code treats as
        // UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered so the next onCreate can finish this instance if it is never resumed.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        // Becomes current again, so the static handlers target this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later pass of the message loop, but only if the instance it was
     * made for is still mostCurrent by then. It holds the activity weakly, so a pending message
     * does not keep the activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (paint) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result data goes to the BA runtime. The hook receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and allocates all view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission with a granted flag. A grant code
     * of 0 is PackageManager.PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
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
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure is
 * wrapped in a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * The colour list must be filled before _createui, because _createui reads entry 0 as the starting
 * line colour. The banner ad is added only when the remove-ads key is not registered.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._lstcolors.Initialize();
// Eight fixed colours. Entry 0, RGB(0,0,0), is black.
mostCurrent._lstcolors.AddAll(Common.ArrayToList(new int[] {
Common.Colors.RGB((int) (0),(int) (0),(int) (0)),
Common.Colors.RGB((int) (0),(int) (0),(int) (255)),
Common.Colors.RGB((int) (0),(int) (255),(int) (0)),
Common.Colors.RGB((int) (255),(int) (0),(int) (0)),
Common.Colors.RGB((int) (0),(int) (255),(int) (255)),
Common.Colors.RGB((int) (255),(int) (0),(int) (255)),
Common.Colors.RGB((int) (255),(int) (255),(int) (0)),
Common.Colors.RGB((int) (255),(int) (100),(int) (25))}));
_createui();
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==Common.False) { 
_initializegoogleplayads();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Uses the tapped button's tag as an index into _lstcolors. For example, tag 3 selects
 * RGB(255,0,0), red, as the stroke colour.
 */
public static String  _btcolors_click() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._cv1.setPaintStrokeColor((int)(BA.ObjectToNumber(mostCurrent._lstcolors.Get((int)(BA.ObjectToNumber(_b.getTag()))))));
return "";
}
/**
 * Starts the save state machine. The object is built with a null parent, which works only because
 * every access through parent reaches a static field.
 */
public static void  _btsave_click() throws Exception{
ResumableSub_btSave_Click rsub = new ResumableSub_btSave_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btSave_Click extends BA.ResumableSub {
public ResumableSub_btSave_Click(paint parent) {
this.parent = parent;
}
paint parent;
int limit;
int step;
int _i = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one state. "if (true) break" leaves the switch so the loop runs the next state.
    // A return inside a state suspends the routine until resume is called again.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// States 1, 20, 3 and 21 form a counted loop that hides every pop-up panel before saving, so none
// of them stays visible over the canvas.
case 1:
this.state = 4;
step = 1;
limit = (int) (parent.mostCurrent._pnlbox.length-1);
_i = (int) (0) ;
this.state = 20;
if (true) break;

case 20:
this.state = 4;
// With step 1 this is i <= limit. When it fails, the state stays 4 and the loop ends.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 3;
if (true) break;

case 21:
this.state = 20;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 3:
this.state = 21;
parent.mostCurrent._pnlbox[_i].setVisible(Common.False);
if (true) break;

// Opens the outer try. catchState 18 sends any exception from the following states to the outer
// catch.
case 4:
this.state = 19;
this.catchState = 18;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 18;
// The dialog is not cancelable. Sleep(0) returns control to the message loop so the dialog can be
// drawn, and execution continues at state 22.
Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."),Common.False);
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 22;
return;
case 22:
this.state = 7;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Wraps the canvas view's current bitmap for writing.
_bm = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), parent.mostCurrent._cv1.getBitmap());
 if (true) break;

// Opens the inner try. Failures from state 9 to state 13 jump to state 15, which logs the message
// and still reaches the cleanup in state 19.
case 7:
this.state = 16;
this.catchState = 15;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 15;
if (true) break;

case 10:
this.state = 13;
// The cache folder under the external storage root is created only if it does not exist yet.
if (Common.File.Exists(Common.File.getDirRootExternal(),"/HappinessTrain-Cache")==Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
Common.File.MakeDir(Common.File.getDirRootExternal(),"/HappinessTrain-Cache");
 if (true) break;

case 13:
this.state = 16;
// The file name is the current time in milliseconds plus ".png", which gives each save its own
// file. It is kept in _sfilename for the share answer.
parent.mostCurrent._sfilename = BA.NumberToString(DateTime.getNow())+".png";
_out = Common.File.OpenOutput(Common.File.getDirRootExternal()+"/HappinessTrain-Cache",parent.mostCurrent._sfilename,Common.False);
try {
// PNG ignores the quality value of 100. The finally block closes the stream even if writing fails.
_bm.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
} finally {
_out.Close();
}
// After a successful write, the share prompt panel is brought to the front and shown.
parent.mostCurrent._pnlbox[2].BringToFront();
parent.mostCurrent._pnlbox[2].setVisible(Common.True);
 if (true) break;

case 15:
this.state = 16;
this.catchState = 18;
Common.LogImpl("057868353",Common.LastException(parent.mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 16:
this.state = 19;
this.catchState = 18;
 if (true) break;

// The outer catch logs the whole exception and resets catchState, so a later failure would be
// rethrown instead of redirected.
case 18:
this.state = 19;
this.catchState = 0;
Common.LogImpl("057868357",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

// Every path ends here: the progress dialog is hidden and state -1 ends the routine.
case 19:
this.state = -1;
this.catchState = 0;
Common.ProgressDialogHide();
 if (true) break;
}
        }
        catch (Exception e) {
            // With no enclosing try (catchState 0) the exception propagates. Otherwise the loop
            // continues at the catch state, with the exception recorded for LastException.
            if (catchState == 0)
                throw e;
            // continue at the state of the enclosing Try's catch block
            this.state = catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Tag 0 is the share answer. The saved PNG is copied into the starter's provider folder and sent
 * with ACTION_SEND as a content URI with read permission granted. Tag 1 does nothing in the
 * switch. Either answer hides the prompt afterwards.
 */
public static String  _clanswers_click() throws Exception{
ButtonWrapper _b = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_b.getTag(),(int) (0),(int) (1))) {
case 0: {
try {
// Copy and send failures are caught and logged here, so the prompt still closes.
Common.File.Copy(Common.File.getDirRootExternal()+"/HappinessTrain-Cache",mostCurrent._sfilename,paint.mostCurrent._starter._provider._sharedfolder,mostCurrent._sfilename);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(Intent.ACTION_SEND,"");
_i.SetType("image/*");
_i.PutExtra("android.intent.extra.STREAM",(Object)(paint.mostCurrent._starter._provider._getfileuri(mostCurrent._sfilename)));
_i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("057737244",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
 break; }
}
;
mostCurrent._pnlbox[2].setVisible(Common.False);
return "";
}
/**
 * Dispatch for the five tool buttons by tag: 0 save, 1 clear, 2 eraser-size panel, 3 pen-size
 * panel, 4 palette panel. Tags come from their index in _createui.
 */
public static String  _click_click() throws Exception{
ButtonWrapper _b = null;
int _i = 0;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_b.getTag(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_btsave_click();
 break; }
// Clear hides all pop-ups and replaces the canvas view with a fresh white one. The fresh view gets
// the same position and size as in _createui and keeps the last palette colour.
case 1: {
{
final int step = 1;
final int limit = (int) (mostCurrent._pnlbox.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._pnlbox[_i].setVisible(Common.False);
 }
};
mostCurrent._cv1.clear();
mostCurrent._cv1.RemoveView();
mostCurrent._cv1.Initialize(mostCurrent.activityBA,"cv1");
mostCurrent._cv1.setColor(Common.Colors.White);
mostCurrent._cv1.setMode(mostCurrent._cv1.MODE_DRAW);
mostCurrent._cv1.setDrawer(mostCurrent._cv1.DRAWER_PEN);
// The eraser width is set first and then overwritten, so the rebuilt canvas ends with the pen seek
// bar's width in draw mode.
mostCurrent._cv1.setPaintStrokeWidth(mostCurrent._sbpensizeereaser.getValue());
mostCurrent._cv1.setPaintStrokeColor(_linecolor);
mostCurrent._cv1.setPaintStrokeWidth(mostCurrent._sbpensize.getValue());
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._cv1.getObject()),Common.PerXToCurrent((float) (12.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (6.4),mostCurrent.activityBA),Common.PerXToCurrent((float) (83.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (86.1),mostCurrent.activityBA));
 break; }
case 2: {
// Tapping again closes the eraser panel. Otherwise the other three panels are hidden and this one
// is shown on top. In both cases the canvas switches to eraser mode using the eraser seek bar's
// width.
if (mostCurrent._pnlbox[3].getVisible()) { 
mostCurrent._pnlbox[3].setVisible(Common.False);
 }else {
mostCurrent._pnlbox[0].setVisible(Common.False);
mostCurrent._pnlbox[1].setVisible(Common.False);
mostCurrent._pnlbox[2].setVisible(Common.False);
mostCurrent._pnlbox[3].BringToFront();
mostCurrent._pnlbox[3].setVisible(Common.True);
 };
mostCurrent._cv1.setPaintStrokeWidth(mostCurrent._sbpensizeereaser.getValue());
mostCurrent._cv1.setMode(mostCurrent._cv1.MODE_ERASER);
 break; }
case 3: {
// Toggles the pen-size panel the same way and always switches back to draw mode with the pen seek
// bar's width.
if (mostCurrent._pnlbox[1].getVisible()) { 
mostCurrent._pnlbox[1].setVisible(Common.False);
 }else {
mostCurrent._pnlbox[0].setVisible(Common.False);
mostCurrent._pnlbox[2].setVisible(Common.False);
mostCurrent._pnlbox[3].setVisible(Common.False);
mostCurrent._pnlbox[1].BringToFront();
mostCurrent._pnlbox[1].setVisible(Common.True);
 };
mostCurrent._cv1.setPaintStrokeWidth(mostCurrent._sbpensize.getValue());
mostCurrent._cv1.setMode(mostCurrent._cv1.MODE_DRAW);
 break; }
case 4: {
// Toggles the palette panel only. It does not change the canvas mode or width.
if (mostCurrent._pnlbox[0].getVisible()) { 
mostCurrent._pnlbox[0].setVisible(Common.False);
 }else {
mostCurrent._pnlbox[1].setVisible(Common.False);
mostCurrent._pnlbox[2].setVisible(Common.False);
mostCurrent._pnlbox[3].setVisible(Common.False);
mostCurrent._pnlbox[0].BringToFront();
mostCurrent._pnlbox[0].setVisible(Common.True);
 };
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Builds the palette pop-up from a bitmap sampled at a quarter of the screen size. A black border
 * panel sits behind the colour panel and is larger by 1% of the width and 2% of the height on each
 * side, so it frames the palette. Later it shows the picked colour.
 */
public static String  _createpnlpallette() throws Exception{
mostCurrent._bmppallete.InitializeSample(Common.File.getDirAssets(),"paint/pallete.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._pnlcolors.Initialize(mostCurrent.activityBA,"pnlColors");
mostCurrent._pnlcolors.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmppallete.getObject()));
mostCurrent._pnlcolorborder.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcolorborder.setColor(Common.Colors.Black);
mostCurrent._pnlbox[0].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpbox[0].getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlbox[0].getObject()),Common.PerXToCurrent((float) (9.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (65.7),mostCurrent.activityBA),Common.PerXToCurrent((float) (26.6),mostCurrent.activityBA),Common.PerYToCurrent((float) (32.2),mostCurrent.activityBA));
mostCurrent._pnlbox[0].AddView((android.view.View)(mostCurrent._pnlcolorborder.getObject()),Common.PerXToCurrent((float) (5.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (4.6),mostCurrent.activityBA),Common.PerXToCurrent((float) (18.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (23.3),mostCurrent.activityBA));
mostCurrent._pnlbox[0].AddView((android.view.View)(mostCurrent._pnlcolors.getObject()),Common.PerXToCurrent((float) (6.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (6.6),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (19.3),mostCurrent.activityBA));
return "";
}
public static String  _createpnlseekbarereaser() throws Exception{
mostCurrent._pnlbox[3].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpbox[1].getObject()));
// Both seek bars use the event name sbPenSize, so both raise _sbpensize_valuechanged. Moving
// either one sets the canvas width, whichever mode is active. The range is 0 to 50 and the start
// value is 10.
mostCurrent._sbpensizeereaser.Initialize(mostCurrent.activityBA,"sbPenSize");
mostCurrent._sbpensizeereaser.setMax((int) (50));
mostCurrent._pnlbox[3].AddView((android.view.View)(mostCurrent._sbpensizeereaser.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (0.3),mostCurrent.activityBA),Common.PerXToCurrent((float) (22),mostCurrent.activityBA),Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlbox[3].getObject()),Common.PerXToCurrent((float) (9.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (43.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (26.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (11.7),mostCurrent.activityBA));
mostCurrent._sbpensizeereaser.setValue((int) (10));
return "";
}
public static String  _createpnlseekbarpen() throws Exception{
mostCurrent._pnlbox[1].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpbox[1].getObject()));
mostCurrent._sbpensize.Initialize(mostCurrent.activityBA,"sbPenSize");
mostCurrent._sbpensize.setMax((int) (50));
mostCurrent._pnlbox[1].AddView((android.view.View)(mostCurrent._sbpensize.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (0.3),mostCurrent.activityBA),Common.PerXToCurrent((float) (22),mostCurrent.activityBA),Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlbox[1].getObject()),Common.PerXToCurrent((float) (9.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (59.4),mostCurrent.activityBA),Common.PerXToCurrent((float) (26.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (11.7),mostCurrent.activityBA));
mostCurrent._sbpensize.setValue((int) (10));
return "";
}
/**
 * Builds the save/share prompt at the top of the screen with a label and two answer buttons.
 * Answer 0 (share) is on the right and answer 1 on the left.
 */
public static String  _createpnlshare() throws Exception{
mostCurrent._lblshare.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblshare.setGravity(Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblshare.setText(BA.ObjectToCharSequence("Picture has been saved,Do you want to share it?"));
if (mostCurrent._main._tyekan.IsInitialized()) { 
mostCurrent._lblshare.setTypeface(mostCurrent._main._tyekan.getObject());};
// The text size scales with screen height. For example, a 1000 px tall screen at density 2 gives
// 100 px × 320 / 2000 = 16.
mostCurrent._lblshare.setTextSize((float) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320d/(double)Common.DipToCurrent((int) (1000))));
mostCurrent._lblshare.setTextColor(Common.Colors.Black);
mostCurrent._pnlbox[2].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpbox[0].getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlbox[2].getObject()),Common.PerXToCurrent((float) (9.5),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (26.6),mostCurrent.activityBA),Common.PerYToCurrent((float) (32.2),mostCurrent.activityBA));
mostCurrent._pnlbox[2].AddView((android.view.View)(mostCurrent._btanswers[0].getObject()),Common.PerXToCurrent((float) (16.1),mostCurrent.activityBA),Common.PerYToCurrent((float) (21.7),mostCurrent.activityBA),Common.PerXToCurrent((float) (6.8),mostCurrent.activityBA),Common.PerYToCurrent((float) (7.4),mostCurrent.activityBA));
mostCurrent._pnlbox[2].AddView((android.view.View)(mostCurrent._btanswers[1].getObject()),Common.PerXToCurrent((float) (5.6),mostCurrent.activityBA),Common.PerYToCurrent((float) (21.7),mostCurrent.activityBA),Common.PerXToCurrent((float) (6.8),mostCurrent.activityBA),Common.PerYToCurrent((float) (7.4),mostCurrent.activityBA));
mostCurrent._pnlbox[2].AddView((android.view.View)(mostCurrent._lblshare.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (20.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA));
return "";
}
/**
 * Lays out the screen in a full-size panel. The order matters: pop-up panels and box bitmaps must
 * be initialised before the _createpnl* calls use them. Those panels are added after the canvas
 * view, so they sit above it.
 */
public static String  _createui() throws Exception{
int _i = 0;
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"paint/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._pnldrawing.Initialize(mostCurrent.activityBA,"pnlDrawing");
mostCurrent._pnldrawing.setColor(Common.Colors.White);
mostCurrent._bteraser.Initialize(mostCurrent.activityBA,"btEraser");
mostCurrent._btsave.Initialize(mostCurrent.activityBA,"btSave");
{
final int step = 1;
final int limit = (int) (mostCurrent._btpaints.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._btpaints[_i].Initialize(mostCurrent.activityBA,"Click");
mostCurrent._btpaints[_i].setTag((Object)(_i));
mostCurrent._btpaints[_i].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"paint/"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
// Tool buttons are stacked in a left column. Each starts 9.4% down plus 16.6% of the height per
// index, so button 2 starts at 9.4 + 33.2 = 42.6% of the screen height.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._btpaints[_i].getObject()),Common.PerXToCurrent((float) (1.7),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (9.4),mostCurrent.activityBA)+Common.PerYToCurrent((float) (16.6),mostCurrent.activityBA)*_i),Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (12.8),mostCurrent.activityBA));
 }
};
{
final int step = 1;
final int limit = (int) (mostCurrent._pnlbox.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// All pop-ups start hidden. They are only shown through _click_click or after a save.
mostCurrent._pnlbox[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbox[_i].setVisible(Common.False);
 }
};
{
final int step = 1;
final int limit = (int) (mostCurrent._btanswers.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._btanswers[_i].Initialize(mostCurrent.activityBA,"ClAnswers");
mostCurrent._btanswers[_i].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"paint/a_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
mostCurrent._btanswers[_i].setTag((Object)(_i));
// The box backgrounds are loaded in this loop, which assumes _bmpbox has as many entries as
// _btanswers (two each in _globals).
mostCurrent._bmpbox[_i].InitializeSample(Common.File.getDirAssets(),"paint/box_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2));
 }
};
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The starting line colour is entry 0 of the colour list, black.
_linecolor = (int)(BA.ObjectToNumber(mostCurrent._lstcolors.Get((int) (0))));
mostCurrent._rect1.Initialize((int) (0),(int) (0),(int) (10),(int) (10));
// One percent of the screen width; the radius is half of that, rounded down. At about 7 px, the
// radius is 3.
_linewidth = (float) (Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_radius = (float) (Common.Floor(_linewidth/(double)2));
mostCurrent._bmpcircle.InitializeSample(Common.File.getDirAssets(),"paint/circle.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._cv1.Initialize(mostCurrent.activityBA,"cv1");
mostCurrent._cv1.setColor(Common.Colors.White);
mostCurrent._cv1.setMode(mostCurrent._cv1.MODE_DRAW);
mostCurrent._cv1.setDrawer(mostCurrent._cv1.DRAWER_PEN);
mostCurrent._cv1.setPaintStrokeColor(Common.Colors.Black);
// The canvas takes 83.3% × 86.1% of the screen, starting at 12.2% across and 6.4% down. The Clear
// tool re-adds it with these same bounds.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._cv1.getObject()),Common.PerXToCurrent((float) (12.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (6.4),mostCurrent.activityBA),Common.PerXToCurrent((float) (83.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (86.1),mostCurrent.activityBA));
_createpnlpallette();
_createpnlseekbarpen();
_createpnlseekbarereaser();
_createpnlshare();
return "";
}
public static String  _fad1_failedtoreceivead(String _errorreason) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Resets the numeric fields and allocates a fresh wrapper for every view field. The array lengths
 * set here drive the loops in _createui and the fixed indexes used elsewhere.
 */
public static String  _globals() throws Exception{
mostCurrent._cvsdrawing = new CanvasWrapper();
mostCurrent._rect1 = new CanvasWrapper.RectWrapper();
_x1 = 0f;
_x2 = 0f;
_y1 = 0f;
_y2 = 0f;
_radius = 0f;
_linewidth = 0f;
_linecolor = 0;
mostCurrent._pnltotal = new PanelWrapper();
mostCurrent._pnldrawing = new PanelWrapper();
mostCurrent._btcolors = new ButtonWrapper[(int) (8)];
{
int d0 = mostCurrent._btcolors.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btcolors[i0] = new ButtonWrapper();
}
}
;
mostCurrent._lstcolors = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._bteraser = new ButtonWrapper();
mostCurrent._btsave = new ButtonWrapper();
mostCurrent._btpaints = new ButtonWrapper[(int) (5)];
{
int d0 = mostCurrent._btpaints.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btpaints[i0] = new ButtonWrapper();
}
}
;
mostCurrent._sfilename = "";
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._btanswers = new ButtonWrapper[(int) (2)];
{
int d0 = mostCurrent._btanswers.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btanswers[i0] = new ButtonWrapper();
}
}
;
mostCurrent._pnlbox = new PanelWrapper[(int) (4)];
{
int d0 = mostCurrent._pnlbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnlbox[i0] = new PanelWrapper();
}
}
;
_blclickbuttons = new boolean[(int) (5)];
mostCurrent._pnlcolors = new PanelWrapper();
mostCurrent._bmppallete = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmpanswers = new CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmpanswers.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpanswers[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpbox = new CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmpbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpbox[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpcircle = new CanvasWrapper.BitmapWrapper();
mostCurrent._imgcircle = new ImageViewWrapper[(int) (3)];
{
int d0 = mostCurrent._imgcircle.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgcircle[i0] = new ImageViewWrapper();
}
}
;
mostCurrent._lblshare = new LabelWrapper();
mostCurrent._pnlcolorborder = new PanelWrapper();
mostCurrent._cv1 = new canvasviewWrapper();
mostCurrent._sbpensizeereaser = new SeekBarWrapper();
mostCurrent._sbpensize = new SeekBarWrapper();
return "";
}
/**
 * Adds a full-width smart banner at the bottom of the screen, sized by the shared ad height. Any
 * failure is logged and the screen works without the ad.
 */
public static String  _initializegoogleplayads() throws Exception{
AdViewWrapper _fad = null;
try {
_fad = new AdViewWrapper();
_fad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(_fad.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_fad.LoadAd();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("056950794",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Acts only when the finger lifts. The touch point is scaled from panel to bitmap coordinates: on
 * a 200 px wide panel with a 100 px wide bitmap, x = 150 maps to 75. The pixel found there becomes
 * the border colour, the stroke colour and _linecolor. A release outside the panel gives
 * coordinates outside the bitmap; GetPixel then throws and the pick is ignored.
 */
public static String  _pnlcolors_touch(int _action,float _x,float _y) throws Exception{
if (_action==mostCurrent._activity.ACTION_UP) { 
try {
int _rx = 0;
int _ry = 0;
_rx = (int) ((_x*mostCurrent._bmppallete.getWidth())/(double)mostCurrent._pnlcolors.getWidth());
_ry = (int) ((_y*mostCurrent._bmppallete.getHeight())/(double)mostCurrent._pnlcolors.getHeight());
int _c = mostCurrent._bmppallete.GetPixel(_rx,_ry);
mostCurrent._pnlcolorborder.setColor(_c);
mostCurrent._cv1.setPaintStrokeColor(_c);
_linecolor = _c;
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sbpensize_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._cv1.setPaintStrokeWidth(_value);
return "";
}
/**
 * The stroke width comes from the sender's tag as tag × 10 + 5, so tags 0, 1 and 2 give 5, 15 and
 * 25. The tapped image is tinted red.
 */
public static String  _size_click() throws Exception{
ImageViewWrapper _i = null;
int _iii = 0;
_i = new ImageViewWrapper();
_i.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
{
final int step = 1;
final int limit = (int) (mostCurrent._imgcircle.length-1);
_iii = (int) (0) ;
for (;_iii <= limit ;_iii = _iii + step ) {
}
};
_i.setColor(Common.Colors.Red);
int _size = (int) ((BA.ObjectToNumber(_i.getTag())*10)+5);
mostCurrent._cv1.setPaintStrokeWidth(_size);
return "";
}
}
