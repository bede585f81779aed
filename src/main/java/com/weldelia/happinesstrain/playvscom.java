/*
 * Runs one snakes-and-ladders match between the user (turn 0) and the computer (turn 1) on a 10 by
 * 10 grid of buttons, and hosts it in an Android activity. onCreate waits for the first layout
 * pass, then raises globals, which allocates the arrays and sizes, and then activity_create, which
 * builds the views, snakes, ladders and sounds. A roll goes from the Dice click or the tmCom timer
 * to the tmDice timer, then to MoveBead stepping one cell per animation, then CheckCell, then
 * ChangeTurn. Static fields such as _turn, _gamestate, _intmove and _blaccessory carry the match
 * state between these event handlers.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

public class playvscom extends Activity implements B4AActivity{
	/**
	 * The instance that is currently in front. onCreate and onResume set it and onPause clears it
	 * unless dontPause is set. Every static game handler reaches its views through it, so those
	 * handlers can only run while it is non-null.
	 */
	public static playvscom mostCurrent;
	/**
	 * Becomes true once WaitForLayout has handed the measured layout to afterFirstLayout. Each
	 * onCreate resets it to false so the new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument, then cleared. It is true only for the
	 * first creation within the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused after that. The timers are
	 * initialized against it, and it raises the lifecycle and game events by name.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static boolean dontPause;
    /**
     * Set in onPause when the activity is not finishing. The next onCreate finishes that older
     * instance if it is still alive. The weak reference lets it be collected in the meantime.
     */
    public static WeakReference<Activity> previousOne;

/**
 * Both timers are static and are created once per process in _process_globals. activity_create
 * initializes them with 1000 ms intervals and the event prefixes tmCom and tmDice.
 */
public static Timer _tmcomputer = null;
public static Timer _tmdice = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotall = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btdice = null;
/**
 * 0 means a new roll may start. dice_click sets it to 1-_turn, which is 1 during the user's roll,
 * and changeturn puts it back to 0. Because it stays 1 after a user win, later dice taps are
 * ignored.
 */
public static int _gamestate = 0;
/**
 * 0 is the user and 1 is the computer. It indexes _gamebead, _img and _imgturn_sel, and 1-_turn
 * always names the opponent.
 */
public static int _turn = 0;
/**
 * The last value rolled, from 1 to 6. A 6 keeps the turn in changeturn, and _intmove-1 selects the
 * dice face bitmap that _tmdice_tick shows.
 */
public static int _intmove = 0;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public cpublic._bead[] _gamebead = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _board = null;
/**
 * Holds one marker per cell index from 0 to 99: 0 for nothing, 1 for a snake start and 2 for a
 * ladder start. _set_snake_ledder fills it and checkcell reads it.
 */
public static int[] _objectonboard = null;
public anywheresoftware.b4a.objects.collections.Map _mpsnakes = null;
public anywheresoftware.b4a.objects.collections.Map _mpledders = null;
/**
 * Both endpoint maps use the start cell as key and the destination cell as value, so checkcell and
 * checksnakestate find the jump target with a single Get.
 */
public anywheresoftware.b4a.objects.collections.Map _mpsnakesendpoint = null;
public anywheresoftware.b4a.objects.collections.Map _mpledderendpoint = null;
public static int _intvercount = 0;
public static int _inthorcount = 0;
public static int _intcellwidth = 0;
public static int _intcellheight = 0;
/**
 * The number of cells the current bead still has to step. It is set to _intmove when the dice roll
 * and counted down by _movebead, one per animation.
 */
public static int _intanimcount = 0;
public com.nineoldandroids_b4a.animation.ValueAnimator _anim1 = null;
public com.nineoldandroids_b4a.animation.ValueAnimator _anim2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btaccessories = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btacces_selected = null;
public anywheresoftware.b4a.objects.collections.List _saccessoryname = null;
/**
 * Tracks which accessory is active. The indexes follow _saccessoryname: 0 Hammer, 1 Gard (shield),
 * 2 LuckyDice and 3 KillCompetitor.
 */
public static boolean[] _blaccessory = null;
/**
 * The number of further user moves an active accessory lasts. changeturn counts it down, and the
 * accessory is switched off when it is already 0.
 */
public static int[] _intstep = null;
public static int _level = 0;
public static int _pattern = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpattern = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpdice = null;
public flm.b4a.animationplus.AnimationDrawable _animdice = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblaccessories = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpdicenumbers = null;
public static int _intbeadwidth = 0;
public static int _intbeadheight = 0;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public static int _intsounddice = 0;
public static int _intsoundsnake = 0;
public static int _intsoundledder = 0;
public static int _intsoundbeat = 0;
public static int _intsoundwin = 0;
public static int _intsoundaccessories = 0;
public static int _intboom = 0;
public com.maximussoft.showtips.BuilderWrapper[] _tips = null;
public static int _counttips = 0;
public anywheresoftware.b4a.objects.collections.List _slsttipstitle = null;
public anywheresoftware.b4a.objects.collections.List _slsttipsdes = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpplayer = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpturn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgturn_bead = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgturn_back = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgturn_sel = null;
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
/**
 * How many complete tip tours have been finished, read from and written to tip.dat in the internal
 * folder. The tour runs at startup while this is below 3.
 */
public static int _intshowtipstimes = 0;
public static String[] _stipstring = null;
public static int _intnotturn = 0;
public anywheresoftware.b4a.phone.Phone _psdk = null;
public de.donmanfred.SweetAlertDialogWrapper _sweet = null;
/**
 * Set when a bead reaches cell 99. It stops checkcell from going on to changeturn, and it makes
 * _activity_keypress let the back key close the activity without asking.
 */
public static boolean _blwin = false;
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
 * Invokes the main class's initializeProcessGlobals by reflection, using the package name from the
 * application context. Any failure, such as a missing class or method, is rethrown unchecked, so
 * activity setup stops rather than continuing with uninitialized process globals.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Creates the process-wide BA only once, scaled to the display density. Any other still-living
 * instance is finished. The window is made untitled and full screen before setContentView, because
 * requestFeature must come before content is set. The game itself is not built here: WaitForLayout
 * runs afterFirstLayout once the root layout has a real size.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.playvscom");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (playvscom).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout has raised activity_create and
        // clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // The shared activity BA is cleared here and set again in afterFirstLayout once this
        // instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when the starter helper returns true. wl is also
        // passed to the helper itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))	    
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured width and height and runs afterFirstLayout once. It stops early if that has
	 * already happened or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
	 * Builds the per-activity BA, then runs process globals, then globals, then activity_create,
	 * then activity_resume, in that order. _globals computes cell and bead sizes with
	 * PerXToCurrent against activityBA, so it must come after activityBA is created. The second
	 * mostCurrent check skips resume if create caused this instance to be replaced.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.playvscom");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised before the wrapper is
        // reinitialized, so the events reach the shell runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.playvscom", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (playvscom) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (playvscom) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so that the menu is
        // rebuilt from items added during activity_create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	/**
	 * Collects menu items lazily. onCreateOptionsMenu turns each one into a real MenuItem whose
	 * click raises the item's event name plus _click.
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
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item id compared here raises activity_actionbarhomeclick. Every other item goes to
    // the default handling.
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
     * Raises activity_windowfocuschanged only when that sub exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the lower-cased event name plus _click, raised on the UI path with
	 * the item title as sender, and always reports the click as handled.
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
     * Gives the class object that CallSubDelayed2 uses in _anim1_end to find MoveBead in this
     * activity.
     */
    public static Class<?> getObject() {
		return playvscom.class;
	}
    /**
     * These cache whether activity_keypress and activity_keyup exist, so each existence check runs
     * only once per instance.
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
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	 * runDirectly treats a null or true result from activity_keypress as consumed. A false result
	 * for the back key finishes the activity itself. Any other false result returns false so the
	 * caller passes the key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
            BA.LogInfo("** Activity (playvscom) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (playvscom) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		if (_sp != null && _sp.IsInitialized())
			_sp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs later on the handler. It raises activity_resume only if the activity it was created for
     * is still the current one, which keeps a stale resume from reaching a newer instance.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            playvscom mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (playvscom) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which allocates every view wrapper and array used by
	 * _activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission. A grant code of 0 (granted) is
     * reported as true and anything else as false.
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

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Builds the whole match screen over one full-screen panel: the background and board pattern, the
 * 100 cell buttons, two bead images, the dice, the four accessory buttons with counts and tips,
 * the snakes and ladders, the sounds and the turn indicators. It picks a random opponent colour
 * that differs from the user's. It then starts the tip tour for the first three complete viewings
 * and adds a banner unless the ad-removal key is registered.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _j = 0;
int _intcount = 0;
int _intvalue = 0;
boolean _bl = false;
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_tmdice.Initialize(processBA,"tmDice",(long) (1000));
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
// Rnd's upper bound is exclusive, so the background is back_0 or back_1. Each bitmap is sampled
// down to about the screen size.
mostCurrent._pnltotall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/back_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2)))+".webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._slsttipstitle.Initialize();
mostCurrent._slsttipsdes.Initialize();
// The five titles and descriptions are matched by index with _tips: entries 0 to 3 go to the
// accessory buttons and entry 4 to the dice.
mostCurrent._slsttipstitle.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Hammer","Super Shield","Lucky Dice","Kill Opponent","Tap the Dice "}));
mostCurrent._slsttipsdes.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"You can use 'Hammer' to kill a snake","You will have a 'Super Shield' for the next 6 turnes. Snakes and the other player can not kill you","If you activate 'Lucky Dice' you will only roll 5 and 6 in the next six turns","If your opponent is about to win , make them start from the first...haha","You can start the game by tapping on dice .ENJOY !"}));
// The difficulty level and a random pattern from 0 to 3 choose both the board image here and the
// snake and ladder layout in _set_snake_ledder, so both must be set before that call.
_level = mostCurrent._difficulty._intdifficulty;
_pattern = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4));
_gamestate = (int) (0);
mostCurrent._imgpattern.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpattern.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgpattern.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pattern/pattern_"+BA.NumberToString(_level)+"_"+BA.NumberToString(_pattern)+".webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
// The pattern image covers the full width, from 14.8% down for 58.5% of the height, behind the
// cell buttons that are added afterwards.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgpattern.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (58.5),mostCurrent.activityBA));
mostCurrent._animdice.Initialize();
{
final int step = 1;
final int limit = (int) (mostCurrent._bmpdice.length-1);
// For each of the 6 dice indexes it loads a spinning frame and a face image at a quarter of the
// screen. The frames are added to the looping animation, 100 ms each, so one cycle takes 600 ms.
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
mostCurrent._bmpdice[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dice/dice_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpdicenumbers[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dice/dice_num_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._animdice.AddFrame(mostCurrent._bmpdice[_i].getObject(),(int) (100));
 }
};
mostCurrent._animdice.setOneShot(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._saccessoryname.Initialize();
mostCurrent._saccessoryname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Hammer","Gard","LuckyDice","KillCompetitor"}));
_tmcomputer.Initialize(processBA,"tmCom",(long) (1000));
mostCurrent._btdice.Initialize(mostCurrent.activityBA,"Dice");
mostCurrent._btdice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btdice.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animdice.getObject()));
// The user's bead takes the colour chosen on the colour screen. The computer's colour is redrawn
// from 0 to 5 until it differs, so the two beads and the turn images never share a colour.
mostCurrent._gamebead[(int) (0)].Color = mostCurrent._selectcolor1._selectedbead.Color;
mostCurrent._gamebead[(int) (1)].Color = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6));
while (mostCurrent._gamebead[(int) (0)].Color==mostCurrent._gamebead[(int) (1)].Color) {
mostCurrent._gamebead[(int) (1)].Color = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6));
 }
;
_i = 0;
_j = 0;
// board rows run alternately left-to-right and right-to-left
{
// Cell index = row * 10 + column. Cell 0 is at the bottom left. Cell 10 (row 1, column 0) sits at
// the right edge, because odd rows use 98.5% minus (j+1) widths. For example, with a
// 1000-pixel-wide screen, cell 10 starts at 985 - 98 = 887 pixels.
final int rowStep = 1;
final int rowLimit = (int) (_intvercount-1);
for (_i = (int) (0); (rowStep > 0 && _i <= rowLimit) || (rowStep < 0 && _i >= rowLimit); _i = ((int)(0 + _i + rowStep))) {
{
final int colStep = 1;
final int colLimit = (int) (_inthorcount-1);
for (_j = (int) (0); (colStep > 0 && _j <= colLimit) || (colStep < 0 && _j >= colLimit); _j = ((int)(0 + _j + colStep))) {
mostCurrent._board[_intcount].Initialize(mostCurrent.activityBA,"Click");
mostCurrent._board[_intcount].setTag((Object)(0));
mostCurrent._board[_intcount].setTextSize((float) (5));
mostCurrent._board[_intcount].setColor((int) (0));
// Row 0 is placed at 67.2% of the height and each later row one cell height higher, so cell 99
// ends up at the top. Each button is 9.4% by 5.5%, slightly smaller than the 9.86% by 5.81% step,
// which leaves gaps between cells.
if (_i%2==0) {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._board[_intcount].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)+_intcellwidth*_j),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67.2),mostCurrent.activityBA)-_intcellheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._board[_intcount].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98.5),mostCurrent.activityBA)-_intcellwidth*(_j+1)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67.2),mostCurrent.activityBA)-_intcellheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
 };
_intcount = (int) (_intcount+1);
 }
};
 }
};
{
final int step = 1;
final int limit = (int) (mostCurrent._img.length-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
mostCurrent._img[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._img[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Both beads start on cell 0. Every bead placement in this class uses the same offset (0.6% left,
// 1% up) and the 10.3% by 6% bead size, so a moved bead lines up with where it started.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._img[_i].getObject()),(int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),mostCurrent.activityBA)),(int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 }
};
// The user's avatar comes from the avatar chosen on the colour screen. The computer always gets
// the fixed android avatar. _setturns later puts both into the turn indicators.
mostCurrent._bmpplayer[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+BA.NumberToString(mostCurrent._selectcolor1._intselectedavatar)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpplayer[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/android.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._img[(int) (0)].BringToFront();
mostCurrent._img[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/bead_"+BA.NumberToString(mostCurrent._gamebead[(int) (0)].Color)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
mostCurrent._img[(int) (1)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/bead_"+BA.NumberToString(mostCurrent._gamebead[(int) (1)].Color)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
// The dice button sits between the two turn indicators, at 33.25% across and 72.4% down.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btdice.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.25),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72.4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.6),mostCurrent.activityBA));
{
final int step = 1;
final int limit = (int) (mostCurrent._btaccessories.length-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
mostCurrent._lblaccessories[_i].Initialize(mostCurrent.activityBA,"");
// The label text size scales with the screen height. For example, if 10% of the height is 200 px
// and DipToCurrent(1000) is 2000 px, the size is 200 * 320 / 2000 = 32.
mostCurrent._lblaccessories[_i].setTextSize((float) ((double)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*320)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblaccessories[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblaccessories[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblaccessories[_i].setTypeface((android.graphics.Typeface)(mostCurrent._main._tyekan.getObject()));
mostCurrent._btaccessories[_i].Initialize(mostCurrent.activityBA,"ClickAccessory");
// Each accessory button's tag holds its name. _clickaccessory_click uses the tag both to look up
// the index and as the key for the stored count.
mostCurrent._btaccessories[_i].setTag(mostCurrent._saccessoryname.Get(_i));
mostCurrent._btacces_selected[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._btacces_selected[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btacces_selected[_i].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/item_selected_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._tips[_i].Initialize(mostCurrent.activityBA,"Tips");
mostCurrent._tips[_i].setButtonText("OK");
mostCurrent._tips[_i].setTarget(mostCurrent._btaccessories[_i].getObject()).setTitle(BA.ObjectToString(mostCurrent._slsttipstitle.Get(_i))).setDescription(BA.ObjectToString(mostCurrent._slsttipsdes.Get(_i))).build();
_intvalue = 0;
_bl = false;
// The label shows the stored count of this accessory. A count of 0 loads the greyed item_i_0
// image, and any positive count loads item_i_1.
_intvalue = mostCurrent._cpublic._availableaccessory(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._saccessoryname.Get(_i)));
mostCurrent._lblaccessories[_i].setText(BA.ObjectToCharSequence(_intvalue));
if (_intvalue>0) {
_bl = anywheresoftware.b4a.keywords.Common.True;
 }else {
_bl = anywheresoftware.b4a.keywords.Common.False;
 };
// the item image suffix is 1 when the accessory is available, else 0
mostCurrent._btaccessories[_i].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/item_"+BA.NumberToString(_i)+"_"+BA.NumberToString(_bl ? 1 : 0)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
// The four buttons share one row at 2.2% from the top, each 15.3% by 8.9%, at left edges of 4.9%,
// 25.2%, 58.6% and 79.5%.
switch (_i) {
case 0: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 1: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 2: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58.6),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 3: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
}
;
// The selected overlay and the count label are placed using the accessory button's left and width,
// which AddView has just set. The overlay starts hidden and is shown once the accessory is used.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btacces_selected[_i].getObject()),mostCurrent._btaccessories[_i].getLeft(),mostCurrent._btaccessories[_i].getTop(),mostCurrent._btaccessories[_i].getWidth(),mostCurrent._btaccessories[_i].getHeight());
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._lblaccessories[_i].getObject()),mostCurrent._btaccessories[_i].getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.4),mostCurrent.activityBA),mostCurrent._btaccessories[_i].getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.3),mostCurrent.activityBA));
 }
};
// The fifth tip points at the dice instead of an accessory. It is built outside the loop because
// the loop covers only the four accessory indexes.
mostCurrent._tips[(int) (4)].Initialize(mostCurrent.activityBA,"Tips");
mostCurrent._tips[(int) (4)].setButtonText("OK");
mostCurrent._tips[(int) (4)].setTarget(mostCurrent._btdice.getObject()).setTitle(BA.ObjectToString(mostCurrent._slsttipstitle.Get((int) (4)))).setDescription(BA.ObjectToString(mostCurrent._slsttipsdes.Get((int) (4)))).build();
_set_snake_ledder();
// Until the first roll, the dice shows face 0 rather than the animation that was set as its
// background earlier.
mostCurrent._btdice.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpdicenumbers[(int) (0)].getObject()));
// Sounds are loaded only when the app is not muted. Every later Play call repeats the same mute
// check, so the unloaded ids are never played. A load failure is logged and leaves the remaining
// ids at 0.
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) {
try {
mostCurrent._sp.Initialize((int) (10));
_intnotturn = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/not_turn.mp3");
_intsounddice = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/dice.mp3");
_intsoundsnake = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/snake.mp3");
_intsoundledder = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/ledder.mp3");
_intsoundbeat = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/beat.mp3");
_intsoundwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/win.mp3");
_intsoundaccessories = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/access.mp3");
_intboom = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/boom.mp3");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("063635624",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
 };
_setturns();
try {
// tip.dat holds the count as text and is parsed as a double, so a value such as 2 or 2.0 both give
// 2. A missing file means 0, and a read or parse error is logged and keeps the value from globals.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tip.dat")) {
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tip.dat").getObject()));
_intshowtipstimes = (int)(Double.parseDouble(_tr.ReadAll()));
 }else {
_intshowtipstimes = (int) (0);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("063635645",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
// The tour starts at tip _counttips, which is 0 here. _tips_click then shows each following tip.
if (_intshowtipstimes<3) { 
mostCurrent._tips[_counttips].show();};
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_initializegoogleplayads();
 };
return "";
}
/**
 * Back while the match is still running opens a Yes/Cancel confirmation and returns true, so the
 * key is consumed. After a win it returns false, so HandleKeyDelayed finishes the activity
 * directly. Other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try { if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
if (_blwin==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"backButton");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.showContentText(anywheresoftware.b4a.keywords.Common.True).withConfirmText("Yes").withTitleText("Exit").withContentText("Are you sure you want to quit?").showCancelButton(anywheresoftware.b4a.keywords.Common.True).withCancelText("Cancel").show();
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return false;
}
/**
 * Stops both timers so that no roll or computer move fires while the activity is in the
 * background. activity_resume does not start them again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { _tmcomputer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmdice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs when one cell step finishes. It advances the bead by one cell, snaps its image exactly onto
 * that cell to remove rounding drift, and queues MoveBead again through the message queue, so the
 * remaining steps run one after another rather than recursively.
 */
public static String  _anim1_end() throws Exception{
mostCurrent._gamebead[_turn].Position = (int) (mostCurrent._gamebead[_turn].Position+1);
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[mostCurrent._gamebead[_turn].Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),mostCurrent.activityBA)),(int) (mostCurrent._board[mostCurrent._gamebead[_turn].Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,playvscom.getObject(),"MoveBead",mostCurrent._gamebead[_turn]);
return "";
}
/**
 * Shifts the bead horizontally by the animated offset from its current cell's left edge. The
 * offset runs from 0 to the distance to the next cell, as set up in _movebead.
 */
public static String  _anim1_update() throws Exception{
try { mostCurrent._img[_turn].setLeft((int) (mostCurrent._board[mostCurrent._gamebead[_turn].Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),mostCurrent.activityBA)+BA.ObjectToNumber(mostCurrent._anim1.getAnimatedValue())));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * The vertical counterpart of _anim1_update. It only changes anything when the next cell is in
 * another row, since within a row the top distance is 0.
 */
public static String  _anim2_update() throws Exception{
try { mostCurrent._img[_turn].setTop((int) (mostCurrent._board[mostCurrent._gamebead[_turn].Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+BA.ObjectToNumber(mostCurrent._anim2.getAnimatedValue())));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Plays the win sound when the stamp scale animation from _createwinpnl finishes, unless the app
 * is muted.
 */
public static String  _animscale_animationend() throws Exception{
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
return "";
}
/**
 * Cancel on the exit confirmation only closes the dialog, so the match continues.
 */
public static String  _backbutton_oncancel() throws Exception{
try { mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("064880645",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Yes on the exit confirmation closes the dialog and finishes the activity.
 */
public static String  _backbutton_onconfirm() throws Exception{
try { mostCurrent._sweet.dismissWithAnimation();
mostCurrent._activity.Finish();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("064815109",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Ends a move. Accessories are counted down first, then the turn passes unless a 6 was rolled, and
 * the timer is armed when the computer is to move. The indicator highlight is swapped last, based
 * on the final _turn.
 */
public static String  _changeturn() throws Exception{
int _i = 0;
_i = 0;
{
final int step = 1;
final int limit = (int) (_blaccessory.length-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
// Only the user's moves count: an active accessory with 0 steps left is switched off, its overlay
// hidden and a message shown, and otherwise its count drops by one. For example, Lucky Dice set to
// 3 lasts for calls at 3, 2, 1 and 0, so it is switched off during the fourth move's changeturn.
// KillCompetitor has no message case.
if (_turn==0 && _blaccessory[_i]==anywheresoftware.b4a.keywords.Common.True) {
if (_intstep[_i]==0) {
_blaccessory[_i] = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btacces_selected[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (_i) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("'Hammer' was used"),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("'Super Shield' was used"),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("'Lucky Dice' was used"),anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 }else {
_intstep[_i] = (int) (_intstep[_i]-1);
 };
 };
 }
};
// A 6 keeps _turn, so the same side rolls again. If the computer rolled it, the timer below is
// re-armed and it rolls once more.
if (_intmove==6) {
if (_turn==0) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You have rolled 6 , roll the dice one more time"),anywheresoftware.b4a.keywords.Common.True);
 };
_gamestate = (int) (0);
 }else {
_turn = (int) (1-_turn);
_gamestate = (int) (0);
 };
// The computer rolls one timer interval (1000 ms) after its turn starts, through _tmcom_tick.
if (_turn==1) {
_tmcomputer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._imgturn_sel[(int) (1-_turn)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgturn_sel[_turn].setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Settles the cell where a bead stopped. Cell 99 is the win and skips the rest, so no further turn
 * follows. Otherwise a snake is handled first and a ladder second, and the ladder check reads the
 * updated position, so a snake tail that lands on a ladder start also climbs. An opponent on the
 * final cell is then sent back.
 */
public static String  _checkcell(com.weldelia.happinesstrain.cpublic._bead _alocalbead) throws Exception{
// Cell 99 is the last board index. The score is saved only for a user win, and the win panel is
// shown for either side.
if (_alocalbead.Position==99) {
_blwin = anywheresoftware.b4a.keywords.Common.True;
if (_turn==0) { 
_savescore();};
_createwinpnl(_turn);
 };
if (_blwin==anywheresoftware.b4a.keywords.Common.False) {
if (_objectonboard[_alocalbead.Position]==1) { 
_checksnakestate(_alocalbead);};
if (_objectonboard[_alocalbead.Position]==2) {
// The ladder's destination is read from _mpledderendpoint, and the bead image jumps there without
// animation.
_alocalbead.Position = (int) (BA.ObjectToNumber(mostCurrent._mpledderendpoint.Get((Object)(_alocalbead.Position))));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundledder,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[_alocalbead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),mostCurrent.activityBA)),(int) (mostCurrent._board[_alocalbead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 };
// landing on the opponent sends it back to start, unless the computer lands on a shielded player
if (_alocalbead.Position==mostCurrent._gamebead[(int) (1-_turn)].Position && (_turn!=1 || _blaccessory[(int) (1)]==anywheresoftware.b4a.keywords.Common.False)) {
// The beaten bead and its image both move straight to cell 0. Its position is set before the image
// so the two stay consistent.
mostCurrent._gamebead[(int) (1-_turn)].Position = (int) (0);
mostCurrent._img[(int) (1-_turn)].setLeft((int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),mostCurrent.activityBA)));
mostCurrent._img[(int) (1-_turn)].setTop((int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbeat,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
 };
_changeturn();
 };
return "";
}
/**
 * Sends a bead to the snake's end cell and moves its image there. For the user, an active Hammer
 * or Gard skips the snake entirely. The computer is always sent down. Any failure, such as a
 * missing map entry, is logged and leaves the bead where it is.
 */
public static String  _checksnakestate(com.weldelia.happinesstrain.cpublic._bead _alocalbead) throws Exception{
try { if (_turn==0) {
if (_blaccessory[(int) (1)]==anywheresoftware.b4a.keywords.Common.False && _blaccessory[(int) (0)]==anywheresoftware.b4a.keywords.Common.False) {
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundsnake,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_alocalbead.Position = (int) (BA.ObjectToNumber(mostCurrent._mpsnakesendpoint.Get((Object)(_alocalbead.Position))));
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[_alocalbead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),mostCurrent.activityBA)),(int) (mostCurrent._board[_alocalbead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 };
 }else {
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundsnake,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_alocalbead.Position = (int) (BA.ObjectToNumber(mostCurrent._mpsnakesendpoint.Get((Object)(_alocalbead.Position))));
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[_alocalbead.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),mostCurrent.activityBA)),(int) (mostCurrent._board[_alocalbead.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("064684069",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
return "";
}
/**
 * Only the user can use accessories, during their own turn. A stored count of 0 does nothing.
 * Otherwise one use is deducted and stored, the selected overlay is shown, the button turns grey
 * when the last one is spent, and the accessory is activated with its duration.
 */
public static String  _clickaccessory_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _intindex = 0;
int _intvalue = 0;
if (_turn==0) {
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the accessory button that raised ClickAccessory. Its tag holds the name that indexes
// _saccessoryname.
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundaccessories,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_intindex = (int) (mostCurrent._saccessoryname.IndexOf(_b.getTag()));
_intvalue = 0;
_intvalue = mostCurrent._cpublic._availableaccessory(mostCurrent.activityBA,BA.ObjectToString(_b.getTag()));
if (_intvalue==0) {
if (true) return "";
 }else {
mostCurrent._btacces_selected[_intindex].setVisible(anywheresoftware.b4a.keywords.Common.True);
_intvalue = (int) (_intvalue-1);
if (_intvalue==0) {
mostCurrent._btaccessories[_intindex].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/item_"+BA.NumberToString(_intindex)+"_0.webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
 };
mostCurrent._lblaccessories[_intindex].setText(BA.ObjectToCharSequence(_intvalue));
// The reduced count is written back through cpublic, so the spent use persists beyond this match.
mostCurrent._cpublic._updateaccessory(mostCurrent.activityBA,BA.ObjectToString(_b.getTag()),_intvalue);
_blaccessory[_intindex] = anywheresoftware.b4a.keywords.Common.True;
// Gard gets 4 and LuckyDice 3 as their _intstep values. Hammer keeps its current count, which is 0
// unless set elsewhere, so it ends at the next user changeturn.
switch (_intindex) {
case 1: {
_intstep[(int) (1)] = (int) (4);
 break; }
case 2: {
_intstep[(int) (2)] = (int) (3);
 break; }
// KillCompetitor acts at once: the computer's image and position go back to cell 0. It stays
// flagged active until changeturn switches it off.
case 3: {
if (_turn==0) {
mostCurrent._img[(int) (1-_turn)].SetLayout((int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6),mostCurrent.activityBA)),(int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
mostCurrent._gamebead[(int) (1-_turn)].Position = (int) (0);
 };
 break; }
}
;
 };
 };
return "";
}
/**
 * Builds the full-screen win overlay. A background panel holds both players' turn images stacked
 * 28.3% of the height apart, plus an exit button and a stamp placed over the winner's image. The
 * stamp fades in over 800 ms. The scale animation then shrinks it from 1.5 to 1 over 500 ms after
 * an 800 ms offset, with the boom sound played at once.
 */
public static String  _createwinpnl(int _iwin) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlback = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _bead = null;
anywheresoftware.b4a.objects.ImageViewWrapper _stampimage = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgexit = null;
int _i = 0;
flm.b4a.animationplus.AnimationPlusWrapper _animscale = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlback = new anywheresoftware.b4a.objects.PanelWrapper();
_bead = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int len = _bead.length;
for (int k = 0;k < len;k++) {
_bead[k] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_stampimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgexit = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlWin");
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_imgexit.Initialize(mostCurrent.activityBA,"imgExitWin");
_imgexit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgexit.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_exit.webp",(int) (mostCurrent._lv.Width/(double)5),mostCurrent._lv.Height).getObject()));
_stampimage.Initialize(mostCurrent.activityBA,"imgStamp");
_stampimage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_stampimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_stamp.webp",(int) (mostCurrent._lv.Width/(double)5),mostCurrent._lv.Height).getObject()));
_stampimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step = 1;
final int limit = (int) (_bead.length-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_bead[_i].Initialize(mostCurrent.activityBA,"");
_bead[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The bitmaps are copied from _imgturn_bead, so player 0 (the user) is the upper image and player
// 1 the lower one. _iwin therefore picks the matching image for the stamp.
_bead[_i].setBitmap(mostCurrent._imgturn_bead[_i].getBitmap());
_pnlback.AddView((android.view.View)(_bead[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.3),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.3),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.8),mostCurrent.activityBA));
 }
};
_pnlback.AddView((android.view.View)(_imgexit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.6),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_pnlback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62.5),mostCurrent.activityBA));
// The stamp's position comes from the winner's bead view left and top plus fixed offsets, after
// the background panel has been added to the outer panel.
_pnlback.AddView((android.view.View)(_stampimage.getObject()),(int) (_bead[_iwin].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.6),mostCurrent.activityBA)),(int) (_bead[_iwin].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.2),mostCurrent.activityBA));
_animscale = new flm.b4a.animationplus.AnimationPlusWrapper();
_animscale.InitializeScaleCenter(mostCurrent.activityBA,"animScale",(float) (1.5),(float) (1.5),(float) (1),(float) (1),(android.view.View)(_stampimage.getObject()));
_animscale.setDuration((long) (500));
_animscale.setStartOffset((long) (800));
// PersistAfter keeps the final 1:1 scale after the animation ends, instead of snapping back to the
// start scale.
_animscale.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_stampimage.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intboom,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_animscale.Start((android.view.View)(_stampimage.getObject()));
return "";
}
/**
 * Accepts a tap only on the user's turn with no move in progress. It starts the spinning animation
 * and the 1000 ms dice timer, and it draws the roll straight away. _gamestate becomes 1, which
 * blocks further taps until changeturn.
 */
public static String  _dice_click() throws Exception{
if (_turn==0 && _gamestate==0) {
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsounddice,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
mostCurrent._btdice.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animdice.getObject()));
mostCurrent._animdice.Start();
_tmdice.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_gamestate = (int) (1-_turn);
// With Lucky Dice active, Rnd(5, 7) gives only 5 or 6, because the upper bound is exclusive.
// Otherwise the roll is 1 to 6.
if (_blaccessory[(int) (2)]==anywheresoftware.b4a.keywords.Common.True) {
_intmove = anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (7));
 }else {
_intmove = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (7));
 };
_intanimcount = _intmove;
 };
return "";
}
/**
 * Hides a progress dialog when a download reports failure.
 */
public static String  _downloadfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Both banner callbacks are empty, so ad load results have no effect on the game.
 */
public static String  _fad1_failedtoreceivead(String _error) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Raised before activity_create. It allocates every array with its element wrappers (100 cells, 2
 * beads, 4 accessories, 5 tips, 6 dice frames and faces) and resets the turn and move state, so a
 * recreated activity starts a fresh match.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btdice = new anywheresoftware.b4a.objects.ButtonWrapper();
_gamestate = 0;
_turn = 0;
_intmove = 0;
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._gamebead = new com.weldelia.happinesstrain.cpublic._bead[(int) (2)];
{
int len = mostCurrent._gamebead.length;
for (int k = 0;k < len;k++) {
mostCurrent._gamebead[k] = new com.weldelia.happinesstrain.cpublic._bead();
}
}
;
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int len = mostCurrent._img.length;
for (int k = 0;k < len;k++) {
mostCurrent._img[k] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._board = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (100)];
{
int len = mostCurrent._board.length;
for (int k = 0;k < len;k++) {
mostCurrent._board[k] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_objectonboard = new int[(int) (100)];
;
mostCurrent._mpsnakes = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpledders = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpsnakesendpoint = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpledderendpoint = new anywheresoftware.b4a.objects.collections.Map();
// 10 rows by 10 columns give the 100 cells allocated above. The cell step sizes are percentages of
// the current screen, which is why globals runs only after activityBA exists.
_intvercount = (int) (10);
_inthorcount = (int) (10);
_intcellwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.86),mostCurrent.activityBA);
_intcellheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.81),mostCurrent.activityBA);
_intanimcount = (int) (0);
mostCurrent._anim1 = new com.nineoldandroids_b4a.animation.ValueAnimator();
mostCurrent._anim2 = new com.nineoldandroids_b4a.animation.ValueAnimator();
mostCurrent._btaccessories = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int len = mostCurrent._btaccessories.length;
for (int k = 0;k < len;k++) {
mostCurrent._btaccessories[k] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._btacces_selected = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int len = mostCurrent._btacces_selected.length;
for (int k = 0;k < len;k++) {
mostCurrent._btacces_selected[k] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._saccessoryname = new anywheresoftware.b4a.objects.collections.List();
_blaccessory = new boolean[(int) (4)];
;
_intstep = new int[(int) (4)];
;
_level = 0;
_pattern = 0;
mostCurrent._imgpattern = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpdice = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int len = mostCurrent._bmpdice.length;
for (int k = 0;k < len;k++) {
mostCurrent._bmpdice[k] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._animdice = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._lblaccessories = new anywheresoftware.b4a.objects.LabelWrapper[(int) (4)];
{
int len = mostCurrent._lblaccessories.length;
for (int k = 0;k < len;k++) {
mostCurrent._lblaccessories[k] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._bmpdicenumbers = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int len = mostCurrent._bmpdicenumbers.length;
for (int k = 0;k < len;k++) {
mostCurrent._bmpdicenumbers[k] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_intbeadwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.3),mostCurrent.activityBA);
_intbeadheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA);
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsounddice = 0;
_intsoundsnake = 0;
_intsoundledder = 0;
_intsoundbeat = 0;
_intsoundwin = 0;
_intsoundaccessories = 0;
_intboom = 0;
mostCurrent._tips = new com.maximussoft.showtips.BuilderWrapper[(int) (5)];
{
int len = mostCurrent._tips.length;
for (int k = 0;k < len;k++) {
mostCurrent._tips[k] = new com.maximussoft.showtips.BuilderWrapper();
}
}
;
_counttips = 0;
mostCurrent._slsttipstitle = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._slsttipsdes = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._bmpplayer = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int len = mostCurrent._bmpplayer.length;
for (int k = 0;k < len;k++) {
mostCurrent._bmpplayer[k] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpturn = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int len = mostCurrent._bmpturn.length;
for (int k = 0;k < len;k++) {
mostCurrent._bmpturn[k] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgturn_bead = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int len = mostCurrent._imgturn_bead.length;
for (int k = 0;k < len;k++) {
mostCurrent._imgturn_bead[k] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgturn_back = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int len = mostCurrent._imgturn_back.length;
for (int k = 0;k < len;k++) {
mostCurrent._imgturn_back[k] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._imgturn_sel = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int len = mostCurrent._imgturn_sel.length;
for (int k = 0;k < len;k++) {
mostCurrent._imgturn_sel[k] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_intshowtipstimes = 0;
// Five tip strings are allocated and filled with empty strings, but no shown method reads them.
_stipstring = new String[(int) (5)];
java.util.Arrays.fill(_stipstring,"");
_intnotturn = 0;
mostCurrent._psdk = new anywheresoftware.b4a.phone.Phone();
mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
_blwin = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The exit image on the win panel closes the activity.
 */
public static String  _imgexitwin_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Adds a smart banner across the bottom of the activity. Its top is the full height minus the
 * height from cpublic. Any failure to create or load it is logged, and the game goes on without
 * it.
 */
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _av = null;
try { _av = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_av.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,_av.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(_av.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_av.LoadAd();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("065339402",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Confirming the loss dialog closes it and finishes the activity.
 */
public static String  _loose_onconfirm() throws Exception{
mostCurrent._sweet.dismissWithAnimation();
mostCurrent._activity.Finish();
return "";
}
/**
 * Moves a bead one cell per call. While cells remain, it animates the horizontal and vertical
 * offset to the next cell over 300 ms, and _anim1_end calls back here. At 0 remaining it hands
 * over to _checkcell.
 */
public static String  _movebead(com.weldelia.happinesstrain.cpublic._bead _alocalbead) throws Exception{
com.nineoldandroids_b4a.animation.AnimatorSet _set = null;
// The check uses the cells still to go, so the whole roll is judged on the first call. From cell
// 94 a 5 reaches 99 and wins. From 95 a 5 gives 100, the bead does not move, a message is shown
// and the turn is given up, unless the roll was a 6.
if (_alocalbead.Position+_intanimcount<100) {
if (_intanimcount!=0) {
_intanimcount = (int) (_intanimcount-1);
// anim1 and anim2 animate the pixel distance from the current cell to the next one. Both run 300
// ms in the same set, so they finish together, and _anim1_end then performs the step.
mostCurrent._anim1.InitializeInt(processBA,(int) (0),(int) (mostCurrent._board[_alocalbead.Position+1].getLeft()-mostCurrent._board[_alocalbead.Position].getLeft()),"Anim1").setDuration((long) (300));
mostCurrent._anim2.InitializeInt(processBA,(int) (0),(int) (mostCurrent._board[_alocalbead.Position+1].getTop()-mostCurrent._board[_alocalbead.Position].getTop()),"Anim2").setDuration((long) (300));
_set = new com.nineoldandroids_b4a.animation.AnimatorSet();
_set.Play(mostCurrent._anim1);
_set.Play(mostCurrent._anim2);
_set.Start();
 }else {
_checkcell(_alocalbead);
 };
 }else {
if (_turn==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your opponent should roll a smaller number"),anywheresoftware.b4a.keywords.Common.True);}
else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You should roll a smaller number !"),anywheresoftware.b4a.keywords.Common.True);};
_changeturn();
 };
return "";
}
/**
 * Both handlers are empty. They exist only as targets for the click and long-click events raised
 * by the win panel.
 */
public static String  _pnlwin_click() throws Exception{
return "";
}
public static String  _pnlwin_longclick() throws Exception{
return "";
}
/**
 * Runs once per process. It creates the two static timers that activity_create initializes each
 * time.
 */
public static String  _process_globals() throws Exception{
_tmcomputer = new anywheresoftware.b4a.objects.Timer();
_tmdice = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Stores a score of the difficulty level plus one through cpublic. For example, difficulty 0
 * stores 1.
 */
public static String  _savescore() throws Exception{
mostCurrent._cpublic._savescore(mostCurrent.activityBA,(int) (mostCurrent._difficulty._intdifficulty+1));
return "";
}
/**
 * Loads the snake and ladder maps for the current level and pattern from cpublic. Each start cell
 * is marked in _objectonboard and its destination recorded in the endpoint maps. A ladder that
 * starts on a snake's start cell overwrites the marker with 2, so the ladder wins there.
 */
public static String  _set_snake_ledder() throws Exception{
com.weldelia.happinesstrain.cpublic._snake _slocalsnake = null;
com.weldelia.happinesstrain.cpublic._ledder _slocalledder = null;
int _i = 0;
mostCurrent._mpsnakes.Initialize();
mostCurrent._mpledders.Initialize();
mostCurrent._mpsnakes = mostCurrent._cpublic._getsnake(mostCurrent.activityBA,_level,_pattern);
mostCurrent._mpledders = mostCurrent._cpublic._getledder(mostCurrent.activityBA,_level,_pattern);
mostCurrent._mpsnakesendpoint.Initialize();
mostCurrent._mpledderendpoint.Initialize();
_slocalsnake = new com.weldelia.happinesstrain.cpublic._snake();
_slocalsnake.Initialize();
{
final int step = 1;
final int limit = (int) (mostCurrent._mpsnakes.getSize()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
// Only the map values are used. Each snake's Start indexes the board and must be a valid cell from
// 0 to 99.
_slocalsnake = (com.weldelia.happinesstrain.cpublic._snake)(mostCurrent._mpsnakes.GetValueAt(_i));
mostCurrent._board[_slocalsnake.Start].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_objectonboard[_slocalsnake.Start] = (int) (1);
mostCurrent._mpsnakesendpoint.Put((Object)(_slocalsnake.Start),(Object)(_slocalsnake.EndPoint));
 }
};
_slocalledder = new com.weldelia.happinesstrain.cpublic._ledder();
_slocalledder.Initialize();
{
final int step = 1;
final int limit = (int) (mostCurrent._mpledders.getSize()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_slocalledder = (com.weldelia.happinesstrain.cpublic._ledder)(mostCurrent._mpledders.GetValueAt(_i));
mostCurrent._board[_slocalledder.Start].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_objectonboard[_slocalledder.Start] = (int) (2);
mostCurrent._mpledderendpoint.Put((Object)(_slocalledder.Start),(Object)(_slocalledder.EndPoint));
 }
};
return "";
}
/**
 * Wraps the label's native view to call setShadowLayer with a 3 dip radius, no offset and black
 * colour.
 */
public static String  _settextshadow(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_lbl.getObject()));
_jo.RunMethod("setShadowLayer",new Object[]{(Object)((float) anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(Object)((float) anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(Object)((float) anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black)});
return "";
}
/**
 * Builds the two turn indicators: user at the left and computer 66.3% further right. Each has a
 * colour-matched selection frame (turn_<colour>) over an avatar image. All frames are hidden
 * first, and then the user's is shown because the user moves first.
 */
public static String  _setturns() throws Exception{
int _i = 0;
{
final int step = 1;
final int limit = (int) (1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
// The frame bitmap is chosen by each bead's colour, so it must run after the colours are set in
// activity_create.
mostCurrent._bmpturn[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/turn_"+BA.NumberToString(mostCurrent._gamebead[_i].Color)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._imgturn_sel[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgturn_bead[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgturn_sel[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgturn_bead[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgturn_sel[_i].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpturn[_i].getObject()));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgturn_sel[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66.3),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73.8),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.6),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgturn_bead[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.9),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66.4),mostCurrent.activityBA)*_i),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.2),mostCurrent.activityBA));
mostCurrent._imgturn_sel[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._imgturn_bead[(int) (0)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpplayer[(int) (0)].getObject()));
mostCurrent._imgturn_bead[(int) (1)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpplayer[(int) (1)].getObject()));
mostCurrent._imgturn_sel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Advances the tip tour each time a tip's OK is pressed. After the fifth tip, when _counttips
 * reaches the length of _tips, it adds one completed tour and overwrites tip.dat with the new
 * count as text. Any write error is logged.
 */
public static String  _tips_click() throws Exception{
_counttips = (int) (_counttips+1);
if (_counttips<mostCurrent._tips.length) {
mostCurrent._tips[_counttips].show();
 }else {
try { _intshowtipstimes = (int) (_intshowtipstimes+1);
mostCurrent._tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tip.dat",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._tw.Write(BA.NumberToString(_intshowtipstimes));
mostCurrent._tw.Flush();
mostCurrent._tw.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("063701007",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
 };
return "";
}
/**
 * The computer's roll: it disables its own timer so it fires only once, plays the dice sound,
 * draws 1 to 6 with no Lucky Dice, and starts the same spin and 1000 ms dice timer as the user's
 * roll. _gamestate stays 0 here, so _tmdice_tick brings bead 1 to the front.
 */
public static String  _tmcom_tick() throws Exception{
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsounddice,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_tmcomputer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btdice.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animdice.getObject()));
_intmove = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (7));
_intanimcount = _intmove;
mostCurrent._animdice.Start();
_tmdice.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Ends the spin after one tick and shows the rolled face, index _intmove-1, so a 6 shows face 5.
 * It then starts moving the current player's bead. 1-_gamestate equals _turn in both cases: the
 * user's roll sets the state to 1 and the computer's leaves it at 0.
 */
public static String  _tmdice_tick() throws Exception{
_tmdice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._animdice.Stop();
try { mostCurrent._btdice.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpdicenumbers[_intmove-1].getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
mostCurrent._img[(int) (1-_gamestate)].BringToFront();
_movebead(mostCurrent._gamebead[_turn]);
return "";
}
/**
 * Both win dialog buttons close the dialog and finish the activity. Cancel also switches the alert
 * to the success style first.
 */
public static String  _win_oncancel() throws Exception{
try { mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeSuccess());
mostCurrent._sweet.dismissWithAnimation();
mostCurrent._activity.Finish();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("065011718",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
public static String  _win_onconfirm() throws Exception{
try { mostCurrent._sweet.dismissWithAnimation();
mostCurrent._activity.Finish();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("065077255",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
}
