/*
 * Runs a two-player snakes-and-ladders game on one device, built from a 10 by 10 grid of
 * transparent buttons laid over a board image, two bead images, an animated dice button, four
 * accessory buttons and two turn indicators. A tap on the dice (Dice_click) picks a roll and
 * starts tmDice. One second later tmDice_Tick shows the rolled face and calls MoveBead. MoveBead
 * animates the bead one cell per step, and Anim1_End re-queues MoveBead until the roll is used up;
 * CheckCell then applies a win, snake, ladder or capture, and ChangeTurn passes the dice on. The
 * static fields _turn, _gamestate, _intmove and _intanimcount carry the move across these
 * callbacks, while the lifecycle methods build the BA runtime, wait for the first layout and then
 * run the globals and activity_create in that order.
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
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import com.nineoldandroids_b4a.animation.AnimatorSet;
import com.nineoldandroids_b4a.animation.ValueAnimator;

import de.donmanfred.SweetAlertDialogWrapper;

import flm.b4a.animationplus.AnimationDrawable;
import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;

public class playonedevice extends Activity implements B4AActivity{
	  /**
	   * The live instance. It is set in onCreate and onResume and cleared in onPause unless
	   * dontPause is set. Every static game sub reaches the views and maps through it, so those
	   * subs need an active instance.
	   */
	  public static playonedevice mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once for each onCreate; onCreate resets
	 * it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to it as
	 * its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances; every event
	 * and hook is raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it and keep a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists. It stays null until the first key
     * press, then holds the result of the first lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public PanelWrapper _pnltotall = null;
public static Timer _tmdice = null;
public ButtonWrapper _btdice = null;
/**
 * Equals _turn while the current player may roll. Dice_click sets it to the other player for the
 * length of a move so that further taps are ignored, and ChangeTurn sets it back.
 */
public static int _gamestate = 0;
/**
 * Index (0 or 1) of the player now moving; it selects the entry in _gamebead, _img and the turn
 * indicators.
 */
public static int _turn = 0;
/**
 * The last roll, from 1 to 6. ChangeTurn tests it for a 6, and tmDice_Tick shows face _intmove-1.
 */
public static int _intmove = 0;
public LayoutValues _lv = null;
public cpublic._bead[] _gamebead = null;
public ImageViewWrapper[] _img = null;
public ButtonWrapper[] _board = null;
/**
 * One slot per board cell, 0 to 99. _globals recreates it as all zeros and Set_Snake_Ledder marks
 * the start cells.
 */
public static int[] _objectonboard = null;
public Map _mpsnakes = null;
public Map _mpledders = null;
/**
 * Maps each snake start cell to the cell the bead drops to; Set_Snake_Ledder fills it and
 * CheckSnakeState reads it.
 */
public Map _mpsnakesendpoint = null;
public Map _mpledderendpoint = null;
/**
 * Rows and columns of the grid; _globals sets both to 10, giving the 100 cells of _board.
 */
public static int _intvercount = 0;
public static int _inthorcount = 0;
/**
 * Pitch between neighbouring cells in pixels, set in _globals to 9.7% of the width and 5.8% of the
 * height.
 */
public static int _intcellwidth = 0;
public static int _intcellheight = 0;
public ValueAnimator _anim1 = null;
public ValueAnimator _anim2 = null;
/**
 * Single-cell steps still to animate in the current move; Dice_click sets it to the roll and
 * MoveBead counts it down.
 */
public static int _intanimcount = 0;
public ButtonWrapper[] _btaccessories = null;
public List _saccessoryname = null;
/**
 * One flag per accessory, in the order of _saccessoryname. Dice_click reads index 2 to raise the
 * roll to 5 or 6.
 */
public static boolean[] _blaccessory = null;
/**
 * Turns left for each active accessory; ChangeTurn counts it down and clears the flag in
 * _blaccessory when it reaches 0.
 */
public static int[] _intstep = null;
public static int _level = 0;
public static int _pattern = 0;
public ImageViewWrapper _imgpattern = null;
public CanvasWrapper.BitmapWrapper[] _bmpdice = null;
public AnimationDrawable _animdice = null;
public LabelWrapper[] _lblaccessories = null;
public CanvasWrapper.BitmapWrapper[] _bmpdicenumbers = null;
public LabelWrapper[] _lblnames = null;
public static int _intbeadwidth = 0;
public static int _intbeadheight = 0;
public SoundPoolWrapper _sp = null;
/**
 * Sound ids returned by _sp.Load; they stay 0 when sound is muted, and every Play call checks the
 * same mute flag.
 */
public static int _intsounddice = 0;
public static int _intsoundsnake = 0;
public static int _intsoundledder = 0;
public static int _intsoundbeat = 0;
public static int _intsoundwin = 0;
public static int _intboom = 0;
public CanvasWrapper.BitmapWrapper[] _bmpplayer = null;
public CanvasWrapper.BitmapWrapper[] _bmpturn = null;
public ImageViewWrapper[] _imgturn_bead = null;
public ImageViewWrapper[] _imgturn_back = null;
public ImageViewWrapper[] _imgturn_sel = null;
public LabelWrapper[] _lblturn = null;
public Phone _psdk = null;
public SweetAlertDialogWrapper _sweet = null;
public dateutils _dateutils = null;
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

/**
 * Reaches main.initializeProcessGlobals by reflection on the package name, so the process globals
 * of every module are set up. Any failure is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Returns this class; _anim1_end passes it to CallSubDelayed2 as the target for MoveBead.
 */
public static Class<?> getObject() {
		return playonedevice.class;
	}
	/**
	 * Prepares the window and an empty BALayout, then waits for that layout to get a size before
	 * any game code runs (see WaitForLayout and afterFirstLayout).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process creates processBA, loads its subs and records the
		// display density for BALayout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.playonedevice");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (playonedevice).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView, so this must
        // come before the layout is set.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		// Clears the weak link to the old activity BA; afterFirstLayout sets a new one once
		// activityBA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The WaitForLayout runnable is handed to the starter helper. When the helper returns
        // true, the layout poll is also posted here with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a size: it builds activityBA, runs process and instance globals,
	 * raises activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; a stale
        // instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.playonedevice");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.playonedevice", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then _globals, must run before activity_create, because activity_create
        // fills the arrays and maps that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (playonedevice) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance, so the check is repeated before
		// resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (playonedevice) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt by reflection so that items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
       }
	}
	/**
	 * Collects menu items until onCreateOptionsMenu builds the real menu from them.
	 */
	@Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	/**
	 * A hook may take over menu creation. Otherwise each collected item becomes a menu entry with
	 * its icon and click listener. With no items it returns false, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
	        try {
                // The action bar home button is enabled by reflection only when an
                // activity_actionbarhomeclick sub exists; reflection failures are only printed.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
				e.printStackTrace(); 		          }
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
			// The event name is lower-cased with the BA locale to match how subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A tap on the action bar home item raises activity_actionbarhomeclick and is consumed;
        // any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
/**
 * Lets a hook adjust the menu before it is shown and always allows the menu to be displayed.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to their hooks.
  */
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
       * Raises activity_windowfocuschanged with the new focus state, but only when that sub
       * exists.
       */
      @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and always consumes the click.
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
 * Posted by onResume to raise activity_resume after the current message. It holds only a weak
 * reference and does nothing unless its activity is still mostCurrent.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
        playonedevice mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (playonedevice) Resume **");
        // mostCurrent is checked again after the log call, just before the event is raised.
        if (mc != mostCurrent)
            return;
		processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
	
}
/**
 * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to the
 * measured size, so later percentage layouts see a stable size, and calls afterFirstLayout once.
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
     * A hook may consume the key first. If activity_keypress exists, BACK on API 18 and later is
     * posted and consumed at once; other keys go straight to the sub, and any key it does not
     * consume falls through to the default handling.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The existence check is done once and cached in onKeySubExist.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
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
     * Raises activity_keypress. A null or true result consumes the key. A false result for BACK
     * finishes the activity: for example, if building the exit dialog in _activity_keypress
     * throws, that sub returns False and BACK closes the game.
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
    /**
     * Same pattern as onKeyDown for activity_keyup, without the delayed BACK case; a null or true
     * result consumes the key.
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
	 * Stores the new intent so that later getIntent calls return it, then forwards it to the hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing if the activity was never built (_activity is null) or has been replaced.
     * Otherwise it raises activity_pause with isFinishing as UserClosed and, unless dontPause is
     * set, marks the process paused.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return; 
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (playonedevice) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (playonedevice) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only paused is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Releases the sound pool only if it was initialized; when muted, _activity_create never
	 * initializes it.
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
     * Makes this the live instance again. activity_resume is queued only when activityBA already
     * exists; on first start afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Passes the result to processBA for any pending callbacks and then to the hook; the hook gets
     * only the request and result codes.
     */
    @Override
	  protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create fresh per-instance objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission. A grant code of 0 (PERMISSION_GRANTED)
     * becomes true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }


/**
 * Builds the whole screen in a fixed order. Background, board image and dice animation come first,
 * then the 100 board cells, the beads, the dice button and the accessories. Snakes and ladders,
 * sounds, turn indicators and ads follow, because these depend on the views and arrays made
 * earlier.
 */
public static String _activity_create(boolean _firstTime) throws Exception{
int _i = 0;
int _j = 0;
int _k = 0;
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_tmdice.Initialize(processBA,"tmDice",(long) (1000));
mostCurrent._pnltotall.Initialize(mostCurrent.activityBA,"");
// Rnd excludes its upper bound, so the background is back_0 or back_1.
mostCurrent._pnltotall.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/back_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2)))+".webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
// The level from the difficulty screen and the random pattern 0 to 3 choose both the board picture
// and, in Set_Snake_Ledder, the snake and ladder layout, so the two stay matched.
_level = mostCurrent._difficulty._intdifficulty;
_pattern = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4));
mostCurrent._imgpattern.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgpattern.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgpattern.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pattern/pattern_"+BA.NumberToString(_level)+"_"+BA.NumberToString(_pattern)+".webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject());
// The board picture spans the full width from 14.8% down for 58.5% of the height, which covers the
// cell rows placed below.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgpattern.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (58.5),mostCurrent.activityBA));
mostCurrent._animdice.Initialize();
{
final int step292 = 1;
final int limit292 = (int) (mostCurrent._bmpdice.length-1);
// Each of the 6 dice images becomes a 100 ms frame; the matching number image is kept for
// tmDice_Tick to show the result.
for (_i = (int) (0) ; (step292 > 0 && _i <= limit292) || (step292 < 0 && _i >= limit292); _i = ((int)(0 + _i + step292)) ) {
mostCurrent._bmpdice[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dice/dice_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpdicenumbers[_i].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dice/dice_num_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._animdice.AddFrame(mostCurrent._bmpdice[_i].getObject(),(int) (100));
 }
};
// The dice animation loops until tmDice_Tick stops it.
mostCurrent._animdice.setOneShot(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotall.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._saccessoryname.Initialize();
// Button k gets name k as its tag; "LuckyDice" sits at index 2, which Dice_click checks in
// _blaccessory.
mostCurrent._saccessoryname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Hammer","Gard","LuckyDice","KillCompetitor"}));
mostCurrent._btdice.Initialize(mostCurrent.activityBA,"Dice");
mostCurrent._btdice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btdice.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animdice.getObject()));
// board cells are laid out row by row from the bottom, alternating direction
_k = (int) (0);
{
final int step309 = 1;
final int limit309 = (int) (_intvercount-1);
for (_i = (int) (0) ; (step309 > 0 && _i <= limit309) || (step309 < 0 && _i >= limit309); _i = ((int)(0 + _i + step309)) ) {
{
final int step310 = 1;
final int limit310 = (int) (_inthorcount-1);
for (_j = (int) (0) ; (step310 > 0 && _j <= limit310) || (step310 < 0 && _j >= limit310); _j = ((int)(0 + _j + step310)) ) {
// Each cell raises the Click event and starts with tag 0. At 9.4% by 5.5% it is slightly smaller
// than the 9.7% by 5.8% pitch.
mostCurrent._board[_k].Initialize(mostCurrent.activityBA,"Click");
mostCurrent._board[_k].setTag((Object)(0));
mostCurrent._board[_k].setTextSize((float) (5));
mostCurrent._board[_k].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (_i%2==0) { 
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._board[_k].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)+_intcellwidth*_j),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67.2),mostCurrent.activityBA)-_intcellheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
 }else {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._board[_k].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98.5),mostCurrent.activityBA)-(_j+1)*_intcellwidth),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67.2),mostCurrent.activityBA)-_intcellheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
 };
_k = (int) (_k+1);
 }
};
 }
};
{
final int step329 = 1;
final int limit329 = (int) (mostCurrent._img.length-1);
// Both beads start on cell 0. They are shifted 0.65% left and 1% up and sized 10.3% by 6.0%, a
// little larger than a cell, which centres them over it. Every later bead placement uses the same
// offset.
for (_k = (int) (0) ; (step329 > 0 && _k <= limit329) || (step329 < 0 && _k >= limit329); _k = ((int)(0 + _k + step329)) ) {
mostCurrent._lblnames[_k].Initialize(mostCurrent.activityBA,"");
mostCurrent._img[_k].Initialize(mostCurrent.activityBA,"");
mostCurrent._img[_k].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._img[_k].getObject()),(int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 }
};
// Player avatars come from the beads chosen in preonedevice; setturns shows them in the turn
// indicators.
mostCurrent._bmpplayer[(int) (0)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+mostCurrent._preonedevice._selectedbead[(int) (0)].Avatar+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
mostCurrent._bmpplayer[(int) (1)].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/avatar/"+mostCurrent._preonedevice._selectedbead[(int) (1)].Avatar+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4));
// _turn is 0 after _globals, so bead image 0 gets player 0's colour and bead image 1 gets player
// 1's.
mostCurrent._img[_turn].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/bead_"+BA.NumberToString(mostCurrent._preonedevice._selectedbead[(int) (0)].Color)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject());
mostCurrent._img[(int) (1-_turn)].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/bead_"+BA.NumberToString(mostCurrent._preonedevice._selectedbead[(int) (1)].Color)+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject());
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btdice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.6),mostCurrent.activityBA));
{
final int step371 = 1;
final int limit371 = (int) (mostCurrent._btaccessories.length-1);
for (_k = (int) (0) ; (step371 > 0 && _k <= limit371) || (step371 < 0 && _k >= limit371); _k = ((int)(0 + _k + step371)) ) {
mostCurrent._lblaccessories[_k].Initialize(mostCurrent.activityBA,"");
// Text size is 0.32 of a tenth of the screen height, in dips, so density cancels out. For example,
// on a screen 640 dip tall, 320 × 64 / 1000 gives about 20.5.
mostCurrent._lblaccessories[_k].setTextSize((float) ((320d*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
mostCurrent._lblaccessories[_k].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblaccessories[_k].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblaccessories[_k].setText(BA.ObjectToCharSequence(0));
mostCurrent._lblaccessories[_k].setTypeface((android.graphics.Typeface)(mostCurrent._main._tyekan.getObject()));
mostCurrent._btaccessories[_k].Initialize(mostCurrent.activityBA,"ClickAccessory");
// Accessory buttons start disabled and their counters show 0.
mostCurrent._btaccessories[_k].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btaccessories[_k].setTag(mostCurrent._saccessoryname.Get(_k));
mostCurrent._btaccessories[_k].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/item_"+BA.NumberToString(_k)+"_0"+".webp",(int) (mostCurrent._lv.Width/(double)4),(int) (mostCurrent._lv.Height/(double)4)).getObject()));
// The four buttons share one size and row at 2.2% from the top; only the left edge (4.9%, 25.2%,
// 58.6% or 79.5%) differs.
switch (_k) {
case 0: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_k].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 1: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_k].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 2: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_k].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
case 3: {
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._btaccessories[_k].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.9),mostCurrent.activityBA));
 break; }
}
;
// Each counter label is placed under its button using the button's left and width just set by
// AddView.
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._lblaccessories[_k].getObject()),mostCurrent._btaccessories[_k].getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.4),mostCurrent.activityBA),mostCurrent._btaccessories[_k].getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.3),mostCurrent.activityBA));
 }
};
// Must run after the board cells exist, because it recolours cells and marks _objectonboard.
_set_snake_ledder();
// Sounds load only when not muted; the pool allows 5 streams at once.
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
try { 
mostCurrent._sp.Initialize((int) (5));
_intsounddice = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/dice.mp3");
_intsoundsnake = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/snake.mp3");
_intsoundledder = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/ledder.mp3");
_intsoundbeat = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/beat.mp3");
_intsoundwin = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/win.mp3");
_intboom = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound/boom.mp3");
 } 
       catch (Exception e502) {
			// A loading failure is logged and the game continues; the sound ids keep their earlier
			// values.
			processBA.setLastException(e502);
anywheresoftware.b4a.keywords.Common.LogImpl("061800587",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
 };
// Until the first roll the dice shows the first number image.
mostCurrent._btdice.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpdicenumbers[(int) (0)].getObject()));
_setturns();
// A banner ad is added only when the remove-ads key is not registered.
if (mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._main._skeyremoveads)==anywheresoftware.b4a.keywords.Common.False) { 
_initializegoogleplayads();
 };
return "";
}
/**
 * BACK opens a warning dialog whose confirm and cancel events use the backButton prefix. It
 * returns True so the key is consumed while the dialog is open. Other keys return False and get
 * the default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
try { 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"backButton");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.showContentText(anywheresoftware.b4a.keywords.Common.True).withConfirmText("Yes").withTitleText("Exit").withContentText("Are you sure you want to exit?").showCancelButton(anywheresoftware.b4a.keywords.Common.True).withCancelText("Cancel").show();
return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15); };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Stops the dice timer so that no tick fires while the game is paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
_tmdice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs after each single-cell step. It advances Position by one and snaps the bead to the exact
 * cell so that no drift builds up. It then queues MoveBead rather than calling it, so the next
 * step starts after this end event returns.
 */
public static String  _anim1_end() throws Exception{
mostCurrent._gamebead[_turn].Position = (int) (mostCurrent._gamebead[_turn].Position+1);
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[mostCurrent._gamebead[_turn].Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[mostCurrent._gamebead[_turn].Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"MoveBead",(Object)(mostCurrent._gamebead[_turn]));
return "";
}
public static String  _anim1_update() throws Exception{
try { 
// The animated value runs from 0 to the horizontal gap between the two cells, so the bead slides
// from its current cell toward the next one; along an odd row the gap is negative and it moves
// left.
mostCurrent._img[_turn].setLeft((int) (mostCurrent._board[mostCurrent._gamebead[_turn].Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)+BA.ObjectToNumber(mostCurrent._anim1.getAnimatedValue())));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
public static String  _anim2_update() throws Exception{
try { 
// Vertical part of the step: the gap is 0 within a row and minus one cell height when the path
// climbs to the next row.
mostCurrent._img[_turn].setTop((int) (mostCurrent._board[mostCurrent._gamebead[_turn].Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+BA.ObjectToNumber(mostCurrent._anim2.getAnimatedValue())));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
/**
 * Raised when the winner stamp finishes scaling; it plays the win sound unless muted.
 */
public static String  _animscale_animationend() throws Exception{
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundwin,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
return "";
}
/**
 * Cancelling the exit dialog only dismisses it; the game carries on.
 */
public static String  _backbutton_oncancel() throws Exception{
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.dismissWithAnimation();
return "";
}
/**
 * Confirming exit closes the game screen.
 */
public static String  _backbutton_onconfirm() throws Exception{
mostCurrent._sweet.dismissWithAnimation();
mostCurrent._activity.Finish();
return "";
}
/**
 * First counts down the active accessories, but only when player 0 ends a turn. With a step count
 * of 2 the flag lasts two more of player 0's turns and is cleared on the third. It then picks who
 * rolls next and highlights that player.
 */
public static String  _changeturn() throws Exception{
int _i = 0;
{
final int step542 = 1;
final int limit542 = (int) (_blaccessory.length-1);
for (_i = (int) (0) ; (step542 > 0 && _i <= limit542) || (step542 < 0 && _i >= limit542); _i = ((int)(0 + _i + step542)) ) {
if (_turn==0 && _blaccessory[_i]==anywheresoftware.b4a.keywords.Common.True) { 
if (_intstep[_i]==0) { 
_blaccessory[_i] = anywheresoftware.b4a.keywords.Common.False;
 }else {
_intstep[_i] = (int) (_intstep[_i]-1);
 };
 };
 }
};
// rolling a 6 gives the same player another roll
if (_intmove==6) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You have rolled 6 , roll the dice one more time"),anywheresoftware.b4a.keywords.Common.False);
_gamestate = _turn;
 }else {
_turn = (int) (1-_turn);
_gamestate = _turn;
 };
// The selection frame of the player about to roll is shown and the other is hidden; that player's
// bead is drawn on top.
mostCurrent._imgturn_sel[_gamestate].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgturn_sel[(int) (1-_gamestate)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img[_gamestate].BringToFront();
return "";
}
/**
 * Applies the landing rules in order: the last cell wins, a snake moves the bead down, a ladder
 * moves it up, and landing on the other bead sends that bead to cell 0. The ladder test uses the
 * position after any snake, so a snake ending on a ladder start climbs in the same move.
 */
public static String  _checkcell(cpublic._bead _player1) throws Exception{
if (_player1.Position==99) { 
// No ChangeTurn follows a win, so _gamestate keeps the other player's index and Dice_click ignores
// further taps.
_createwinpnl(_turn);
 }else {
// objectonboard: 1 marks a snake, 2 a ladder
if (_objectonboard[_player1.Position]==1) { 
_checksnakestate(_player1);
 };
if (_objectonboard[_player1.Position]==2) { 
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundledder,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
// The ladder map is keyed by start cell and gives the top cell; the bead is placed there at once,
// without animation.
_player1.Position = (int) (BA.ObjectToNumber(mostCurrent._mpledderendpoint.Get(_player1.Position)));
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[_player1.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[_player1.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 };
// landing on the other bead sends it back to the start
if (_player1.Position==mostCurrent._gamebead[(int) (1-_turn)].Position) { 
mostCurrent._gamebead[(int) (1-_turn)].Position = (int) (0);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundbeat,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
mostCurrent._img[(int) (1-_turn)].SetLayout((int) (mostCurrent._board[(int) (0)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[(int) (0)].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 };
// Runs after every landing except a win.
_changeturn();
 };
return "";
}
/**
 * Plays the snake sound and jumps the current bead to the snake's end cell from _mpsnakesendpoint,
 * placing it with the usual cell offset.
 */
public static String  _checksnakestate(cpublic._bead _player1) throws Exception{
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsoundsnake,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
if (_turn==0) { 
_player1.Position = (int) (BA.ObjectToNumber(mostCurrent._mpsnakesendpoint.Get(_player1.Position)));
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[_player1.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[_player1.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 }else {
_player1.Position = (int) (BA.ObjectToNumber(mostCurrent._mpsnakesendpoint.Get(_player1.Position)));
mostCurrent._img[_turn].SetLayout((int) (mostCurrent._board[_player1.Position].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.65),mostCurrent.activityBA)),(int) (mostCurrent._board[_player1.Position].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_intbeadwidth,_intbeadheight);
 };
return "";
}
/**
 * Shows a full-screen win overlay. Both players' avatars are stacked 28.3% apart, and a stamp sits
 * over the winner's row at _intturn. The stamp fades in over 800 ms, then after an 800 ms offset
 * shrinks from 1.5× to 1× in 500 ms. Its end event plays the win sound, while the boom sound plays
 * at once.
 */
public static String  _createwinpnl(int _intturn) throws Exception{
AnimationPlusWrapper _animscale = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlwin = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlwinback = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _imgwinbeadplayer = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgstamp = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgexitwin = null;
_animscale = new AnimationPlusWrapper();
_pnlwin = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlwinback = new anywheresoftware.b4a.objects.PanelWrapper();
_imgwinbeadplayer = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = _imgwinbeadplayer.length;
for (int i0 = 0;i0 < d0;i0++) {
_imgwinbeadplayer[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_imgstamp = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgexitwin = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The overlay panel has click handlers, so taps on it are taken by the panel rather than the board
// beneath.
_pnlwin.Initialize(mostCurrent.activityBA,"pnlWin");
_pnlwinback.Initialize(mostCurrent.activityBA,"");
_pnlwinback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
_imgexitwin.Initialize(mostCurrent.activityBA,"imgExitWin");
_imgexitwin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgexitwin.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_exit.webp",(int) (mostCurrent._lv.Width/(double)5),mostCurrent._lv.Height).getObject());
_imgstamp.Initialize(mostCurrent.activityBA,"imgStamp");
_imgstamp.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_imgstamp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play/win_stamp.webp",(int) (mostCurrent._lv.Width/(double)5),mostCurrent._lv.Height).getObject());
_imgstamp.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step410 = 1;
final int limit410 = (int) (_imgwinbeadplayer.length-1);
for (_i = (int) (0) ; (step410 > 0 && _i <= limit410) || (step410 < 0 && _i >= limit410); _i = ((int)(0 + _i + step410)) ) {
_imgwinbeadplayer[_i].Initialize(mostCurrent.activityBA,"");
_imgwinbeadplayer[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// The avatars are copied from the turn indicators built in setturns.
_imgwinbeadplayer[_i].setBitmap(mostCurrent._imgturn_bead[_i].getBitmap());
_pnlwinback.AddView((android.view.View)(_imgwinbeadplayer[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.3),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28.3),mostCurrent.activityBA)*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.8),mostCurrent.activityBA));
 }
};
_pnlwinback.AddView((android.view.View)(_imgexitwin.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.6),mostCurrent.activityBA));
_pnlwin.AddView((android.view.View)(_pnlwinback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62.5),mostCurrent.activityBA));
// The stamp position is read from the winner's avatar, which was added to the panel just above.
_pnlwinback.AddView((android.view.View)(_imgstamp.getObject()),_imgwinbeadplayer[_intturn].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.6),mostCurrent.activityBA),_imgwinbeadplayer[_intturn].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18.2),mostCurrent.activityBA));
_animscale.InitializeScaleCenter(mostCurrent.activityBA,"animScale",(float) (1.5),(float) (1.5),(float) (1),(float) (1),(android.view.View)(_imgstamp.getObject()));
_animscale.setDuration((long) (500));
_animscale.setStartOffset((long) (800));
_animscale.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_imgstamp.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(_pnlwin.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intboom,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
_animscale.Start((android.view.View)(_imgstamp.getObject()));
return "";
}
/**
 * Acts only when it is the current player's turn. It starts the sound, the looping dice animation
 * and the one-second timer, and picks the roll now: 5 or 6 with LuckyDice active, otherwise 1 to
 * 6, since Rnd excludes the upper bound. The roll is also stored as the number of cells to
 * animate.
 */
public static String  _dice_click() throws Exception{
if (_gamestate==_turn) { 
// gamestate is switched first so further taps are ignored until the move ends
_gamestate = (int) (1-_turn);
if (mostCurrent._main._boolismute==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sp.Play(_intsounddice,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
mostCurrent._btdice.setBackground((android.graphics.drawable.Drawable)(mostCurrent._animdice.getObject()));
mostCurrent._animdice.Start();
_tmdice.setEnabled(anywheresoftware.b4a.keywords.Common.True);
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
 * The ad callbacks do nothing.
 */
public static String  _fad1_failedtoreceivead(String _error) throws Exception{
return "";
}
public static String  _fad1_receivead() throws Exception{
return "";
}
/**
 * Creates fresh views, arrays and maps and resets the turn and roll state each time the activity
 * is built, before activity_create fills them. Sizes fixed here include 100 cells, 6 dice frames,
 * 4 accessories and 2 of each per-player item; cell and bead sizes are percentages of the current
 * screen.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltotall = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btdice = new anywheresoftware.b4a.objects.ButtonWrapper();
_gamestate = (int) (0);
_turn = (int) (0);
_intmove = (int) (0);
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._gamebead = new cpublic._bead[(int) (2)];
{
int d0 = mostCurrent._gamebead.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._gamebead[i0] = new cpublic._bead();
}
}
;
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
int d0 = mostCurrent._img.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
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
mostCurrent._mpsnakes = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpledders = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpsnakesendpoint = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._mpledderendpoint = new anywheresoftware.b4a.objects.collections.Map();
_intvercount = (int) (10);
_inthorcount = (int) (10);
_intcellwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.7),mostCurrent.activityBA);
_intcellheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.8),mostCurrent.activityBA);
_intanimcount = (int) (0);
mostCurrent._anim1 = new com.nineoldandroids_b4a.animation.ValueAnimator();
mostCurrent._anim2 = new com.nineoldandroids_b4a.animation.ValueAnimator();
mostCurrent._btaccessories = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int d0 = mostCurrent._btaccessories.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btaccessories[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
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
mostCurrent._bmpdice = new CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d0 = mostCurrent._bmpdice.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpdice[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._animdice = new flm.b4a.animationplus.AnimationDrawable();
mostCurrent._lblaccessories = new anywheresoftware.b4a.objects.LabelWrapper[(int) (4)];
{
int d0 = mostCurrent._lblaccessories.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblaccessories[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._bmpdicenumbers = new CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d0 = mostCurrent._bmpdicenumbers.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpdicenumbers[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._lblnames = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._lblnames.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblnames[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_intbeadwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.3),mostCurrent.activityBA);
_intbeadheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.0),mostCurrent.activityBA);
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_intsounddice = (int) (0);
_intsoundsnake = (int) (0);
_intsoundledder = (int) (0);
_intsoundbeat = (int) (0);
_intsoundwin = (int) (0);
_intboom = (int) (0);
mostCurrent._bmpplayer = new CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmpplayer.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpplayer[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpturn = new CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bmpturn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpturn[i0] = new CanvasWrapper.BitmapWrapper();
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
mostCurrent._psdk = new anywheresoftware.b4a.phone.Phone();
mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
return "";
}
/**
 * Tapping the exit image on the win panel closes the game screen.
 */
public static String  _imgexitwin_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Adds an AdMob smart banner across the full width at the bottom, with its height taken from
 * cpublic, and loads it. Any failure is logged and the game goes on without the banner.
 */
public static String  _initializegoogleplayads() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
try { 
_bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._main._adunitidbanner1,_bannerad.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(_bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cpublic._getadmobheight(mostCurrent.activityBA));
_bannerad.LoadAd();
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("062783498",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Moves the current bead one cell per call. While count plus position stays below 100, each call
 * with steps left starts a 300 ms slide to the next cell, and Anim1_End calls back here. With no
 * steps left it hands over to CheckCell. Count plus position stays the same during a move, so the
 * bound is really decided on the first call.
 */
public static String  _movebead(cpublic._bead _player) throws Exception{
// For example, at cell 96 a roll of 3 reaches 99 and is allowed. A roll of 4 would need cell 100,
// so the player gets a toast and loses the move; on a 6 ChangeTurn still grants another roll.
if (_intanimcount+_player.Position<100) { 
if (_intanimcount!=0) { 
// animate one cell at a time; Anim1_End calls MoveBead again
_intanimcount = (int) (_intanimcount-1);
// Position + 1 is at most 99 here, because a step remains and the bound above holds.
mostCurrent._anim1.InitializeInt(processBA,(int) (0),(int) (mostCurrent._board[_player.Position+1].getLeft()-mostCurrent._board[_player.Position].getLeft()),"Anim1").setDuration((long) (300));
mostCurrent._anim2.InitializeInt(processBA,(int) (0),(int) (mostCurrent._board[_player.Position+1].getTop()-mostCurrent._board[_player.Position].getTop()),"Anim2").setDuration((long) (300));
AnimatorSet _set = new AnimatorSet();
_set.Play(mostCurrent._anim1);
_set.Play(mostCurrent._anim2);
_set.Start();
 }else {
_checkcell(_player);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You should roll a smaller number !"),anywheresoftware.b4a.keywords.Common.True);
_changeturn();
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
 * The dice timer is created once per process, not for each activity instance.
 */
public static String  _process_globals() throws Exception{
_tmdice = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Loads the snake and ladder maps for the current level and pattern from cpublic. For each entry
 * it marks the start cell in _objectonboard (1 for snake, 2 for ladder) and records start to end
 * in the matching endpoint map that CheckCell reads.
 */
public static String  _set_snake_ledder() throws Exception{
cpublic._snake _snk = null;
int _i = 0;
cpublic._ledder _ldr = null;
mostCurrent._mpsnakes.Initialize();
mostCurrent._mpledders.Initialize();
mostCurrent._mpsnakes = mostCurrent._cpublic._getsnake(mostCurrent.activityBA,_level,_pattern);
mostCurrent._mpledders = mostCurrent._cpublic._getledder(mostCurrent.activityBA,_level,_pattern);
mostCurrent._mpsnakesendpoint.Initialize();
mostCurrent._mpledderendpoint.Initialize();
{
final int step286 = 1;
final int limit286 = (int) (mostCurrent._mpsnakes.getSize()-1);
for (_i = (int) (0) ; (step286 > 0 && _i <= limit286) || (step286 < 0 && _i >= limit286); _i = ((int)(0 + _i + step286)) ) {
_snk = new cpublic._snake();
_snk.Initialize();
// Only the Start and EndPoint of each map value are used; the map's own keys are not read.
_snk = (cpublic._snake)(mostCurrent._mpsnakes.GetValueAt(_i));
mostCurrent._board[_snk.Start].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_objectonboard[_snk.Start] = (int) (1);
mostCurrent._mpsnakesendpoint.Put((Object)(_snk.Start),(Object)(_snk.EndPoint));
 }
};
{
final int step295 = 1;
final int limit295 = (int) (mostCurrent._mpledders.getSize()-1);
for (_i = (int) (0) ; (step295 > 0 && _i <= limit295) || (step295 < 0 && _i >= limit295); _i = ((int)(0 + _i + step295)) ) {
_ldr = new cpublic._ledder();
_ldr.Initialize();
_ldr = (cpublic._ledder)(mostCurrent._mpledders.GetValueAt(_i));
mostCurrent._board[_ldr.Start].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_objectonboard[_ldr.Start] = (int) (2);
mostCurrent._mpledderendpoint.Put((Object)(_ldr.Start),(Object)(_ldr.EndPoint));
 }
};
return "";
}
/**
 * Builds both turn indicators. Player k's frame and avatar are shifted by 66.3% and 66.4% of the
 * width per index, so player 0 sits at the left and player 1 at the right. All frames are hidden,
 * then player 0's is shown, since play starts with _turn 0.
 */
public static String  _setturns() throws Exception{
int _k = 0;
{
final int step667 = 1;
final int limit667 = (int) (1);
for (_k = (int) (0) ; (step667 > 0 && _k <= limit667) || (step667 < 0 && _k >= limit667); _k = ((int)(0 + _k + step667)) ) {
mostCurrent._bmpturn[_k].InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bead/turn_"+BA.NumberToString(mostCurrent._preonedevice._selectedbead[_k].Color)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._imgturn_sel[_k].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgturn_bead[_k].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgturn_sel[_k].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgturn_bead[_k].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgturn_sel[_k].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpturn[_k].getObject()));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgturn_sel[_k].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66.3),mostCurrent.activityBA)*_k),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73.8),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),mostCurrent.activityBA)*_k),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.6),mostCurrent.activityBA));
mostCurrent._pnltotall.AddView((android.view.View)(mostCurrent._imgturn_bead[_k].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.9),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66.4),mostCurrent.activityBA)*_k),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75.5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),mostCurrent.activityBA)*_k),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.2),mostCurrent.activityBA));
mostCurrent._imgturn_sel[_k].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._imgturn_bead[(int) (0)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpplayer[(int) (0)].getObject()));
mostCurrent._imgturn_bead[(int) (1)].setBitmap((android.graphics.Bitmap)(mostCurrent._bmpplayer[(int) (1)].getObject()));
mostCurrent._imgturn_sel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fires once, one second after a roll: it disables itself, stops the dice animation, and shows
 * number image _intmove-1 (rolls 1 to 6 map to images 0 to 5). It then starts moving the current
 * player's bead. Exceptions are recorded rather than thrown.
 */
public static String  _tmdice_tick() throws Exception{
try { 
_tmdice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._animdice.Stop();
mostCurrent._btdice.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpdicenumbers[(int) (_intmove-1)].getObject()));
_movebead(mostCurrent._gamebead[_turn]);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); };
return "";
}
/**
 * Confirming the winner dialog dismisses it and closes the game screen.
 */
public static String  _winner_onconfirm() throws Exception{
mostCurrent._sweet.dismissWithAnimation();
mostCurrent._activity.Finish();
return "";
}
}
