/*
 * Shows a screen where the player picks one of six coloured beads and an avatar, then starts the
 * activity that matches the game type held in snakegame. The Activity lifecycle methods drive
 * everything through a shared, process-wide BA object. onCreate sets up the window and waits for
 * the first layout. afterFirstLayout then builds the per-instance BA and raises the globals,
 * activity_create and activity_resume events, which land in the static underscore methods below.
 * Those methods keep their views and bitmaps in fields of mostCurrent, so _globals must allocate
 * the wrappers before _activity_create and _createui initialise and place them. The picks are left
 * in static fields, and a file in internal storage records that the rules panel has opened once.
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
 * Keeps one live instance at a time: mostCurrent points to it, and a newer instance finishes a
 * remembered older one in onCreate. The event handlers are static and reach this screen's views
 * through mostCurrent.
 */
public class selectcolor1 extends Activity implements B4AActivity{
	/**
	 * The instance that the static handlers act on. It is set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set. The handlers dereference it directly, so they
	 * depend on it being set whenever their events are raised.
	 */
	public static selectcolor1 mostCurrent;
	/**
	 * Set once the root layout has been measured; WaitForLayout stops polling when it is true.
	 * onCreate resets it for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as the first-time flag and cleared straight after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view set as content; WaitForLayout waits for its measured size.
	 */
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by later instances, since it is
	 * static.
	 */
	public static BA processBA;
	/**
	 * Per-instance context tied to layout. It stays null until afterFirstLayout, and onResume uses
	 * that to tell whether creation has finished.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	
	/**
	 * When true, onPause still raises activity_pause but keeps the activity marked running and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
    /**
     * Fixed window options applied in onCreate: no title bar and the full-screen flag.
     */
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it. Being weak, it does not keep that instance alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
        android.content.Intent data) {
        // The BA's own result handling sees the full result first; hooks then get only the two
        // codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Becomes current before anything else, because the layout poll and the events read
		// mostCurrent.
		mostCurrent = this;
        // The first instance in the process builds the shared BA, loads this class's event subs
        // and records the screen density for scaling. A later instance reuses that BA and instead
        // finishes any different earlier instance that is still reachable.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.selectcolor1");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (selectcolor1).");
                previous.finish();
            }
        }
        // Keeps the process BA paused until afterFirstLayout switches it back after raising
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

        // Android requires requestFeature before content is set, which is why the window options
        // come before setContentView below.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the link to an earlier instance's activity BA until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the poll runs for this instance even if an earlier instance already completed
		// its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // StarterHelper decides whether the layout wait starts here. Only when it returns true is
        // the first poll posted, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout reports a non-zero width, meaning
	 * Android has measured it. It then pins the layout params to the measured size and hands over
	 * to afterFirstLayout. It stops without action if the work already ran or no instance is
	 * current.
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
			// Copies the measured pixels into the layout params, so the root keeps exactly this
			// size in later layout passes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that any poll still queued sees it and returns.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Raises globals, activity_create and activity_resume in that order for the current instance.
	 * It returns at once if another instance became current while the layout wait ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.selectcolor1");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only. SHELL is raised once per process, then CREATE with the objects the
        // shell needs, after which the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.selectcolor1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs main's process-global setup, then the globals event that allocates this screen's
        // wrappers in _globals. activity_create uses both, so this order must stay.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (selectcolor1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances receive false.
		isFirst = false;
		// activity_create can replace this instance; when that happens, the resume steps below are
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (selectcolor1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated so that items added during activity_create
        // appear. Calling the method through reflection avoids a direct reference to it.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items that onCreateOptionsMenu later turns into menu entries. The list is created
	 * on first use.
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
            // Enables the action bar home button only when a handler for its click exists.
            // Reflection is used for the ActionBar calls, and any failure is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over building the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each item gets its title, an optional icon, and a listener that raises the
			// lower-cased event name (using BA.cul) plus _click.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are asked, through reflection, to show in the
                    // bar on API 11 and later.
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
    // Selections with this id raise activity_actionbarhomeclick and are consumed; every other item
    // goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Lets hooks adjust the menu; returning true keeps the menu displayable.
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
       // Raised only if a handler exists, passing whether the window gained focus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the stored event with the item title as sender; returning true marks the click as
	 * consumed.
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
	ArrayList<B4AMenuItem> menuItems;
	 /**
	  * Returns the class itself. This is the same kind of value that _btplay_click passes to
	  * StartActivity for other activities.
	  */
	 public static Class<?> getObject() {
		return selectcolor1.class;
	}
	/**
	 * Caches whether handlers exist, so the lookup runs once per instance; null means not checked
	 * yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // When a keypress handler exists, Back on API 18 and later is posted to the main
            // handler and reported as consumed at once, and the handler's answer decides later
            // whether to finish. Other keys are handled inline and fall through to the default
            // handling when the handler returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                if (hke.runDirectly(keyCode))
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
        public boolean runDirectly(int keyCode) {
            // The handler's result decides the outcome. True, or no result, consumes the key;
            // false on Back finishes the activity; false on any other key leaves it to Android.
            // For example, with the rules panel open, _activity_keypress returns true, so Back
            // only closes the panel.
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
		if (onKeyUpSubExist) {
			// The same rule applies to key-up: a true or null result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
						}
		return super.onKeyUp(keyCode, event);
		}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it instead of the launching intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
        @Override 
		public void onPause() {
		super.onPause();
        // Nothing to pause if creation has not reached afterFirstLayout, or if another instance is
        // current.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (selectcolor1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (selectcolor1) Pause event (activity is not paused). **");
        // UserClosed is true when the activity is finishing, for example after Back.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the BA is marked paused and no instance stays current until
        // onResume sets one again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so if Android creates a new instance while this one
        // is still alive, that instance's onCreate finishes this one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		// Releases the SoundPool loaded in _activity_create, but only if it was initialised.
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
        	// Posted rather than raised here, so it runs after onResume returns. ResumeMessage
        	// checks again that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly. If it has been collected or replaced by the time the message
     * runs, nothing happens.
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
            BA.LogInfo("** Activity (selectcolor1) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	 @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	      // Raises one activity_permissionresult event per permission, with its name and a flag
	      // that is true when its result code is 0. It indexes grantResults by the same position,
	      // so both arrays must be equally long.
	      for (int i = 0;i < permissions.length;i++) {
	          Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
	          processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	            
	      }
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Six bead buttons; each button's tag is its index 0..5, set in _createui.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btbead = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btplay = null;
/**
 * Static result of this screen. After a pick it refers to the same object as _obead, and
 * _btplay_click writes the avatar into it.
 */
public static com.weldelia.happinesstrain.cpublic._bead _selectedbead = null;
/**
 * Bead record whose Color holds the chosen index 0..5.
 */
public com.weldelia.happinesstrain.cpublic._bead _obead = null;
public anywheresoftware.b4a.objects.collections.List _scolorname = null;
/**
 * Set to 0 by _process_globals.
 */
public static int _selectedtheme = 0;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsc = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _selbeaddemo = null;
/**
 * Bead bitmaps indexed like _btbead. They serve as button backgrounds and as the preview shown in
 * _selbeaddemo.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpbead = null;
/**
 * Loaded in _activity_create and released in onDestroy.
 */
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Avatar index that builds the asset path bead/avatar/<n>.webp.
 */
public static int _intselectedavatar = 0;
/**
 * Sound ids returned by SoundPool Load; they stay 0 until loading succeeds.
 */
public static int _intsoundselbead = 0;
public static int _intsoundstart = 0;
public anywheresoftware.b4a.phone.Phone _psdk = null;
public de.donmanfred.SweetAlertDialogWrapper _sweet = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgamerules = null;
/**
 * Rules panel, hidden until opened. When open, it sits over _pnltransparent.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlhint = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svhint = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcontentrules = null;
public static String _scontent = "";
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Dark, see-through overlay that covers the screen beneath the open rules panel. It is removed
 * when the panel closes.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltransparent = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btclose = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbutton = null;
/**
 * Writer used once to create hint.dat.
 */
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imguser = null;
/**
 * The two arrow images beside the avatar.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgchangeavatar = null;
/**
 * Module fields through which this screen reaches main, cpublic, snakegame and the activities it
 * starts.
 */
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
 * Calls main's initializeProcessGlobals by reflection, building the class name from the run-time
 * package name. Any failure is rethrown unchecked, so creation stops instead of continuing without
 * globals.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
private static void initializeGlobals() {
    
    // Raising globals runs _globals below, which allocates the wrappers on mostCurrent.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Relies on _globals having allocated the list, the scroll view and the bead record. _createui
 * builds the screen before the sounds load, so if loading fails the error is only logged and the
 * screen still works without sounds.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._scolorname.Initialize();
mostCurrent._scolorname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"red","blue","purpel","orange","green","yellow"}));
mostCurrent._hsc.Initialize(mostCurrent.activityBA,(int) (0),"HSC");
_selectedbead.Initialize();
_createui();
try {
// A pool of up to 10 streams; the ids returned by Load are what Play needs later.
mostCurrent._sp.Initialize((int) (10));
_intsoundselbead = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/choose.mp3");
_intsoundstart = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/start.mp3");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("070320147",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning false lets HandleKeyDelayed finish the activity on Back. Returning true keeps the
// screen open.
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
// back closes the rules panel when it is shown
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._pnlhint.getVisible()) { 
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltransparent.RemoveView();
_result = anywheresoftware.b4a.keywords.Common.True;
 };
return _result;
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The sender button's tag is its bead index, which chooses both the preview bitmap and the bead
 * colour. For example, tapping the fourth button (tag 3) shows _bmpbead[3] and sets Color to 3.
 * The click sound plays first, only when main's mute flag is off.
 */
public static String  _btbead_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bc = null;
try {
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
// Play arguments: full left and right volume, priority 1, loop 0 so it plays once, and normal rate
// 1.
mostCurrent._sp.Play(_intsoundselbead,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
_bc = new anywheresoftware.b4a.objects.ButtonWrapper();
_bc.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._selbeaddemo.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpbead[(int) (BA.ObjectToNumber(_bc.getTag()))].getObject()));
mostCurrent._obead.Color = (int) (BA.ObjectToNumber(_bc.getTag()));
// _selectedbead now shares the object with _obead, so later colour changes show through it.
_selectedbead = mostCurrent._obead;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("070909966",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _btclose_click() throws Exception{
// Closing hides the panel and takes the overlay off; it does nothing if the panel is already
// hidden.
if (mostCurrent._pnlhint.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltransparent.RemoveView();
 };
return "";
}
/**
 * Stores the avatar index as text on the chosen bead and plays the start sound unless muted. It
 * then picks the next activity by game type: 0 starts playvscom, 1 starts prelocal, and 2 starts
 * connection after an internet check. Any other value starts nothing.
 */
public static String  _btplay_click() throws Exception{
try {
_selectedbead.Avatar = BA.NumberToString(_intselectedavatar);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundstart,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// switchObjectToInt returns the position of the matching value, so here the case number equals the
// game type.
switch (BA.switchObjectToInt(mostCurrent._snakegame._gametype,(int) (0),(int) (1),(int) (2))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._playvscom.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._prelocal.getObject()));
 break; }
case 2: {
try {
// With no connection, a warning dialog is shown instead. Its confirm button raises
// NoInternet_OnConfirm, which is handled below.
if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"NoInternet");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.withConfirmText("OK").withContentText("Make sure you are connected to internet and try again").withTitleText("No Internet Connection").show();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._connection.getObject()));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("070975516",BA.NumberToString(1)+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("070975521",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds the whole screen in code, sizing everything in percent of screen width (PerX) and height
 * (PerY). It creates the background panel, the rules panel and overlay, the avatar picker, the
 * bead strip and the play button. It then selects a random bead, sizes the rules text area, adds
 * the banner when needed and decides whether the rules show.
 */
public static String  _createui() throws Exception{
int _i = 0;
int _rnd = 0;
try {
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"theme/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Two rounded drawables with 5 dip corners: one for the rules panel and one for its close button.
mostCurrent._cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (234),(int) (189)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (234),(int) (189)));
mostCurrent._cdbutton.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (166),(int) (234),(int) (189)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (166),(int) (234),(int) (189)));
mostCurrent._svhint.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._pnltransparent.Initialize(mostCurrent.activityBA,"pnlTransparent");
// An alpha of 200 out of 255 darkens whatever lies beneath the rules panel.
mostCurrent._pnltransparent.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlhint.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlhint.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cd.getObject()));
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblgamerules.Initialize(mostCurrent.activityBA,"lblGameRules");
// The text size scales with screen height. For example, at density 2 on a 1600 px high screen,
// PerY(10) is 160 and Dip(1000) is 2000, so the size is 320*160/2000 = 25.6.
mostCurrent._lblgamerules.setTextSize((float) (((320d*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)))));
mostCurrent._lblgamerules.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (60),(int) (224)));
mostCurrent._lblgamerules.setText(BA.ObjectToCharSequence("Rules"));
mostCurrent._lblgamerules.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._lblgamerules.setTypeface((android.graphics.Typeface)(mostCurrent._main._tyekan.getObject()));
mostCurrent._btclose.Initialize(mostCurrent.activityBA,"btClose");
mostCurrent._btclose.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cdbutton.getObject()));
mostCurrent._btclose.setText(BA.ObjectToCharSequence("Close"));
mostCurrent._btclose.setTypeface((android.graphics.Typeface)(mostCurrent._main._tyekan.getObject()));
mostCurrent._btclose.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._scontent = "You can leave the game before rolling the dice, without losing score.\n";
mostCurrent._scontent = mostCurrent._scontent+"After the first roll, you will lose 5 score if you leave the game.\n";
mostCurrent._scontent = mostCurrent._scontent+"If your opponent does not play within 2 minutes, you can leave the game without losing any score.";
mostCurrent._lblcontentrules.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcontentrules.setTextSize((float) (((320d*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)))));
mostCurrent._lblcontentrules.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblcontentrules.setText(BA.ObjectToCharSequence(_scontent));
mostCurrent._lblcontentrules.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblcontentrules.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._cpublic._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(mostCurrent._lblcontentrules.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._selbeaddemo.Initialize(mostCurrent.activityBA,"");
mostCurrent._selbeaddemo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The starting avatar is random and is later changed by the arrow handler.
_intselectedavatar = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (53));
mostCurrent._imguser.Initialize(mostCurrent.activityBA,"");
mostCurrent._imguser.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The avatar is loaded sampled to roughly a quarter of the screen width and a third of its height.
mostCurrent._imguser.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+BA.NumberToString(_intselectedavatar)+".webp",(int) ((mostCurrent._lv.Width / (double)4)),(int) ((mostCurrent._lv.Height / (double)3))).getObject()));
{
final int step = 1;
// Walks both arrows; each tag equals its array index, which _imgchangeavatar_click reads.
final int limit = (int) (mostCurrent._imgchangeavatar.length-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
mostCurrent._imgchangeavatar[_i].Initialize(mostCurrent.activityBA,"imgChangeAvatar");
mostCurrent._imgchangeavatar[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgchangeavatar[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/change_"+BA.NumberToString(_i)+".webp",(int) ((mostCurrent._lv.Width / (double)4)),(int) ((mostCurrent._lv.Height / (double)3))).getObject()));
mostCurrent._imgchangeavatar[_i].setTag((Object)(_i));
 }
};
new anywheresoftware.b4a.objects.collections.List().Initialize();
{
final int step = 1;
final int limit = (int) (5);
_i = (int) (0) ;
// Six slots, left = 17.2% + 11% * i and width 10.9%. On a 1000 px wide screen, slot 0 spans
// 172..281 and slot 5 spans 722..831.
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
mostCurrent._btbead[_i].Initialize(mostCurrent.activityBA,"btBead");
mostCurrent._bmpbead[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/bead_"+BA.NumberToString(_i)+".webp",(int) ((mostCurrent._lv.Width / (double)2)),(int) ((mostCurrent._lv.Height / (double)2)));
mostCurrent._btbead[_i].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpbead[_i].getObject()));
mostCurrent._btbead[_i].setTag((Object)(_i));
mostCurrent._hsc.getPanel().AddView((android.view.View)(mostCurrent._btbead[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)*_i),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.6),mostCurrent.activityBA));
 }
};
mostCurrent._hsc.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA));
mostCurrent._btplay.Initialize(mostCurrent.activityBA,"btPlay");
mostCurrent._btplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/start.webp",(int) ((mostCurrent._lv.Width / (double)2)),(int) ((mostCurrent._lv.Height / (double)2))).getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imguser.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
// The arrows sit at matching gaps of about 1.4% of width on either side of the avatar. On a 1000
// px screen the avatar spans 158..305, the back arrow 112..144 and the forward arrow 319..351.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgchangeavatar[(int) (0)].getObject()),(int) (mostCurrent._imguser.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.6),mostCurrent.activityBA)),(int) (mostCurrent._imguser.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgchangeavatar[(int) (1)].getObject()),(int) (mostCurrent._imguser.getLeft()+mostCurrent._imguser.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.4),mostCurrent.activityBA)),(int) (mostCurrent._imguser.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._selbeaddemo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.6),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._hsc.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._btplay.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
// A height of -2 is Android's WRAP_CONTENT value, so the label takes the height of its text.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._lblgamerules.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (-2));
// Added to the activity rather than to _pnltotal, and after it, so the overlay placed inside
// _pnltotal stays beneath the rules panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlhint.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (81.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62.6),mostCurrent.activityBA));
mostCurrent._pnlhint.AddView((android.view.View)(mostCurrent._svhint.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA));
// Centres the close button. On a 1000 px screen the panel is 819 wide, so left = 409.5 - 100 = 309
// for a 200 px button.
mostCurrent._pnlhint.AddView((android.view.View)(mostCurrent._btclose.getObject()),(int) ((mostCurrent._pnlhint.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._svhint.getPanel().AddView((android.view.View)(mostCurrent._lblcontentrules.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._svhint.getWidth(),(int) (-2));
_rnd = 0;
// Picks one of the six beads at random as the initial choice, shown in the preview.
_rnd = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6));
mostCurrent._selbeaddemo.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpbead[_rnd].getObject()));
// Applies the same slot formula as the loop, so the chosen button keeps the position that matches
// its index.
mostCurrent._btbead[_rnd].SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)*_rnd),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.6),mostCurrent.activityBA));
mostCurrent._obead.Color = _rnd;
_selectedbead = mostCurrent._obead;
// The scroll content is as tall as the measured rules text plus 5% of the screen height, so every
// line can scroll into view.
mostCurrent._svhint.getPanel().setHeight((int) (mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcontentrules.getObject()),BA.ObjectToCharSequence(mostCurrent._lblcontentrules.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
// The banner is added only when the remove-ads key is not registered.
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_initializegoogleplayads();
 };
try {
// the rules panel opens by itself only the first time game type 2 is chosen
if (mostCurrent._snakegame._gametype==2) { 
// The marker file is written before the panel is shown, so the panel opens by itself only while
// hint.dat is missing. Its content, the text 1, is not read here.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hint.dat")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hint.dat",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._tw.Write(BA.NumberToString(1));
mostCurrent._tw.Flush();
mostCurrent._tw.Close();
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnltransparent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlhint.BringToFront();
if (mostCurrent._pnlhint.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
// For the other game types the Rules label is hidden, so the rules cannot be opened.
mostCurrent._lblgamerules.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("070385802",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("070385807",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Banner events raised under the name fad1 are accepted and ignored.
 */
public static String  _fad1_failedtoreceivead(String _errorreason) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Allocates fresh, uninitialised wrappers on the current instance: six bead buttons, six bitmaps
 * and two arrow views, among others. Every array slot is filled so that _createui can call
 * Initialize on each, and the array lengths set the counts its loops walk.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._btbead = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (6)];
{
int count = mostCurrent._btbead.length;
for (int index = 0;index < count;index++) {
mostCurrent._btbead[index] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._obead = new com.weldelia.happinesstrain.cpublic._bead();
mostCurrent._scolorname = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._hsc = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._selbeaddemo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpbead = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int count = mostCurrent._bmpbead.length;
for (int index = 0;index < count;index++) {
mostCurrent._bmpbead[index] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsoundselbead = 0;
_intsoundstart = 0;
mostCurrent._psdk = new anywheresoftware.b4a.phone.Phone();
mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
mostCurrent._lblgamerules = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcontentrules = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlhint = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._svhint = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scontent = "";
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pnltransparent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btclose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cdbutton = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
mostCurrent._imguser = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgchangeavatar = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int count = mostCurrent._imgchangeavatar.length;
for (int index = 0;index < count;index++) {
mostCurrent._imgchangeavatar[index] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
return "";
}
/**
 * The wrap works like this: at 0 the back arrow gives 53, and at 53 the forward arrow gives 0. The
 * new image is loaded with the same sampling as the first one. Errors are recorded but not logged.
 */
public static String  _imgchangeavatar_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ic2 = null;
try {
_ic2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ic2.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tag 0 steps back, the other arrow steps forward, wrapping around 0..53
if ((_ic2.getTag()).equals((Object)(0))) { 
if (_intselectedavatar>0) { 
_intselectedavatar = (int) (_intselectedavatar-1);
 }else {
_intselectedavatar = (int) (53);
 };
 }else {
if (_intselectedavatar<53) { 
_intselectedavatar = (int) (_intselectedavatar+1);
 }else {
_intselectedavatar = (int) (0);
 };
 };
mostCurrent._imguser.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+BA.NumberToString(_intselectedavatar)+".webp",(int) ((mostCurrent._lv.Width / (double)4)),(int) ((mostCurrent._lv.Height / (double)3))).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
};
return "";
}
/**
 * Places a smart banner along the bottom edge, full width, with its top at 100% of the height
 * minus the banner height from cpublic. For example, a 1600 px high screen with a 100 px banner
 * puts the top at 1500. Failures are logged, and the screen runs without the banner.
 */
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _badmobbanner = null;
try {
_badmobbanner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_badmobbanner.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,_badmobbanner.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(_badmobbanner.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_badmobbanner.LoadAd();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("070516746",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _lblgamerules_click() throws Exception{
try {
// Removes the overlay first because Android refuses to add a view that already has a parent. The
// overlay is then re-added over _pnltotal, and the rules panel is brought forward and shown.
mostCurrent._pnltransparent.RemoveView();
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnltransparent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlhint.BringToFront();
if (mostCurrent._pnlhint.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
};
return "";
}
public static String  _nointernet_onconfirm() throws Exception{
try {
// Closes the no-internet warning raised in _btplay_click.
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("071041028",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Click handler for the overlay; it does nothing.
 */
public static String  _pnltransparent_click() throws Exception{
return "";
}
/**
 * Process-wide defaults: a new bead record, theme 0 and avatar 0. _createui later replaces the
 * avatar with a random one.
 */
public static String  _process_globals() throws Exception{
_selectedbead = new com.weldelia.happinesstrain.cpublic._bead();
_selectedtheme = 0;
_intselectedavatar = 0;
return "";
}
/**
 * Handler with no body.
 */
public static String  _wbead_value_changed(int _value) throws Exception{
return "";
}
}
