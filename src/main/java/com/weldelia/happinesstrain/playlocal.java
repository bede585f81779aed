package com.weldelia.happinesstrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity hosting the game; static fields carry state across instances, and instance fields hold
 * the views built for the current one.
 */
public class playlocal extends Activity implements B4AActivity{
	/**
	 * Points at the instance that is in front; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set, and checked throughout so that stale instances do nothing.
	 */
	public static playlocal mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, so the poll stops and
	 * afterFirstLayout runs only once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, then false for every
	 * later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Together with includeTitle, decides in onCreate whether the window drops its title bar and
	 * goes full screen; both are fixed at compile time.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keyup handler exists; null means not looked up yet.
     */
    private Boolean onKeyUpSubExist = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first; the window features below must still be requested before
        // setContentView.
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First instance in the process: creates the process-wide processBA, loads its handlers
		// for this class and stores the display density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.playlocal");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (playlocal).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout raises activity_resume, so events
        // are not delivered to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature throws if called after content is set, so this has to come before
        	// setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the link to the previous instance's activity context until afterFirstLayout stores
        // a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the flag so WaitForLayout polls again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; the first check
        // runs 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout of mostCurrent has a nonzero width, then pins its layout
	 * params to the measured size and finishes the create sequence.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout was already handled or the activity has gone away meanwhile.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Writing the measured height and width into the layout params fixes the size, so
			// later percent-based placement uses stable values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the layout has a size: builds the activity-level context, runs both
	 * globals routines, raises activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while the poll was waiting; only the current one
        // may continue.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.playlocal");
        
        // Publishes the new activity context weakly so the process context can reach it without
        // keeping this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance and CREATE for each, and the
        // activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.playlocal", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before the activity globals, because the activity routines read
        // the beads and timer that they create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (playlocal) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is then cleared so later instances see false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may itself have started another activity, which replaces mostCurrent;
		// resume is skipped in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (playlocal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by a reflective invalidateOptionsMenu
        // call, so menu items added during create appear; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects menu items on demand; onCreateOptionsMenu turns them into real menu entries.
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
            // Enables the action bar home button, reflectively, only when an
            // activity_actionbarhomeclick handler exists, so onOptionsItemSelected has something
            // to raise.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu completely and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without collected items the menu is not shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, placing flagged items in the
				        // action bar when there is space; only attempted on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventname>_click", with the event name lowercased using the BA
			// culture so the handler lookup matches.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button press raises activity_actionbarhomeclick and is consumed; any other item
    // goes to the default handling.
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
    // Hooks run before every menu display; returning true keeps the menu shown.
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
       // activity_windowfocuschanged is raised only when a handler exists, passing the new focus
       // state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Menu click listener that raises the item's click event with the item title as the sender.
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
		return playlocal.class;
	}
    /**
     * Caches whether an activity_keypress handler exists; null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the keypress event runs
			// from a posted runnable instead of inside onKeyDown.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are raised synchronously; the key is consumed when the handler
				// returns true or null.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for a key code, either when posted or through runDirectly, and
	 * finishes the activity on an unhandled back key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled; only an explicit false lets a back key finish the
			// activity or another key fall through.
			if (res == null || res.booleanValue())
				return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    
   @Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
       // Same order as onKeyDown: hooks first, then activity_keyup if a handler exists, then the
       // default handling.
       if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
           return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from the handler consumes the key release.
			if (res == null || res.booleanValue())
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes getIntent return it from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that never reached afterFirstLayout has nothing to pause.
        if (_activity == null)
            return;
        // Only the current instance raises pause events, so a replaced one cannot pause the new
        // one's state.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (playlocal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (playlocal) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the process paused and clears mostCurrent until onResume sets it
        // again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing remembers this instance so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        // Clears previousOne, so a later onCreate finds nothing to finish.
        super.onDestroy();
		previousOne = null;
		// Releases the sound pool only when _activity_create initialized it.
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current before resume work is posted.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised directly, and ResumeMessage checks again
        // that this instance is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Results are passed to processBA first, then to hooks along with the request and result
         // codes; the returned data goes only to processBA.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals to create this instance's views and reset
	 * the per-screen state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Deferred resume: does nothing if the instance it was made for is gone or is no longer
	 * mostCurrent by the time it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            // Reads mostCurrent once so both checks below work on the same instance.
            playlocal current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (playlocal) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}
    /**
     * Raises one activity_permissionresult per permission, paired with true when its result is 0
     * (PERMISSION_GRANTED) and false for any other value.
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
     * Reflectively runs initializeProcessGlobals on the main class of this package; any failure is
     * rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstusers = null;
/**
 * Process-wide objects that outlive single instances of the screen; _process_globals creates them
 * once per process.
 */
public static anywheresoftware.b4a.objects.collections.List _users = null;
public anywheresoftware.b4a.objects.collections.Map _mponlineusers = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
public static anywheresoftware.b4a.objects.Timer _tmdiceonline = null;
public de.donmanfred.SweetAlertDialogWrapper _sweet = null;
/**
 * Bead of the local player and of the opponent, with position, avatar, color and accessory flags;
 * both are created by _process_globals.
 */
public static cpublic._bead _mybead = null;
public static cpublic._bead _opponentbead = null;
/**
 * Index (0 or 1) of the local player; _img[_turn] and _imgturn_sel[_turn] belong to the local
 * bead, index 1 - _turn to the opponent.
 */
public static int _turn = 0;
public static int _intbeadwidth = 0;
public static int _intbeadheight = 0;
public static int _myuserid = 0;
public static int _clientid = 0;
public static String _user = "";
public static String _password = "";
public static String _mytopic = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnconnect = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlconnectionpage = null;
/**
 * Index of the player whose move it is; the local player may roll only while it equals _turn, and
 * _changeturn flips it.
 */
public static int _gamestate = 0;
/**
 * True while a roll is being played out, so dice taps are ignored until _changeturn clears it.
 */
public static boolean _blisplaying = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotall = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btdice = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _board = null;
/**
 * One entry per cell: 1 marks a snake head and 2 a ladder foot, as filled by _set_snake_ledder; 0
 * means empty.
 */
public static int[] _objectonboard = null;
/**
 * Rows and columns of the board, both 10 in _globals, giving the 100 cells of _board.
 */
public static int _intvercount = 0;
public static int _inthorcount = 0;
public static int _intcellwidth = 0;
public static int _intcellheight = 0;
/**
 * Cells still to walk in the current move; _movebead counts it down and checks the landing cell
 * when it reaches 0.
 */
public static int _intanimcount = 0;
public com.nineoldandroids_b4a.animation.ValueAnimator _anim1 = null;
public com.nineoldandroids_b4a.animation.ValueAnimator _anim2 = null;
public anywheresoftware.b4a.objects.collections.List _saccessoryname = null;
/**
 * Last rolled or received value; 6 keeps the same player's turn in _changeturn, and
 * _tmdiceonline_tick shows dice face _intmove-1.
 */
public static int _intmove = 0;
public anywheresoftware.b4a.objects.collections.Map _mpsnakes = null;
public anywheresoftware.b4a.objects.collections.Map _mpledders = null;
public anywheresoftware.b4a.objects.collections.Map _mpsnakesendpoint = null;
public anywheresoftware.b4a.objects.collections.Map _mpledderendpoint = null;
public static int _intselectedmap = 0;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btaccessories = null;
public anywheresoftware.b4a.objects.collections.Map _mpaccessorie = null;
public cpublic._accessories _oaccess = null;
/**
 * Per accessory slot, the remaining number of completed moves it stays active; _changeturn
 * subtracts 1 per move of the local bead.
 */
public static int[] _intstep = null;
/**
 * Pattern and level read by _initializemap; they choose the background pattern image and the snake
 * and ladder layout.
 */
public static int _pattern = 0;
public static int _level = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpattern = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblaccessories = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btacces_selected = null;
/**
 * Per accessory slot, whether it is currently active for the local bead.
 */
public static boolean[] _blaccessory = null;
public flm.b4a.animationplus.AnimationDrawable _animdice = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpdice = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpdicenumbers = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpplayer = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpturn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgturn_bead = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgturn_back = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgturn_sel = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblturn = null;
/**
 * How many times the full tip tour has been finished, stored in tip_local.dat; tips are shown
 * while it is below 5.
 */
public static int _intshowtipstimes = 0;
/**
 * Index of the tip currently shown; _tips_click advances it.
 */
public static int _counttips = 0;
public com.maximussoft.showtips.BuilderWrapper[] _tips = null;
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
public anywheresoftware.b4a.objects.collections.List _slsttipstitle = null;
public anywheresoftware.b4a.objects.collections.List _slsttipsdes = null;
public static String[] _stipstring = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public static int _intnotturn = 0;
public static int _intsounddice = 0;
public static int _intsoundsnake = 0;
public static int _intsoundledder = 0;
public static int _intsoundbeat = 0;
public static int _intsoundwin = 0;
public static int _intboom = 0;
public static int _intsoundaccessories = 0;
public static int _inteateachother = 0;
public anywheresoftware.b4a.phone.Phone _psdk = null;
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
 * Keeps the device awake, creates the sound pool with room for 10 streams, sets up typefaces and
 * takes the device id as the local bead's UserID, which later tells own messages from the
 * opponent's.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// The sound pool must exist before any Load call; _createui loads the remaining game sounds into
// it.
mostCurrent._sp.Initialize((int) (10));
_intnotturn = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/not_turn.mp3");
mostCurrent._lstusers.Initialize(mostCurrent.activityBA,"");
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
_mybead.UserID = mostCurrent._cpublic._getdeviceid(mostCurrent.activityBA);
// On the server device the title shows the Wi-Fi IP of the server socket.
if (mostCurrent._starter._isserver) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Server ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_server.GetMyWifiIP())+")"));
 };
return "";
}
/**
 * The back key opens a Yes/Cancel confirmation with event prefix "Backbutton" and returns true, so
 * the activity is not finished here; the answer arrives in _backbutton_onconfirm or
 * _backbutton_oncancel.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"Backbutton");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.showContentText(anywheresoftware.b4a.keywords.Common.True).withConfirmText("Yes").withTitleText("Exit").withContentText("Are you sue you want to exit?").showCancelButton(anywheresoftware.b4a.keywords.Common.True).withCancelText("Cancel").show();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
 };
// Any other key returns false, so the default key handling runs.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * The dice timer is stopped first so no move starts while paused; a user close disconnects through
 * the starter, opens the main screen and resets the saved state, while any other pause saves it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
_tmdiceonline.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_userclosed) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"Disconnect");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._statemanager._resetstate(mostCurrent.activityBA,"LocalTwoPlayers");
 }else {
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"LocalTwoPlayers");
 };
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);};
return "";
}
/**
 * Nothing to do on resume; game state stays in the static fields.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs when one cell step ends: advances the moving bead by one, snaps its image to the new cell
 * and queues the next step through MoveBead.
 */
public static String  _anim1_end() throws Exception{
// When _turn equals _gamestate the local bead is moving; otherwise the opponent's, whose image is
// at index 1 - _turn.
if (_turn==_gamestate) { 
_mybead.Position = (int) (_mybead.Position+1);
// Beads sit 0.65% of the width left of and 1% of the height above their cell, matching where
// _createui placed them on cell 0.
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[_mybead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[_mybead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
// MoveBead is called delayed, not directly, so the next step starts after this animation callback
// has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,playlocal.getObject(),"MoveBead",(Object)(_mybead));
 }else {
_opponentbead.Position = (int) (_opponentbead.Position+1);
mostCurrent._img[(int) (1-_turn)].SetLayout((int) (mostCurrent._board[_opponentbead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[_opponentbead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,playlocal.getObject(),"MoveBead",(Object)(_opponentbead));
 };
return "";
}
/**
 * Moves the bead horizontally during a step: the cell's left edge plus the current animated
 * offset, which runs from 0 to the gap to the next cell.
 */
public static String  _anim1_update() throws Exception{
if (_turn==_gamestate) { 
mostCurrent._img[_turn].setLeft((int) (mostCurrent._board[_mybead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)+BA.ObjectToNumber(mostCurrent._anim1.getAnimatedValue())));
 }else {
mostCurrent._img[(int) (1-_turn)].setLeft((int) (mostCurrent._board[_opponentbead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)+BA.ObjectToNumber(mostCurrent._anim1.getAnimatedValue())));
 };
return "";
}
/**
 * Vertical part of the same step, driven by _anim2 with the same 300 ms duration so both axes
 * finish together.
 */
public static String  _anim2_update() throws Exception{
if (_turn==_gamestate) { 
mostCurrent._img[_turn].setTop((int) (mostCurrent._board[_mybead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+BA.ObjectToNumber(mostCurrent._anim2.getAnimatedValue())));
 }else {
mostCurrent._img[(int) (1-_turn)].setTop((int) (mostCurrent._board[_opponentbead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+BA.ObjectToNumber(mostCurrent._anim2.getAnimatedValue())));
 };
return "";
}
/**
 * The win sound plays when the stamp scale animation started in _createwinpnl ends, unless sound
 * is muted.
 */
public static String  _animscale_animationend() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
return "";
}
/**
 * Dismisses the exit confirmation and keeps playing; errors are logged.
 */
public static String  _backbutton_oncancel() throws Exception{
try { 
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
			anywheresoftware.b4a.keywords.Common.LogImpl("059375621",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);};
return "";
}
/**
 * Confirmed exit: the dialog dismissal and the disconnect-plus-wake-release each sit in their own
 * try, so a failure in one still lets the activity finish.
 */
public static String  _backbutton_onconfirm() throws Exception{
try { 
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
			anywheresoftware.b4a.keywords.Common.LogImpl("059441156",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);};
try { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,"starter","Disconnect");
mostCurrent._awake.ReleaseKeepAlive();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
			anywheresoftware.b4a.keywords.Common.LogImpl("059441163",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);};
mostCurrent._activity.Finish();
return "";
}
/**
 * Empty handler; _ime_handleaction calls it.
 */
public static String  _btnsend_click() throws Exception{
return "";
}
/**
 * Ends a move: after a move of the local bead, ages active accessories, then passes the turn
 * unless a 6 was rolled, updates the turn indicator and unlocks the dice.
 */
public static String  _changeturn(cpublic._bead _bead) throws Exception{
int _i = 0;
int _available = 0;
// Accessories only age on moves of the local bead; the opponent's flags arrive in each message
// instead.
if (_bead.equals((Object)(_mybead))) { 
{
final int step4 = 1;
final int limit4 = (int) (_blaccessory.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_blaccessory[_i]) { 
// Each completed move of the local bead costs one step; for example 'Super Shield' starts at 6 and
// switches off when the sixth move brings it to 0.
_intstep[_i] = (int) (_intstep[_i]-1);
// Kill Opponent starts at 0 and reaches -1 here on the next move, so it turns off at once, with no
// toast in its case.
if (_intstep[_i]<=0) { 
// 1 when some of this accessory is still available, 0 otherwise
_available = mostCurrent._cpublic._availableaccessory(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._saccessoryname.Get(_i)))>0 ? 1 : 0;
mostCurrent._btaccessories[_i].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/item_"+BA.NumberToString(_i)+"_"+BA.NumberToString(_available)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject());
// Clearing the active flag and hiding the overlay shows the slot as unused again.
_blaccessory[_i] = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btacces_selected[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (_i) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("'Hammer' was used"),anywheresoftware.b4a.keywords.Common.True);
_bead.Hammer = (int) (0);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("'Super Shield' was used"),anywheresoftware.b4a.keywords.Common.True);
_bead.Gard = (int) (0);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("'Lucky Dice' was used"),anywheresoftware.b4a.keywords.Common.True);
_bead.LuckyDice = (int) (0);
 break; }
case 3: {
 break; }
}
;
 };
 };
 }};
 };
// A roll of 6 keeps _gamestate, so the same player rolls again; any other value passes the turn to
// 1 - _gamestate.
if (_intmove==6) { 
if (_turn==_gamestate) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You have rolled 6 , roll the dice one more time"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_gamestate = (int) (1-_gamestate);
 };
// Either branch ends with only the indicator at index _gamestate visible, marking the player to
// move.
if (_turn==_gamestate) { 
mostCurrent._imgturn_sel[_turn].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgturn_sel[(int) (1-_turn)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imgturn_sel[_turn].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgturn_sel[(int) (1-_turn)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Unlocks the dice for the next roll.
_blisplaying = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Applies what the landing cell does to the bead that just moved: win on cell 99, then snake, then
 * ladder, then a hit on the other bead, then hands over the turn.
 */
public static String  _checkcell(cpublic._bead _bead) throws Exception{
// Cells are 0 to 99, so 99 is the last; _movebead never moves beyond it.
if (_bead.Position==99) { 
// Only the local winner saves a score; _createwinpnl runs on both sides with the winner's index,
// and the turn is not changed afterwards.
if (_turn==_gamestate) { 
mostCurrent._cpublic._savescore(mostCurrent.activityBA,(int) (1));
 };
_createwinpnl(_gamestate);
 }else {
// The ladder is checked after the snake, so a snake that ends on a ladder foot sends the bead up
// that ladder too.
if (_objectonboard[_bead.Position]==1) { 
_checksnakestate(_bead);
 };
if (_objectonboard[_bead.Position]==2) { 
_bead.Position = (int) (BA.ObjectToNumber(mostCurrent._mpledderendpoint.Get((Object)(_bead.Position))));
// _img[_gamestate] is always the moving bead's image: it equals _img[_turn] on the local move and
// _img[1 - _turn] on the opponent's.
mostCurrent._img[_gamestate].SetLayout((int) (mostCurrent._board[_bead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[_bead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intsoundledder,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 };
// Both beads on one cell: the mover sends the other back to cell 0 unless the other has 'Super
// Shield' on; _img[1 - _gamestate] is the bead that did not move.
if (_mybead.Position==_opponentbead.Position) { 
if (_gamestate==_turn) { 
if (_opponentbead.Gard==0) { 
_opponentbead.Position = (int) (0);
mostCurrent._img[(int) (1-_gamestate)].setLeft((int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)));
mostCurrent._img[(int) (1-_gamestate)].setTop((int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intsoundbeat,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 }else 
{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your opponent used 'Super sheild' tool"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if (_mybead.Gard==0) { 
_mybead.Position = (int) (0);
mostCurrent._img[(int) (1-_gamestate)].setLeft((int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)));
mostCurrent._img[(int) (1-_gamestate)].setTop((int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intsoundbeat,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 };
 };
 };
_changeturn(_bead);
 };
return "";
}
/**
 * Handles a bead on a snake head: 'Super Shield' or 'Hammer' protects it, otherwise it slides to
 * the snake's end cell; the toasts appear only while the opponent is moving.
 */
public static String  _checksnakestate(cpublic._bead _bead) throws Exception{
// Gard is tested before Hammer, so with both on, the Hammer is not reported and its flag stays as
// it is.
if (_bead.Gard==1) { 
if (_gamestate!=_turn) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your opponent used 'Super sheild' tool"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if (_bead.Hammer==1) { 
if (_gamestate!=_turn) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your opponent used 'Hammer' tool"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// The end cell comes from the map that _set_snake_ledder filled from each snake's start.
_bead.Position = (int) (BA.ObjectToNumber(mostCurrent._mpsnakesendpoint.Get((Object)(_bead.Position))));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intsoundsnake,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
mostCurrent._img[_gamestate].SetLayout((int) (mostCurrent._board[_bead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[_bead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 };
 };
return "";
}
/**
 * Spends one accessory of the tapped kind for the local bead, only on the local player's turn, and
 * marks it active with its step count.
 */
public static String  _clickaccessory_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
if (_turn==_gamestate) { 
// Stock counts are read again on each tap and the first value of the returned map is used.
mostCurrent._mpaccessorie = mostCurrent._cpublic._getaccessory2(mostCurrent.activityBA);
mostCurrent._oaccess = (cpublic._accessories)(mostCurrent._mpaccessorie.GetValueAt((int) (0)));
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intsoundaccessories,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// The button tag set in _initializeaccessories (0 to 3) picks Hammer, Gard, LuckyDice or
// KillCompetitor; a stock of 0 does nothing.
switch (BA.switchObjectToInt(_b.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
if (mostCurrent._oaccess.Hammer==0) { 
 }else {
_mybead.Hammer = (int) (1);
mostCurrent._cpublic._updateaccessory(mostCurrent.activityBA,"Hammer",(int) (mostCurrent._oaccess.Hammer-1));
mostCurrent._lblaccessories[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._oaccess.Hammer-1));
// Hammer lasts one move of the local bead, as _changeturn subtracts 1 per move.
_intstep[(int) (0)] = (int) (_intstep[(int) (0)]+1);
_blaccessory[(int) (0)] = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btacces_selected[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 1: {
if (mostCurrent._oaccess.Gard==0) { 
 }else {
_mybead.Gard = (int) (1);
mostCurrent._cpublic._updateaccessory(mostCurrent.activityBA,"Gard",(int) (mostCurrent._oaccess.Gard-1));
mostCurrent._lblaccessories[(int) (1)].setText(BA.ObjectToCharSequence(mostCurrent._oaccess.Gard-1));
// 'Super Shield' and 'Lucky Dice' get 6 more moves; a second tap while active spends another item
// and adds 6 more.
_intstep[(int) (1)] = (int) (_intstep[(int) (1)]+6);
_blaccessory[(int) (1)] = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btacces_selected[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 2: {
if (mostCurrent._oaccess.LuckyDice==0) { 
 }else {
_mybead.LuckyDice = (int) (1);
mostCurrent._cpublic._updateaccessory(mostCurrent.activityBA,"LuckyDice",(int) (mostCurrent._oaccess.LuckyDice-1));
mostCurrent._lblaccessories[(int) (2)].setText(BA.ObjectToCharSequence(mostCurrent._oaccess.LuckyDice-1));
_intstep[(int) (2)] = (int) (_intstep[(int) (2)]+6);
_blaccessory[(int) (2)] = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btacces_selected[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 3: {
if (mostCurrent._oaccess.KillCompetitor==0) { 
 }else {
_mybead.KillCompetitor = (int) (1);
mostCurrent._cpublic._updateaccessory(mostCurrent.activityBA,"KillCompetitor",(int) (mostCurrent._oaccess.KillCompetitor-1));
mostCurrent._lblaccessories[(int) (3)].setText(BA.ObjectToCharSequence(mostCurrent._oaccess.KillCompetitor-1));
// Kill Opponent goes out at once as a message with move 0; _recieveinfo accepts move 0 only when
// this flag is 1.
_sendinfo(_mybead,(int) (0));
_intstep[(int) (3)] = (int) (0);
_blaccessory[(int) (3)] = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btacces_selected[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
 };
return "";
}
/**
 * Builds the whole game screen in an order where each step needs the previous ones: dice frames,
 * background and pattern, board cells, beads on cell 0, dice button, sounds, turn indicators,
 * accessories, snakes and ladders, then tips and ads.
 */
public static String  _createui() throws Exception{
int _i = 0;
int _k = 0;
int _j = 0;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
// A 1000 ms timer raising tmDiceOnline events; it lets the dice spin for one second before a
// received roll is played.
_tmdiceonline.Initialize(processBA,"tmDiceOnline",(long) (1000));
mostCurrent._slsttipstitle.Initialize();
mostCurrent._slsttipsdes.Initialize();
// Tip titles and descriptions by index: 0 to 3 match the accessory slots and 4 the dice.
mostCurrent._slsttipstitle.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Hammer","Super Shield","Lucky Dice","Kill Opponent","Tap the Dice "}));
mostCurrent._slsttipsdes.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"You can use 'Hammer' to kill a snake","You will have a 'Super Shield' for the next 6 turnes. Snakes and the other player can not kill you","If you activate 'Lucky Dice' you will only roll 5 and 6 in the next six turns","If your opponent is about to win , make them start from the first...haha","You can start the game by tapping on dice .ENJOY !"}));
mostCurrent._animdice.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._bmpdice.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Each of the 6 dice faces is loaded both as an animation frame and as a still number image,
// sampled at a quarter of the screen size.
mostCurrent._bmpdice[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dice/dice_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpdicenumbers[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dice/dice_num_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
// Each frame shows for 100 ms, and setOneShot(false) below makes the animation loop until
// _tmdiceonline_tick stops it.
mostCurrent._animdice.AddFrame(mostCurrent._bmpdice[_i].getObject(),(int) (100));
 }
};
mostCurrent._animdice.setOneShot(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
// Rnd(0, 2) returns 0 or 1, so the background is one of two images.
mostCurrent._pnltotall.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/back_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2)))+".webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imgpattern.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpattern.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgpattern.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pattern/pattern_"+BA.NumberToString(_level)+"_"+BA.NumberToString(_pattern)+".webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject());
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgpattern.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (58.5),mostCurrent.activityBA));
mostCurrent._saccessoryname.Initialize();
// Names by slot, used to look up and update stored accessory counts.
mostCurrent._saccessoryname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Hammer","Gard","LuckyDice","KillCompetitor"}));
mostCurrent._btdice.Initialize(mostCurrent.activityBA,"Dice");
mostCurrent._btdice.setBackground(mostCurrent._animdice.getObject());
_k = 0;
_j = 0;
_k = (int) (0);
// _k counts cells from 0 to 99 in row-major order, so cell k sits in row k / 10 and column k % 10.
_j = (int) (0);
{
final int step17 = 1;
final int limit17 = (int) (_intvercount-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
{
final int step18 = 1;
final int limit18 = (int) (_inthorcount-1);
_j = (int) (0) ;
for (;_j <= limit18 ;_j = _j + step18 ) {
mostCurrent._board[_k].Initialize(mostCurrent.activityBA,"Click");
mostCurrent._board[_k].setTag((Object)(0));
mostCurrent._board[_k].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._board[_k].setTextSize((float) (5));
// even rows run left to right, odd rows right to left
if (_i%2==0) { 
// Row 0 is at the bottom, each row one cell height above the previous; for cell 15 (row 1, column
// 5) the odd-row branch gives x = 98.5% of width - 6 × 9.7% = 40.3%.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._board[_k].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)+(_intcellwidth*_j)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67.2),mostCurrent.activityBA)-_intcellheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._board[_k].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98.5),mostCurrent.activityBA)-((_j+1)*_intcellwidth)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67.2),mostCurrent.activityBA)-_intcellheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
 };
_k = (int) (_k+1);
 }
};
 }
};
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._img.length-1);
_i = (int) (0) ;
for (;_i <= limit38 ;_i = _i + step38 ) {
mostCurrent._img[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._img[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Both beads start on cell 0 with the same offset that the move routines use.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._img[_i].getObject()),(int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 }
};
mostCurrent._bmpplayer[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+_mybead.Avatar+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpplayer[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+_opponentbead.Avatar+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
// The local bead's image is at index _turn, the opponent's at 1 - _turn, each chosen by its bead's
// color.
mostCurrent._img[_turn].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/bead_"+BA.NumberToString(_mybead.Color)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject());
mostCurrent._img[(int) (1-_turn)].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/bead_"+BA.NumberToString(_opponentbead.Color)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject());
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btdice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.6),mostCurrent.activityBA));
// Sounds are loaded only when not muted at this point; otherwise their ids keep the values from
// _globals.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
try { 
_intnotturn = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/not_turn.mp3");
_intsounddice = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/dice.mp3");
_intsoundsnake = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/snake.mp3");
_intsoundledder = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/ledder.mp3");
_intsoundbeat = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/beat.mp3");
_intsoundwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/win.mp3");
_intsoundaccessories = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/access.mp3");
_intboom = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/boom.mp3");
_inteateachother = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/eat.mp3");
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
			anywheresoftware.b4a.keywords.Common.LogImpl("059965534",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);};
 };
// _setturns must run before any win panel, which copies its avatar images.
_setturns();
_initializeaccessories();
_set_snake_ledder();
// Shows dice face 1 until the first roll.
mostCurrent._btdice.SetBackgroundImageNew(mostCurrent._bmpdicenumbers[(int) (0)].getObject());
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tip_local.dat")) { 
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tip_local.dat").getObject()));
// The file holds how many tip tours were finished; a missing file counts as 0 and a read error
// leaves the value from _globals.
_intshowtipstimes = (int) (Double.parseDouble(_tr.ReadAll()));
 }else {
_intshowtipstimes = (int) (0);
 };
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
			anywheresoftware.b4a.keywords.Common.LogImpl("059965560",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);};
if (_intshowtipstimes<5) { 
// Starts the tip tour with the tip at _counttips; _tips_click shows the rest in order.
mostCurrent._tips[_counttips].show();
 };
// The banner ad is added only when the ad-removal key is not registered.
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_initializegoogleplayads();
 };
return "";
}
/**
 * Builds and shows the win panel over the whole screen: both players' avatars stacked, an exit
 * image and a stamp placed on the winner's avatar with a scale-in animation.
 */
public static String  _createwinpnl(int _winnerid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlwin = null;
anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgavatar = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgstamp = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgexit = null;
flm.b4a.animationplus.AnimationPlusWrapper _animscale = null;
_pnlwin = new anywheresoftware.b4a.objects.PanelWrapper();
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_imgavatar = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = _imgavatar.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgavatar[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_i = 0;
_imgstamp = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgexit = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnlwin.Initialize(mostCurrent.activityBA,"pnlWin");
_panel2.Initialize(mostCurrent.activityBA,"");
_panel2.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject());
_imgexit.Initialize(mostCurrent.activityBA,"imgExitWin");
_imgexit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgexit.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_exit.webp",(int) (mostCurrent._lv.Width/(double)5),mostCurrent._lv.Height).getObject());
_imgstamp.Initialize(mostCurrent.activityBA,"imgStamp");
_imgstamp.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgstamp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_stamp.webp",(int) (mostCurrent._lv.Width/(double)5),mostCurrent._lv.Height).getObject());
_imgstamp.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step9 = 1;
final int limit9 = (int) (_imgavatar.length-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_imgavatar[_i].Initialize(mostCurrent.activityBA,"");
_imgavatar[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Avatars are copied from the turn indicators, so index 0 and 1 match the order set in _setturns.
_imgavatar[_i].setBitmap(mostCurrent._imgturn_bead[_i].getBitmap());
// Avatar i sits at 6.3% + 28.3% × i of the height: 6.3% for player 0 and 34.6% for player 1.
_panel2.AddView((android.view.View)(_imgavatar[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.3),mostCurrent.activityBA),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.3),mostCurrent.activityBA))*_i+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.8),mostCurrent.activityBA));
 }
};
_panel2.AddView((android.view.View)(_imgexit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.6),mostCurrent.activityBA));
_pnlwin.AddView((android.view.View)(_panel2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62.5),mostCurrent.activityBA));
// The stamp is placed relative to the winner's avatar, which is why the avatars must be added
// first.
_panel2.AddView((android.view.View)(_imgstamp.getObject()),(int) (_imgavatar[_winnerid].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.6),mostCurrent.activityBA)),(int) (_imgavatar[_winnerid].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.2),mostCurrent.activityBA));
_animscale = new flm.b4a.animationplus.AnimationPlusWrapper();
// Scales the stamp from 1.5 down to 1 around its center for 500 ms after an 800 ms delay, and
// keeps the final state.
_animscale.InitializeScaleCenter(mostCurrent.activityBA,"animScale",(float) (1.5),(float) (1.5),(float) (1),(float) (1),(android.view.View)(_imgstamp.getObject()));
_animscale.setDuration((long) (500));
_animscale.setStartOffset((long) (800));
_animscale.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_imgstamp.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(_pnlwin.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intboom,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// The animation's end raises animScale_AnimationEnd, which plays the win sound.
_animscale.Start((android.view.View)(_imgstamp.getObject()));
return "";
}
/**
 * Rolls the dice for the local player when it is their turn and no roll is running, then sends the
 * roll; the local bead moves only when a message with this device's SenderID comes back through
 * _recieveinfo.
 */
public static String  _dice_click() throws Exception{
if (_blisplaying==anywheresoftware.b4a.keywords.Common.False) { 
if (_turn==_gamestate) { 
_blisplaying = anywheresoftware.b4a.keywords.Common.True;
try { 
mostCurrent._btdice.setBackground(mostCurrent._animdice.getObject());
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intsounddice,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
mostCurrent._animdice.Start();
// with the lucky dice only 5 or 6 can be rolled
if (_mybead.LuckyDice==1) { 
// Rnd excludes the upper bound, so this gives 5 or 6 and the next line gives 1 to 6.
_intmove = anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (7));
 }else {
_intmove = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (7));
 };
_intanimcount = _intmove;
_sendinfo(_mybead,_intanimcount);
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intnotturn,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 };
 };
return "";
}
/**
 * Closes the screen, for example when the connection is lost.
 */
public static String  _disconnected() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _fad1_failedtoreceivead(String _abid) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Creates all per-instance views and arrays and resets per-screen state; afterFirstLayout runs it
 * before activity_create, so sizes are based on the measured layout.
 */
public static String  _globals() throws Exception{
mostCurrent._lstusers = new anywheresoftware.b4a.objects.ListViewWrapper();
// Bead images are 10.3% of the width by 6% of the height.
_intbeadwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.3),mostCurrent.activityBA);
_intbeadheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA);
_myuserid = 0;
_clientid = 0;
_user = "YOUR_USER";
_password = "YOUR_PASSWORD";
_mytopic = "";
mostCurrent._mponlineusers = new anywheresoftware.b4a.objects.collections.Map();
_gamestate = 0;
_blisplaying = false;
mostCurrent._btnconnect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlconnectionpage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btdice = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._img.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// 100 buttons, one per board cell, and the matching snake and ladder markers.
mostCurrent._board = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (100)];
{
int d0 = mostCurrent._board.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._board[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_objectonboard = new int[(int) (100)];
;
_intvercount = (int) (10);
_inthorcount = (int) (10);
// Cells are spaced 9.7% by 5.8%, while _createui draws each cell only 9.4% by 5.5%, leaving a
// small gap between them.
_intcellwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),mostCurrent.activityBA);
_intcellheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.8),mostCurrent.activityBA);
_intanimcount = 0;
mostCurrent._anim1 = new com.nineoldandroids_b4a.animation.ValueAnimator();
mostCurrent._anim2 = new com.nineoldandroids_b4a.animation.ValueAnimator();
mostCurrent._saccessoryname = new anywheresoftware.b4a.objects.collections.List();
_intmove = 0;
mostCurrent._mpsnakes = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpledders = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpsnakesendpoint = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpledderendpoint = new anywheresoftware.b4a.objects.collections.Map();
_intselectedmap = 0;
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
mostCurrent._btaccessories = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int d0 = mostCurrent._btaccessories.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btaccessories[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._mpaccessorie = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._oaccess = new cpublic._accessories();
// Four accessory slots, matching the four names in _saccessoryname.
_intstep = new int[(int) (4)];
;
_pattern = 0;
_level = 0;
mostCurrent._imgpattern = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._lblaccessories = new anywheresoftware.b4a.objects.LabelWrapper[(int) (4)];
{
int d0 = mostCurrent._lblaccessories.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblaccessories[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._btacces_selected = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int d0 = mostCurrent._btacces_selected.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btacces_selected[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_blaccessory = new boolean[(int) (4)];
;
mostCurrent._animdice = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._bmpdice = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d0 = mostCurrent._bmpdice.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpdice[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpdicenumbers = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d0 = mostCurrent._bmpdicenumbers.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpdicenumbers[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._bmpplayer = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmpplayer.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpplayer[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpturn = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmpturn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpturn[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgturn_bead = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._imgturn_bead.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgturn_bead[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgturn_back = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._imgturn_back.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgturn_back[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgturn_sel = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._imgturn_sel.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgturn_sel[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._lblturn = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._lblturn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblturn[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_intshowtipstimes = 0;
_counttips = (int) (0);
// Five tips: four for the accessories and one for the dice.
mostCurrent._tips = new com.maximussoft.showtips.BuilderWrapper[(int) (5)];
{
int d0 = mostCurrent._tips.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._tips[i0] = new com.maximussoft.showtips.BuilderWrapper();
}
}
;
mostCurrent._tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
mostCurrent._slsttipstitle = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._slsttipsdes = new anywheresoftware.b4a.objects.collections.List();
_stipstring = new String[(int) (5)];
java.util.Arrays.fill(_stipstring,"");
mostCurrent._awake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intnotturn = 0;
_intsounddice = 0;
_intsoundsnake = 0;
_intsoundledder = 0;
_intsoundbeat = 0;
_intsoundwin = 0;
_intboom = 0;
_intsoundaccessories = 0;
_inteateachother = 0;
mostCurrent._psdk = new anywheresoftware.b4a.phone.Phone();
mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
return "";
}
/**
 * Passes the keyboard action to _btnsend_click and returns true, marking the action as handled.
 */
public static boolean  _ime_handleaction() throws Exception{
_btnsend_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * The winner panel's exit image releases the wake lock and closes the screen.
 */
public static String  _imgexitwin_click() throws Exception{
mostCurrent._awake.ReleaseKeepAlive();
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the four accessory slots: a button, a selected-state overlay, a stock label and a tip
 * each, plus the dice tip.
 */
public static String  _initializeaccessories() throws Exception{
int _i = 0;
com.maximussoft.showtips.BuilderWrapper _builder = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _counter = 0;
_i = (int) (0);
_builder = new com.maximussoft.showtips.BuilderWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_counter = (int) (0);
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/item_selected.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)3));
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._btaccessories.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._lblaccessories[_i].Initialize(mostCurrent.activityBA,"");
// Text size scales with screen height: 10% of the height × 320 / dip(1000).
mostCurrent._lblaccessories[_i].setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblaccessories[_i].setGravity((anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)));
mostCurrent._lblaccessories[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblaccessories[_i].setTypeface(mostCurrent._main._tyekan.getObject());
mostCurrent._btaccessories[_i].Initialize(mostCurrent.activityBA,"ClickAccessory");
// The tag is the slot index that _clickaccessory_click switches on.
mostCurrent._btaccessories[_i].setTag((Object)(_i));
mostCurrent._btacces_selected[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._btacces_selected[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btacces_selected[_i].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/item_selected_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)3)).getObject());
_counter = mostCurrent._cpublic._availableaccessory(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._saccessoryname.Get(_i)));
mostCurrent._lblaccessories[_i].setText(BA.ObjectToCharSequence(_counter));
// Turns the stock count into 0 or 1 to pick the empty or available button image; the label above
// already shows the real count.
_counter = _counter > 0 ? 1 : 0;
mostCurrent._btaccessories[_i].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/item_"+BA.NumberToString(_i)+"_"+BA.NumberToString(_counter)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject());
mostCurrent._tips[_i].Initialize(mostCurrent.activityBA,"Tips");
mostCurrent._tips[_i].setButtonText("OK");
_builder = mostCurrent._tips[_i].setTarget(mostCurrent._btaccessories[_i].getObject()).setTitle(BA.ObjectToString(mostCurrent._slsttipstitle.Get(_i)));
_builder.setDescription(BA.ObjectToString(mostCurrent._slsttipsdes.Get(_i))).build();
// The four buttons share one top and size and differ only in their left position.
switch (_i) {
case 0: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 1: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 2: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 3: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
}
;
// The overlay and the label take the button's position, so the button has to be added first.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btacces_selected[_i].getObject()),mostCurrent._btaccessories[_i].getLeft(),mostCurrent._btaccessories[_i].getTop(),mostCurrent._btaccessories[_i].getWidth(),mostCurrent._btaccessories[_i].getHeight());
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._lblaccessories[_i].getObject()),mostCurrent._btaccessories[_i].getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.4),mostCurrent.activityBA),mostCurrent._btaccessories[_i].getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.3),mostCurrent.activityBA));
 }
};
// Tip 4 points at the dice button, which _createui added before calling this routine.
mostCurrent._tips[(int) (4)].Initialize(mostCurrent.activityBA,"Tips");
mostCurrent._tips[(int) (4)].setButtonText("OK");
_builder = mostCurrent._tips[(int) (4)].setTarget(mostCurrent._btdice.getObject()).setTitle(BA.ObjectToString(mostCurrent._slsttipstitle.Get((int) (4))));
_builder.setDescription(BA.ObjectToString(mostCurrent._slsttipsdes.Get((int) (4)))).build();
return "";
}
/**
 * Adds a smart banner ad across the bottom, sized by the height that _getadmobheight returns;
 * errors are logged and the game goes on without it.
 */
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _testadview = null;
try { 
_testadview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_testadview.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(_testadview.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_testadview.LoadAd();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
			anywheresoftware.b4a.keywords.Common.LogImpl("061145098",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);};
return "";
}
/**
 * Starts a game from a JSON object with Level and Pattern: both beads are reset to cell 0 with
 * every accessory off, then _createui builds the board.
 */
public static String  _initializemap(String _mapstring) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _maproot = null;
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_mapstring);
_maproot = new anywheresoftware.b4a.objects.collections.Map();
_maproot = _jsonparser.NextObject();
_level = (int) (BA.ObjectToNumber(_maproot.Get((Object)("Level"))));
_pattern = (int) (BA.ObjectToNumber(_maproot.Get((Object)("Pattern"))));
// Resetting both beads here keeps a game from starting with values left in the process-wide beads.
for (cpublic._bead b : new cpublic._bead[] {_mybead, _opponentbead}) { b.Position = 0; b.Hammer = 0; b.Gard = 0; b.LuckyDice = 0; b.KillCompetitor = 0; }
_createui();
return "";
}
/**
 * Confirmation of the losing dialog: disconnects through the starter, releases the wake lock and
 * closes.
 */
public static String  _loose_onconfirm() throws Exception{
mostCurrent._sweet.dismissWithAnimation();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,"starter","Disconnect");
mostCurrent._awake.ReleaseKeepAlive();
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs one cell step of a move, or checks the landing cell when no steps are left; a roll that
 * would go past cell 99 is dropped and the turn changes.
 */
public static String  _movebead(cpublic._bead _bead) throws Exception{
com.nineoldandroids_b4a.animation.AnimatorSet _ss = null;
// the bead only moves when the roll does not run past the last cell
if (_intanimcount+_bead.Position<100) { 
if (_intanimcount!=0) { 
// The counter drops before the step starts, so when it reaches 0 the final _anim1_end call lands
// here in the else branch.
_intanimcount = (int) (_intanimcount-1);
// Each animator runs from 0 to the pixel distance to the next cell in 300 ms; its updates move the
// bead and _anim1_end advances it.
mostCurrent._anim1.InitializeInt(processBA,(int) (0),(int) (mostCurrent._board[_bead.Position+1].getLeft()-mostCurrent._board[_bead.Position].getLeft()),"Anim1").setDuration((long) (300));
mostCurrent._anim2.InitializeInt(processBA,(int) (0),(int) (mostCurrent._board[_bead.Position+1].getTop()-mostCurrent._board[_bead.Position].getTop()),"Anim2").setDuration((long) (300));
_ss = new com.nineoldandroids_b4a.animation.AnimatorSet();
_ss.Play(mostCurrent._anim1);
_ss.Play(mostCurrent._anim2);
_ss.Start();
 }else {
_checkcell(_bead);
 };
 }else {
// The toast names whose roll was too large; _changeturn still keeps the turn on a 6.
if (_bead.equals((Object)(_mybead)) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your opponent should roll a smaller number !"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You should roll a smaller number !"),anywheresoftware.b4a.keywords.Common.True);
 };
_changeturn(_bead);
 };
return "";
}
public static String  _pnlwin_click() throws Exception{
return "";
}
public static String  _pnlwin_longclick() throws Exception{
return "";
}
/**
 * Creates the process-wide objects once per process; the local player is index 0 unless changed
 * elsewhere.
 */
public static String  _process_globals() throws Exception{
_users = new anywheresoftware.b4a.objects.collections.List();
_server = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_tmdiceonline = new anywheresoftware.b4a.objects.Timer();
_mybead = new cpublic._bead();
_opponentbead = new cpublic._bead();
_turn = 0;
return "";
}
/**
 * Applies one game message from either player: checks its fields, stores the roll, then either
 * applies a Kill Opponent or starts the one-second dice spin after which the move is played.
 */
public static String  _recieveinfo(String _message) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _maproot = null;
String _senderid = "";
int _move = 0;
int _hammer = 0;
int _gard = 0;
int _luckydice = 0;
int _killcompetitor = 0;
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_message);
_maproot = new anywheresoftware.b4a.objects.collections.Map();
_maproot = _jsonparser.NextObject();
// Missing keys or non-numeric values make ObjectToNumber throw, and the message is then not
// applied.
_move = (int) (BA.ObjectToNumber(_maproot.Get((Object)("IntMove"))));
_hammer = (int) (BA.ObjectToNumber(_maproot.Get((Object)("Hammer"))));
_gard = (int) (BA.ObjectToNumber(_maproot.Get((Object)("Gard"))));
_luckydice = (int) (BA.ObjectToNumber(_maproot.Get((Object)("LuckyDice"))));
_killcompetitor = (int) (BA.ObjectToNumber(_maproot.Get((Object)("KillCompetitor"))));
// a roll is 1 to 6; a move of 0 only comes with 'Kill Opponent'
if (_move<0 || _move>6 || (_move==0 && _killcompetitor!=1)) { 
return "";
 };
// Every accessory flag must be 0 or 1; a Hammer of 2 drops the whole message.
if (!_isflag(_hammer) || !_isflag(_gard) || !_isflag(_luckydice) || !_isflag(_killcompetitor)) { 
return "";
 };
_intanimcount = _move;
_intmove = _intanimcount;
_senderid = BA.ObjectToString(_maproot.Get((Object)("SenderID")));
// A different SenderID means an opponent message, whose flags replace the opponent bead's.
if ((_mybead.UserID).equals(_senderid) == false) { 
_opponentbead.Hammer = _hammer;
_opponentbead.Gard = _gard;
_opponentbead.LuckyDice = _luckydice;
_opponentbead.KillCompetitor = _killcompetitor;
if (_opponentbead.KillCompetitor==1) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_inteateachother,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your Opponent Kiiled You :( "),anywheresoftware.b4a.keywords.Common.True);
// During the opponent's turn, 1 - _gamestate equals _turn, so this image is the local bead, which
// goes back to cell 0.
mostCurrent._img[(int) (1-_gamestate)].SetLayout((int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
_mybead.Position = (int) (0);
// The kill is used once and cleared so later messages do not repeat it.
_opponentbead.KillCompetitor = (int) (0);
 }else {
mostCurrent._btdice.setBackground(mostCurrent._animdice.getObject());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_intsounddice,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
mostCurrent._animdice.Start();
// The timer fires once after 1000 ms, and its tick plays the move.
_tmdiceonline.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// A message carrying this device's SenderID confirms the local roll; a pending Kill Opponent sends
// the opponent back to cell 0, otherwise the timer starts the move.
if (_mybead.KillCompetitor==1) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._boolismute)) { 
mostCurrent._sp.Play(_inteateachother,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
mostCurrent._img[(int) (1-_gamestate)].SetLayout((int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
_opponentbead.Position = (int) (0);
_mybead.KillCompetitor = (int) (0);
 }else {
_tmdiceonline.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Accepts only 0 and 1 as accessory flags.
 */
private static boolean _isflag(int _value) {
return _value==0 || _value==1;
}
/**
 * Sends the bead's id, a roll and its four accessory flags as JSON to the starter's SendMessage.
 */
public static String  _sendinfo(cpublic._bead _bead,int _intmove1) throws Exception{
String _msgobj = "";
_msgobj = "{'SenderID':'"+_bead.UserID+"','IntMove':"+BA.NumberToString(_intmove1)+",'Hammer':"+BA.NumberToString(_bead.Hammer)+",'Gard':"+BA.NumberToString(_bead.Gard)+",'LuckyDice':"+BA.NumberToString(_bead.LuckyDice)+",'KillCompetitor':"+BA.NumberToString(_bead.KillCompetitor)+"}";
// Written with single quotes for readability, then turned into double quotes to give valid JSON.
_msgobj = _msgobj.replace("'",anywheresoftware.b4a.keywords.Common.QUOTE);
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._starter.getObject()),"SendMessage",(Object)(_msgobj));
return "";
}
/**
 * Loads the snakes and ladders for the current level and pattern and marks each start cell in
 * _objectonboard, with its end cell in the end-point maps.
 */
public static String  _set_snake_ledder() throws Exception{
int _i = 0;
int _j = 0;
cpublic._snake _osnake = null;
cpublic._ledder _ledder = null;
mostCurrent._mpsnakes.Initialize();
mostCurrent._mpledders.Initialize();
// The fresh maps from cpublic replace the ones initialized above.
mostCurrent._mpsnakes = mostCurrent._cpublic._getsnake(mostCurrent.activityBA,_level,_pattern);
mostCurrent._mpledders = mostCurrent._cpublic._getledder(mostCurrent.activityBA,_level,_pattern);
mostCurrent._mpsnakesendpoint.Initialize();
mostCurrent._mpledderendpoint.Initialize();
_i = 0;
_j = 0;
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._mpsnakes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_osnake = new cpublic._snake();
_osnake.Initialize();
_osnake = (cpublic._snake)(mostCurrent._mpsnakes.GetValueAt(_i));
// The cell stays transparent; the snakes and ladders are drawn by the pattern image.
mostCurrent._board[_osnake.Start].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_objectonboard[_osnake.Start] = (int) (1);
mostCurrent._mpsnakesendpoint.Put((Object)(_osnake.Start),(Object)(_osnake.EndPoint));
 }
};
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._mpledders.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit17 ;_j = _j + step17 ) {
_ledder = new cpublic._ledder();
_ledder.Initialize();
_ledder = (cpublic._ledder)(mostCurrent._mpledders.GetValueAt(_j));
mostCurrent._board[_ledder.Start].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_objectonboard[_ledder.Start] = (int) (2);
mostCurrent._mpledderendpoint.Put((Object)(_ledder.Start),(Object)(_ledder.EndPoint));
 }
};
return "";
}
/**
 * Builds the two turn indicators, one per player index, and puts each player's turn image and
 * avatar at their index.
 */
public static String  _setturns() throws Exception{
int _i = 0;
mostCurrent._bmpturn[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/turn_"+BA.NumberToString(_mybead.Color)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._bmpturn[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/turn_"+BA.NumberToString(_opponentbead.Color)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)3));
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._imgturn_sel[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgturn_bead[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgturn_sel[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgturn_bead[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgturn_sel[_i].setBitmap(mostCurrent._bmpturn[_i].getObject());
// Player 0's indicator is on the left and player 1's is 66.3% of the width further right and
// slightly lower.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgturn_sel[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66.3),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73.8),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.6),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgturn_bead[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.9),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66.4),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.2),mostCurrent.activityBA));
mostCurrent._imgturn_sel[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
// The local images go to index _turn and the opponent's to 1 - _turn, matching the bead images in
// _createui.
mostCurrent._imgturn_sel[_turn].setBitmap(mostCurrent._bmpturn[(int) (0)].getObject());
mostCurrent._imgturn_sel[(int) (1-_turn)].setBitmap(mostCurrent._bmpturn[(int) (1)].getObject());
mostCurrent._imgturn_bead[_turn].setBitmap(mostCurrent._bmpplayer[(int) (0)].getObject());
mostCurrent._imgturn_bead[(int) (1-_turn)].setBitmap(mostCurrent._bmpplayer[(int) (1)].getObject());
// Indicator 0 is shown at the start, as _gamestate starts at 0.
mostCurrent._imgturn_sel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the next tip; after the last of the five it counts one finished tour and writes the new
 * total to tip_local.dat.
 */
public static String  _tips_click() throws Exception{
_counttips = (int) (_counttips+1);
if (_counttips<mostCurrent._tips.length) { 
mostCurrent._tips[_counttips].show();
 }else {
try { 
_intshowtipstimes = (int) (_intshowtipstimes+1);
// The file is overwritten, not appended, so it only ever holds the latest count.
mostCurrent._tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tip_local.dat",anywheresoftware.b4a.keywords.Common.False).getObject());
mostCurrent._tw.Write(BA.NumberToString(_intshowtipstimes));
mostCurrent._tw.Flush();
mostCurrent._tw.Close();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
			anywheresoftware.b4a.keywords.Common.LogImpl("060030991",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);};
 };
return "";
}
/**
 * Fires once after a received roll: stops the dice spin, shows the rolled face and moves the bead
 * of the player whose turn it is.
 */
public static String  _tmdiceonline_tick() throws Exception{
_tmdiceonline.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._animdice.Stop();
// Face images are numbered from 0, so a roll of 4 shows image 3.
mostCurrent._btdice.SetBackgroundImageNew(mostCurrent._bmpdicenumbers[_intmove-1].getObject());
// The local bead moves when _gamestate equals _turn; all four branches follow that rule.
if (_gamestate==0) { 
if (_turn==0) { 
_movebead(_mybead);
 }else {
_movebead(_opponentbead);
 };
 }else {
if (_turn==0) { 
_movebead(_opponentbead);
 }else {
_movebead(_mybead);
 };
 };
return "";
}
/**
 * Confirmation of the win dialog: disconnects through the starter, releases the wake lock and
 * closes.
 */
public static String  _win_onconfirm() throws Exception{
mostCurrent._sweet.dismissWithAnimation();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,"starter","Disconnect");
mostCurrent._awake.ReleaseKeepAlive();
mostCurrent._activity.Finish();
return "";
}
}
