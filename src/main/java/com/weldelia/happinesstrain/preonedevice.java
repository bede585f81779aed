/*
 * Runs a screen where two players each pick an avatar and a bead colour, then starts the
 * playonedevice activity with those choices. The Android lifecycle methods create a BA runtime,
 * wait for the first layout pass and then raise the static B4A-style handlers further down by name
 * ("activity_create", "btbead_click" and so on). _globals builds fresh view wrappers for each new
 * instance, and _activity_create then calls _createui to place them. The picks live in static
 * fields shared by the handlers: _intfocus selects which of the two players the bead buttons
 * change, and _btplay_click copies the avatar indexes into _selectedbead just before leaving.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The class is both the Android activity and the B4A activity host. Instance fields hold the views
 * of the current instance, while the static fields hold state that outlives a single instance.
 */
public class preonedevice extends Activity implements B4AActivity{
	/**
	 * This is the instance that currently owns the screen. It is set in onCreate and onResume, and
	 * onPause clears it unless dontPause is set. Every static handler reaches its views through
	 * this field, so those handlers must only run while it is non-null.
	 */
	public static preonedevice mostCurrent;
	/**
	 * This flag is set once WaitForLayout has seen a measured layout. It stops that runnable after
	 * afterFirstLayout has run, and onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * This stays true until the first activity_create event has been raised in this process. Its
	 * value is passed to that event, and the SHELL event is raised only while it is true.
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
     * This holds a paused instance that was not finishing when it paused. The next onCreate
     * finishes that instance so that only one copy lives at a time, and onDestroy clears the
     * reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When this is set, onPause still raises activity_pause but keeps the activity marked as
     * running and leaves mostCurrent unchanged.
     */
    public static boolean dontPause;
        /**
         * These cache whether the key handlers exist. A null value means the lookup has not run
         * yet, so subExists is called at most once per instance.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;
    /**
     * This holds the two players' bead records, where index 0 is the left player and index 1 is
     * the right player. _btplay_click fills in Color and Avatar for each before the next activity
     * starts.
     */
    public static cpublic._bead[] _selectedbead = null;
public static int _selectedtheme = 0;
/**
 * This holds the avatar image index chosen for each of the two players. It is kept within 0..53 by
 * the arrow handlers and read by _btplay_click.
 */
public static int[] _intselectedavatar = null;
public static int _intsoundselbead = 0;
public static int _intsoundstart = 0;
public static String _scontent = "";
/**
 * This is the player, 0 or 1, whose bead preview the bead buttons currently change. Clicking a
 * preview or that player's avatar arrows sets it.
 */
public static int _intfocus = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btbead = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btplay = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsc = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _selbeaddemo = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpbead = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public anywheresoftware.b4a.phone.Phone _psdk = null;
public de.donmanfred.SweetAlertDialogWrapper _sweet = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhint = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svhint = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcontentrules = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltransparent = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btclose = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbutton = null;
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imguser = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgchangeavatar1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgchangeavatar2 = null;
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
 * The call is delegated by reflection to the main class of the application package. Any failure
 * there is rethrown unchecked, which aborts afterFirstLayout before the global initialisation
 * runs.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
    
     public static Class<?> getObject() {
		return preonedevice.class;
	}

	/**
	 * This sets up the window and a bare BALayout, then defers all B4A setup until the layout has
	 * a real size. The process-wide BA object is created only on the first onCreate of the
	 * process. Later creations instead finish a paused earlier instance that is still held in
	 * previousOne.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be assigned before WaitForLayout runs, because that runnable acts only on
        // mostCurrent.
        mostCurrent = this;
		// The device density is set on BALayout once, together with the process BA, so later
		// layout scaling uses it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.preonedevice");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check skips the finish when the reference was cleared or when it points at this
			// same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (preonedevice).");
				p.finish();
			}
		}
        // The activity is marked as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the title and fullscreen
		// setup comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // This clears the shared activity BA reference so nothing uses the previous instance's BA
        // while this one has none yet.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// WaitForLayout is posted 5 ms later only when startFromActivity returns true. wl is also
		// handed to that helper.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * This polls every 5 ms until the layout has a non-zero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout once. It returns quietly if the work is
	 * already done or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the runnable
			// reposts itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// This copies the measured height and width into the layout params so the size stays
			// fixed from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * This builds the per-activity BA and the ActivityWrapper, runs the process and activity
	 * globals, and then raises activity_create followed by activity_resume. The work is skipped if
	 * another instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.preonedevice");
        
        // The activity BA is published through a weak reference so the shared process BA does not
        // keep this instance alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset for each new activity before any view wrapper is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The SHELL and CREATE events are raised only when the runtime check reports shell mode.
        // The wrapper is then reinitialised against the same BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.preonedevice", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals are initialised before _globals, and both run before
        // activity_create. This order matters because _activity_create indexes _selectedbead and
        // fills the view wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (preonedevice) Create, isFirst = " + isFirst + " **");
        // The isFirst value is captured before the next line clears it, so only the first create
        // in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became mostCurrent while the create event ran, this one stops before
		// it marks itself running or raises resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (preonedevice) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection so that
        // onCreateOptionsMenu rebuilds the menu from menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	 /**
	  * Menu items are collected in call order, and the list is created on first use. Duplicates
	  * are kept, so adding the same item twice shows it twice.
	  */
	 @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * This builds the options menu from menuItems. A hook that returns true takes over completely.
	 * With no items added, the method returns false and no menu is shown. Otherwise the method
	 * returns true.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick handler exists. Failures are printed and otherwise
            // ignored.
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
                    // Items flagged addToBar get setShowAsAction with the value 1. This step runs
                    // only on API 11 and above, where that method is available.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul so that the raised "<name>_click" matches the
			// stored handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * An item with this id raises activity_actionbarhomeclick and is consumed. Every other item falls
  * through to the default handling.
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
 * The hook may adjust the menu, but the method returns true regardless of what the hook does.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * The start and stop callbacks only forward to the hooks after the framework call.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus change is raised as activity_windowfocuschanged only if that handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener holding the lowercased event name. A click raises
	 * "<name>_click" on the UI thread with the item title as the sender, and always reports the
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
    /**
     * A hook that returns true consumes the key. Otherwise activity_keypress decides, if it
     * exists; this screen's _activity_keypress returns true only when it closed the rules panel.
     * Keys it does not claim go to the default handling.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The subExists lookup runs on the first key press and is reused for all later ones.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is consumed at once and the handler runs on a later
            // message loop turn. Any finish then happens outside the key dispatch.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, so the handler's result decides whether
                // the default handling still runs.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
    }
    /**
     * This carries a key code into a posted message so that the key-press logic can run later.
     * runDirectly is also used on its own for synchronous handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * The method returns true when the key is consumed. A null or true handler result counts
         * as consumed. A false result on Back finishes the activity. Example: with the rules panel
         * closed, _activity_keypress(KEYCODE_BACK) returns false, so this method calls finish().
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
    /**
     * This mirrors onKeyDown without any special case for Back. A null or true result from
     * activity_keyup consumes the key.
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
	/**
	 * setIntent makes getIntent return the new intent rather than the one that started the
	 * activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing happens for an instance that never finished its create step or is no longer
        // current.
        if (_activity == null || this != mostCurrent)
            return;
		// Any open message box is dismissed before the pause event so it does not outlive the
		// activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (preonedevice) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (preonedevice) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and no instance is current until
        // onResume runs.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * The sound pool is released only if _activity_create managed to initialise it. The
	 * previous-instance reference is cleared because this instance is gone.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent is set before the resume message is posted, because that message checks it.
     * During the first create, activityBA is still null and resume is raised by afterFirstLayout
     * instead.
     */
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
     * This raises activity_resume on a later message loop turn, but only if the activity it was
     * built for is still the current one. The weak reference lets a destroyed activity be
     * collected before the message runs.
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
            BA.LogInfo("** Activity (preonedevice) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to the BA first. The hook receives the request and result codes but not the
	 * data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * This raises the "globals" event, which runs _globals and gives the new instance fresh view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * One activity_permissionresult event is raised per permission, from a different thread. A grant
 * result of 0 is reported as true and any other value as false.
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
 * This runs once per activity instance, after _globals has allocated the wrappers. _lv must be set
 * before _createui, which sizes every bitmap from _lv.Width and _lv.Height. The HSC scroll view
 * must be initialised here too, since _createui only adds views to its panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._hsc.Initialize(mostCurrent.activityBA,(int) (0),"HSC");
// The two bead records are reset for the new screen. Both must already exist, two entries, from
// _process_globals.
_selectedbead[(int) (0)].Initialize();
_selectedbead[(int) (1)].Initialize();
_createui();
try {
// The pool is created with 10 streams. If creation or a load throws, the exception is only logged,
// and the sound ids keep the 0 that _globals gave them.
mostCurrent._sp.Initialize((int) (10));
_intsoundselbead = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/choose.mp3");
_intsoundstart = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/start.mp3");
 } 
       catch (Exception e90) {
			processBA.setLastException(e90);
anywheresoftware.b4a.keywords.Common.LogImpl("066846743",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * This returns true only when Back closed an open rules panel. Any other key, or Back with the
 * panel closed, returns false, and runDirectly then finishes the activity on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.False;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// back closes the rules panel when it is open
if (mostCurrent._pnlhint.getVisible()) { 
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltransparent.RemoveView();
_handled = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _handled;
}
/**
 * These pause and resume handlers are empty and return an empty string.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * This plays the select sound unless muted, then shows the clicked bead on the preview of the
 * player in _intfocus and stores that bead index as the player's Color. Example: with _intfocus 1,
 * a click on the button tagged 4 shows _bmpbead[4] on _selbeaddemo[1] and sets
 * _selectedbead[1].Color to 4.
 */
public static String  _btbead_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
try {
if (mostCurrent._main._boolismute) { 
 }else {
mostCurrent._sp.Play(_intsoundselbead,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// The clicked button is found through Sender, so all six bead buttons share this one handler.
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the button tag holds the bead index
mostCurrent._selbeaddemo[_intfocus].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpbead[(int) (BA.ObjectToNumber(_btn.getTag()))].getObject()));
_selectedbead[_intfocus].Color = (int) (BA.ObjectToNumber(_btn.getTag()));
 } 
       catch (Exception e190) {
			processBA.setLastException(e190);
anywheresoftware.b4a.keywords.Common.LogImpl("067567629",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * This hides the rules panel and removes the dim overlay, the same steps the Back handler takes.
 * It does nothing if the panel is already hidden.
 */
public static String  _btclose_click() throws Exception{
if (mostCurrent._pnlhint.getVisible()) { 
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltransparent.RemoveView();
 };
return "";
}
/**
 * This writes each player's avatar index into that player's bead record as a string, plays the
 * start sound unless muted, and starts playonedevice. Any exception is logged and the screen stays
 * open.
 */
public static String  _btplay_click() throws Exception{
try {
_selectedbead[(int) (0)].Avatar = BA.NumberToString(_intselectedavatar[(int) (0)]);
_selectedbead[(int) (1)].Avatar = BA.NumberToString(_intselectedavatar[(int) (1)]);
if (mostCurrent._main._boolismute) { 
 }else {
mostCurrent._sp.Play(_intsoundstart,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._playonedevice.getObject()));
 } 
       catch (Exception e161) {
			processBA.setLastException(e161);
anywheresoftware.b4a.keywords.Common.LogImpl("067633165",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * This builds the whole screen in one pass, and its steps depend on each other. The arrows are
 * placed from the avatar views' positions, the previews use bitmaps loaded in the bead loop, and
 * the scroll panel height is measured from the rules label. Sizes and positions are percentages of
 * the screen, so a 1000 px wide screen gets left offsets in tenths of a percent, for example
 * PerXToCurrent(15.8) is 158 px.
 */
public static String  _createui() throws Exception{
int _j = 0;
int _k = 0;
int _i2 = 0;
try {
// The root panel gets the background image sampled to the screen size and fills the whole
// activity.
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"theme/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Both drawables are rounded rectangles with a 5 dip corner and border. _cd backs the rules panel
// and _cdbutton backs the Close button.
mostCurrent._cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (234),(int) (189)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (234),(int) (189)));
mostCurrent._cdbutton.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (166),(int) (234),(int) (189)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (166),(int) (234),(int) (189)));
mostCurrent._svhint.Initialize(mostCurrent.activityBA,(int) (0));
// The overlay is black with alpha 200 of 255. Its click handler is empty, so taps on the dimmed
// area behind the panel do nothing further.
mostCurrent._pnltransparent.Initialize(mostCurrent.activityBA,"pnlTransparent");
mostCurrent._pnltransparent.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlhint.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlhint.setBackground(mostCurrent._cd.getObject());
// The rules panel starts hidden. _lblgamerules_click shows it.
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btclose.Initialize(mostCurrent.activityBA,"btClose");
mostCurrent._btclose.setBackground(mostCurrent._cdbutton.getObject());
mostCurrent._btclose.setText(BA.ObjectToCharSequence("Close"));
mostCurrent._btclose.setTypeface((android.graphics.Typeface)(mostCurrent._main._tyekan.getObject()));
mostCurrent._btclose.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblcontentrules.Initialize(mostCurrent.activityBA,"");
mostCurrent._selbeaddemo[(int) (0)].Initialize(mostCurrent.activityBA,"SelBeadDemo");
// Each preview's tag is its player index, which _selbeaddemo_click copies into _intfocus.
mostCurrent._selbeaddemo[(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._selbeaddemo[(int) (0)].setTag((Object)(0));
mostCurrent._selbeaddemo[(int) (1)].Initialize(mostCurrent.activityBA,"SelBeadDemo");
mostCurrent._selbeaddemo[(int) (1)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._selbeaddemo[(int) (1)].setTag((Object)(1));
// Each player gets a random starting avatar. The arrow handlers later keep the index within 0..53.
_intselectedavatar[(int) (0)] = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (53)));
_intselectedavatar[(int) (1)] = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (53)));
mostCurrent._imguser[(int) (0)].Initialize(mostCurrent.activityBA,"");
mostCurrent._imguser[(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Avatar bitmaps are sampled to a quarter of the screen width and a third of its height, so memory
// stays bounded.
mostCurrent._imguser[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+BA.NumberToString(_intselectedavatar[(int) (0)])+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._imguser[(int) (1)].Initialize(mostCurrent.activityBA,"");
mostCurrent._imguser[(int) (1)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imguser[(int) (1)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+BA.NumberToString(_intselectedavatar[(int) (1)])+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
{
final int step151 = 1;
// The loop runs from 0 to length-1, so it follows the array size set in _globals. An empty array
// gives a limit of -1 and no iterations.
final int limit151 = (int) (mostCurrent._imgchangeavatar1.length-1);
_j = (int) (0) ;
// Tag 0 goes to one arrow and 1 to the other. The click handlers use the tag to decide the step
// direction.
for (;(step151 > 0 && _j <= limit151) || (step151 < 0 && _j >= limit151) ;_j = ((int)(0 + _j + step151))  ) {
mostCurrent._imgchangeavatar1[_j].Initialize(mostCurrent.activityBA,"imgChangeAvatar1");
mostCurrent._imgchangeavatar1[_j].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgchangeavatar1[_j].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/change_"+BA.NumberToString(_j)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._imgchangeavatar1[_j].setTag((Object)(_j));
 }
};
{
final int step167 = 1;
final int limit167 = (int) (mostCurrent._imgchangeavatar2.length-1);
_j = (int) (0) ;
for (;(step167 > 0 && _j <= limit167) || (step167 < 0 && _j >= limit167) ;_j = ((int)(0 + _j + step167))  ) {
mostCurrent._imgchangeavatar2[_j].Initialize(mostCurrent.activityBA,"imgChangeAvatar2");
mostCurrent._imgchangeavatar2[_j].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgchangeavatar2[_j].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/change_"+BA.NumberToString(_j)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._imgchangeavatar2[_j].setTag((Object)(_j));
 }
};
new List().Initialize();
{
final int step182 = 1;
// The limit 5 means six passes, 0..5, which must match the six entries _globals gives _btbead and
// _bmpbead.
final int limit182 = (int) (5);
_k = (int) (0) ;
for (;(step182 > 0 && _k <= limit182) || (step182 < 0 && _k >= limit182) ;_k = ((int)(0 + _k + step182))  ) {
mostCurrent._btbead[_k].Initialize(mostCurrent.activityBA,"btBead");
mostCurrent._bmpbead[_k].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/bead_"+BA.NumberToString(_k)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2));
mostCurrent._btbead[_k].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpbead[_k].getObject()));
mostCurrent._btbead[_k].setTag((Object)(_k));
// The buttons sit in a row inside the scroll panel. For button k, left = 17.2% + 11% × k of the
// width, and each is 10.9% wide. On a 1000 px screen, button 0 starts at 172 px and button 5 at
// 722 px, ending at 831 px.
mostCurrent._hsc.getPanel().AddView((android.view.View)(mostCurrent._btbead[_k].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)*_k),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.6),mostCurrent.activityBA));
 }
};
// The scroll panel is 99% of the screen width, 990 px on a 1000 px screen, so all six buttons fit
// inside it.
mostCurrent._hsc.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA));
mostCurrent._btplay.Initialize(mostCurrent.activityBA,"btPlay");
mostCurrent._btplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/start.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject()));
// Each avatar must be added before its two arrows, because the arrow positions are read back from
// this view.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imguser[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
// The back arrow sits 4.6% left of the avatar and the forward arrow 1.4% right of its right edge,
// both 8.6% below its top. Example on a 1000 px wide screen: avatar left 158 and width 147 give
// arrows at 112 and 319.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgchangeavatar1[(int) (0)].getObject()),(int) (mostCurrent._imguser[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.6),mostCurrent.activityBA)),(int) (mostCurrent._imguser[(int) (0)].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgchangeavatar1[(int) (1)].getObject()),(int) (mostCurrent._imguser[(int) (0)].getLeft()+mostCurrent._imguser[(int) (0)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.4),mostCurrent.activityBA)),(int) (mostCurrent._imguser[(int) (0)].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imguser[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgchangeavatar2[(int) (0)].getObject()),(int) (mostCurrent._imguser[(int) (1)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.6),mostCurrent.activityBA)),(int) (mostCurrent._imguser[(int) (1)].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._imgchangeavatar2[(int) (1)].getObject()),(int) (mostCurrent._imguser[(int) (1)].getLeft()+mostCurrent._imguser[(int) (1)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.4),mostCurrent.activityBA)),(int) (mostCurrent._imguser[(int) (1)].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.8),mostCurrent.activityBA));
// The two previews sit under the avatars at 22.7% and 66.4% across. They use the same 10.9% by
// 18.6% size as the bead buttons.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._selbeaddemo[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.6),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._selbeaddemo[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.6),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._hsc.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._btplay.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
// The rules panel is added last, so it starts above the other views of the root panel.
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnlhint.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (81.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62.6),mostCurrent.activityBA));
mostCurrent._pnlhint.AddView((android.view.View)(mostCurrent._svhint.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA));
// Close is centred in the rules panel. For example, a panel 819 px wide gives 819 / 2 − 100 =
// 309.5, which is cut to a left of 309 px for a 200 px wide button.
mostCurrent._pnlhint.AddView((android.view.View)(mostCurrent._btclose.getObject()),(int) (mostCurrent._pnlhint.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// height -2 lets the label wrap its content
mostCurrent._svhint.getPanel().AddView((android.view.View)(mostCurrent._lblcontentrules.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._svhint.getWidth(),(int) (-2));
// Each player starts with a random bead. The index is used for _bmpbead, which has entries 0..5,
// and is stored as that player's Color.
_i2 = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6)));
mostCurrent._selbeaddemo[(int) (0)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpbead[_i2].getObject()));
_selectedbead[(int) (0)].Color = _i2;
_i2 = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6)));
mostCurrent._selbeaddemo[(int) (1)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpbead[_i2].getObject()));
_selectedbead[(int) (1)].Color = _i2;
// The scroll panel height is the label's measured text height plus 5% of the screen height, so the
// rules text can scroll fully.
mostCurrent._svhint.getPanel().setHeight((int) (mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcontentrules.getObject()),BA.ObjectToCharSequence(mostCurrent._lblcontentrules.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
// The banner is added only when the remove-ads key is not registered.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads))) { 
_initializegoogleplayads();
 };
 } 
       catch (Exception e283) {
			processBA.setLastException(e283);
anywheresoftware.b4a.keywords.Common.LogImpl("066912381",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Both ad event handlers are empty.
 */
public static String  _fad1_failedtoreceivead(String _reason) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * This runs for each new activity instance and replaces every view wrapper with a fresh one.
 * Arrays are created with their slots null, so each loop fills every slot; indexing an unfilled
 * slot would throw. The array sizes set here drive the loops in _createui.
 */
public static String  _globals() throws Exception{
preonedevice.mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
// There are six bead buttons and six bead bitmaps, matching the fixed 0..5 loop in _createui.
preonedevice.mostCurrent._btbead = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (6)];
{
int d0 = preonedevice.mostCurrent._btbead.length;
for (int i0 = 0;i0 < d0;i0++) {
preonedevice.mostCurrent._btbead[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
preonedevice.mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
preonedevice.mostCurrent._btplay = new anywheresoftware.b4a.objects.ButtonWrapper();
preonedevice.mostCurrent._hsc = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
preonedevice.mostCurrent._selbeaddemo = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = preonedevice.mostCurrent._selbeaddemo.length;
for (int i0 = 0;i0 < d0;i0++) {
preonedevice.mostCurrent._selbeaddemo[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
preonedevice.mostCurrent._bmpbead = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d0 = preonedevice.mostCurrent._bmpbead.length;
for (int i0 = 0;i0 < d0;i0++) {
preonedevice.mostCurrent._bmpbead[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
preonedevice.mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsoundselbead = 0;
_intsoundstart = 0;
preonedevice.mostCurrent._psdk = new anywheresoftware.b4a.phone.Phone();
preonedevice.mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
preonedevice.mostCurrent._pnlhint = new anywheresoftware.b4a.objects.PanelWrapper();
preonedevice.mostCurrent._cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
preonedevice.mostCurrent._svhint = new anywheresoftware.b4a.objects.ScrollViewWrapper();
preonedevice.mostCurrent._lblcontentrules = new anywheresoftware.b4a.objects.LabelWrapper();
preonedevice.mostCurrent._scontent = "";
preonedevice.mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
preonedevice.mostCurrent._pnltransparent = new anywheresoftware.b4a.objects.PanelWrapper();
preonedevice.mostCurrent._btclose = new anywheresoftware.b4a.objects.ButtonWrapper();
preonedevice.mostCurrent._cdbutton = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
preonedevice.mostCurrent._tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
preonedevice.mostCurrent._imguser = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = preonedevice.mostCurrent._imguser.length;
for (int i0 = 0;i0 < d0;i0++) {
preonedevice.mostCurrent._imguser[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
preonedevice.mostCurrent._imgchangeavatar1 = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = preonedevice.mostCurrent._imgchangeavatar1.length;
for (int i0 = 0;i0 < d0;i0++) {
preonedevice.mostCurrent._imgchangeavatar1[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
preonedevice.mostCurrent._imgchangeavatar2 = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = preonedevice.mostCurrent._imgchangeavatar2.length;
for (int i0 = 0;i0 < d0;i0++) {
preonedevice.mostCurrent._imgchangeavatar2[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// Focus starts on player 0 for each new instance.
_intfocus = 0;
return "";
}
/**
 * This steps player 0's avatar index back or forward, wrapping at the ends, then reloads the
 * avatar image. Example: index 0 with the tag-0 arrow becomes 53, and 53 with the other arrow
 * becomes 0. It also moves focus to player 0.
 */
public static String  _imgchangeavatar1_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _originimage = null;
_intfocus = (int) (0);
try {
_originimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The clicked arrow is taken from Sender, so both arrows of player 0 share this handler.
_originimage.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tag 0 steps back, the other arrow steps forward; both wrap around 0..53
if (_originimage.getTag().equals((Object)(0))) { 
if (_intselectedavatar[(int) (0)]>0) { 
_intselectedavatar[(int) (0)] = (int) (_intselectedavatar[(int) (0)]-1);
 }else {
_intselectedavatar[(int) (0)] = (int) (53);
 };
 }else {
if (_intselectedavatar[(int) (0)]<53) { 
_intselectedavatar[(int) (0)] = (int) (_intselectedavatar[(int) (0)]+1);
 }else {
_intselectedavatar[(int) (0)] = (int) (0);
 };
 };
// The new avatar is loaded with the same sampling size used in _createui.
mostCurrent._imguser[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+BA.NumberToString(_intselectedavatar[(int) (0)])+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
 } 
       catch (Exception e339) {
			processBA.setLastException(e339);
 };
return "";
}
/**
 * This is the same as the player 0 handler but works on index 1. Example: index 52 with the
 * forward arrow becomes 53, and a further click becomes 0.
 */
public static String  _imgchangeavatar2_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _originimage = null;
_intfocus = (int) (1);
try {
_originimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_originimage.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_originimage.getTag().equals((Object)(0))) { 
if (_intselectedavatar[(int) (1)]>0) { 
_intselectedavatar[(int) (1)] = (int) (_intselectedavatar[(int) (1)]-1);
 }else {
_intselectedavatar[(int) (1)] = (int) (53);
 };
 }else {
if (_intselectedavatar[(int) (1)]<53) { 
_intselectedavatar[(int) (1)] = (int) (_intselectedavatar[(int) (1)]+1);
 }else {
_intselectedavatar[(int) (1)] = (int) (0);
 };
 };
// Exceptions here are stored as the last exception but are not logged.
mostCurrent._imguser[(int) (1)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+BA.NumberToString(_intselectedavatar[(int) (1)])+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
 } 
       catch (Exception e367) {
			processBA.setLastException(e367);
 };
return "";
}
/**
 * This adds a smart banner across the full width at the bottom of the activity. Its top is the
 * screen height minus the banner height; with a 1920 px screen and a 150 px banner, the top is
 * 1770 px. Failures are logged and the screen works without the banner.
 */
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
try {
_adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_adview1.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,_adview1.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(_adview1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_adview1.LoadAd();
 } 
       catch (Exception e469) {
			processBA.setLastException(e469);
anywheresoftware.b4a.keywords.Common.LogImpl("067174410",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * This lays the dim overlay over the whole root panel, then raises the rules panel above it.
 * BringToFront is needed because the overlay was added after the panel.
 */
public static String  _lblgamerules_click() throws Exception{
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._pnltransparent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlhint.BringToFront();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pnlhint.getVisible())) { 
mostCurrent._pnlhint.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * This closes the dialog with its dismiss animation. Any failure is only logged.
 */
public static String  _nointernet_onconfirm() throws Exception{
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("067698692",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * This handler is empty.
 */
public static String  _pnltransparent_click() throws Exception{
return "";
}
/**
 * This allocates the two bead records and the two avatar slots. The arrays are created here with
 * two entries each, and _activity_create and _createui index them later.
 */
public static String  _process_globals() throws Exception{
preonedevice._selectedbead = new com.weldelia.happinesstrain.cpublic._bead[(int) (2)];
{
int d0 = preonedevice._selectedbead.length;
for (int i0 = 0;i0 < d0;i0++) {
preonedevice._selectedbead[i0] = new com.weldelia.happinesstrain.cpublic._bead();
}
}
;
preonedevice._selectedtheme = (int) (0);
// A new int array starts at zeros, so both avatar slots begin at 0 until _createui draws random
// ones.
preonedevice._intselectedavatar = new int[(int) (2)];
;
return "";
}
/**
 * This moves the focus to the tapped preview's player, taken from its tag, so that the next bead
 * button click changes that player's bead.
 */
public static String  _selbeaddemo_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btn.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_intfocus = (int) (BA.ObjectToNumber(_btn.getTag()));
return "";
}
/**
 * This handler receives a radio index and does nothing with it.
 */
public static String  _wbead_value_changed(int _radioindex) throws Exception{
return "";
}
}
