/*
 * Runs a shop screen where the player spends a stored coin balance on one of four accessories,
 * hosted as an Android activity driven by the B4A runtime. Lifecycle callbacks forward to
 * processBA, which raises named events into the static underscore methods below. WaitForLayout
 * waits for the first layout pass, and then afterFirstLayout runs globals, activity_create and
 * activity_resume in that order. _globals must come first because it allocates the lists and views
 * that _activity_create and _createui initialize. A button click records the chosen index, a
 * confirm dialog queues _dopurchase, and _fillcoins refreshes the static _intcoin balance and its
 * label.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields such as mostCurrent, processBA and the layout flags are shared across instances,
 * so a recreated activity sees the state the previous one left behind.
 */
public class buyaccessories extends Activity implements B4AActivity{
	/**
	 * Balance last loaded by _fillcoins; _btaccessories_click compares prices against it, so it is
	 * only as fresh as the last resume or purchase.
	 */
	public static int _intcoin  = 0;
	/**
	 * Process-wide runtime context, created in onCreate only while it is null; every hook and
	 * event of every instance goes through it.
	 */
	public static BA processBA;
	/**
	 * True until the first activity_create has been raised, then cleared, so the firsttime flag is
	 * true once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Instance that currently owns the screen: set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set, and checked by deferred runnables so stale instances do nothing.
	 */
	public static buyaccessories mostCurrent;
	/**
	 * Held weakly so the next onCreate can finish a paused instance without keeping it in memory.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When set, onPause still raises activity_pause but leaves the activity marked unpaused and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Shared with WaitForLayout so the layout wait hands off at most once; onCreate resets it to
     * false for each new instance.
     */
    static boolean afterFirstLayout;
    /**
     * Posted from onResume so activity_resume runs after the current lifecycle call returns; it
     * does nothing if another instance became mostCurrent in the meantime.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }
        @Override
        public void run() {
            // A collected instance also returns here, because get() then yields null, which cannot
            // equal a non-null mostCurrent.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (buyaccessories) Resume **");
            if (mostCurrent == buyaccessories.mostCurrent)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }
    /**
     * Items are only buffered here; onCreateOptionsMenu turns them into real menu entries.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
	    if (menuItems == null)
	        menuItems = new ArrayList<>();
        menuItems.add(item);
    }
    ArrayList<B4AMenuItem> menuItems;
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA and loads this class's event methods.
        // A later creation instead finishes any older instance that onPause remembered.
        mostCurrent = this;if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.buyaccessories");
		
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        // Stores the display density once so BALayout can convert dip values to pixels.
        BALayout.setDeviceScale(deviceScale);
        
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (buyaccessories).");
				p.finish();
			}
		}
        // Events stay marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, so both window settings are
        // applied ahead of it.
        if (!includeTitle) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared so nothing uses an older activity context until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is handed to the starter helper, and it is posted here after 5 ms only
        // when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to
	 * the measured size and hands off to afterFirstLayout.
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
 * Builds the per-activity context and wrapper, then runs process globals, globals, activity_create
 * and activity_resume in that order. The second mostCurrent check skips the resume if a newer
 * instance took over while activity_create ran.
 */
private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.buyaccessories");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts the runtime's view id counter for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity as well, and SHELL is raised
        // only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.buyaccessories", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
		initializeGlobals();
        
        BA.LogInfo("** Activity (buyaccessories) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (buyaccessories) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called reflectively to rebuild
        // the menu after activity_create may have added items.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
                e.printStackTrace();
			} 
		}
    }
	
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick handler exists,
	 * and lets a hook take over menu building. Otherwise each buffered item becomes a menu entry
	 * whose click raises <eventname>_click. Returning false when no items were added means no menu
	 * is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);

        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class<?> actionBarClass = Class.forName("android.app.ActionBar");
                Object actionBar = this.getClass().getMethod("getActionBar").invoke(this);
                actionBarClass.getMethod("setHomeButtonEnabled", boolean.class).invoke(actionBar, true);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem mi : menuItems) {
            android.view.MenuItem menuItem = menu.add(mi.title);
            if (mi.drawable != null)
                menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (mi.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Event names are lowercased with the runtime culture so they match the lowercase
            // names used when raising events.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Selections with this id are routed to activity_actionbarhomeclick and consumed; all others
    // get the default handling.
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
	/**
	 * Raises the item's event with the menu title as the sender and always reports the click as
	 * handled.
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
		return buyaccessories.class;
	}
	/**
	 * A hook may consume the key first. Whether an activity_keypress handler exists is looked up
	 * once and cached in onKeySubExist. On API 18 and later the back key is answered true at once
	 * and its handler runs from a posted message; other keys are handled synchronously.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
         * A true result or no result consumes the key. A false result for the back key finishes
         * the activity; for any other key it returns false, so onKeyDown falls through to the
         * default handling. Example: back with a false result closes the screen, while a volume
         * key with a false result reaches super.onKeyDown.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		// Same caching as onKeyDown, here for activity_keyup; a null or true result consumes the
		// key and false falls through.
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
		// setIntent makes later getIntent calls return this newest intent rather than the
		// launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Ignored for instances that never finished layout or are no longer current. Raises
     * activity_pause with whether the activity is finishing. Unless dontPause is set, it then
     * marks events paused and clears mostCurrent so deferred runnables stop. A non-finishing
     * instance is remembered in previousOne so the next onCreate can finish it.
     */
    @Override 	
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is closed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (buyaccessories) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (buyaccessories) Pause event (activity is not paused). **");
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
		// previousOne is cleared whichever instance it points to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        // The current instance becomes mostCurrent again before the resume message is posted, so
        // the message's ownership check passes.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
          android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes, not the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which runs _globals to allocate fresh wrappers for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult event per permission, pairing its name with true when
     * its grant result is 0 (PERMISSION_GRANTED). Example: results {0, -1} give (p0, true) and
     * then (p1, false).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Looks up the app package's main class by name and runs its process-global setup. Any
     * failure, including a missing class or method, is rethrown as an unchecked RuntimeException,
     * which ends afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltotal = null;
/**
 * Four accessory buttons allocated in _globals; each button's array index is also its tag and
 * indexes both lists below.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btaccessories = null;
/**
 * Coin price per accessory index, filled in _activity_create as 250, 500, 1000 and 2000.
 */
public anywheresoftware.b4a.objects.collections.List _lstrequierdcoins = null;
/**
 * Accessory names in the same index order as the prices; the name is the key passed to the
 * _cpublic accessory calls.
 */
public anywheresoftware.b4a.objects.collections.List _saccessoryname = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btstartpurchase = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcurrentcoin = null;
/**
 * Device screen size, read in _activity_create; _createui samples images to it.
 */
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Reused for both the confirm-purchase and the not-enough-coins prompts; the event prefix given to
 * Initialize decides which handlers receive its callbacks.
 */
public de.donmanfred.SweetAlertDialogWrapper _sweet = null;
/**
 * Separate dialog for the success message, so closing it never touches _sweet.
 */
public de.donmanfred.SweetAlertDialogWrapper _sweet2 = null;
/**
 * Index of the last clicked accessory, set on every click and read later by _dopurchase.
 */
public static int _intselectedaccessory = 0;
/**
 * Module references; of these, this class uses only _cpublic, _main and _purchase.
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
 * Fills the name and price lists in matching order, so index 1 pairs Gard with 500, and then
 * builds the views. _lv must be read before _createui because image sampling uses its width and
 * height. The firsttime flag is not used, so this runs on every creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._saccessoryname.Initialize();
mostCurrent._saccessoryname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Hammer","Gard","LuckyDice","KillCompetitor"}));
mostCurrent._lstrequierdcoins.Initialize();
mostCurrent._lstrequierdcoins.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{250,500,1000,2000}));
_createui();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reloads the balance each time the screen returns, so coins bought on the purchase screen appear.
 */
public static String  _activity_resume() throws Exception{
_fillcoins();
return "";
}
/**
 * Example: tag 2 costs 1000. With 1200 coins the Continue? dialog reads "1000 coins are
 * required...". With 700 coins the other dialog offers to buy coins instead. A balance equal to
 * the price counts as enough.
 */
public static String  _btaccessories_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btntemp = null;
String _txt = "";
_btntemp = new anywheresoftware.b4a.objects.ButtonWrapper();
// the clicked accessory button; its tag is the accessory index
_btntemp = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
// Stored before either dialog opens so _dopurchase knows which item was confirmed.
_intselectedaccessory = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btntemp.getTag()));
if (_intcoin>=anywheresoftware.b4a.BA.ObjectToNumber(mostCurrent._lstrequierdcoins.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_btntemp.getTag()))))) { 
_txt = anywheresoftware.b4a.BA.ObjectToString(mostCurrent._lstrequierdcoins.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_btntemp.getTag()))))+" coins are required to get this item.Would you like to get it?";
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"continuepurchase");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.showContentText(anywheresoftware.b4a.keywords.Common.True).showCancelButton(anywheresoftware.b4a.keywords.Common.True).withConfirmText("Yes").withCancelText("No").withTitleText("Continue?").withContentText(_txt).show();
 }else {
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"nopoints");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.showContentText(anywheresoftware.b4a.keywords.Common.True).showCancelButton(anywheresoftware.b4a.keywords.Common.True).withConfirmText("Yes").withCancelText("No").withTitleText("You don't have enough coins").withContentText("Would you like to purchase coin?").show();
 };
return "";
}
public static String  _btstartpurchase_click() throws Exception{
// Opens the coin purchase screen directly, without a dialog.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._purchase.getObject()));
return "";
}
/**
 * Cancel only closes the dialog. A failure while closing is recorded as the last exception and
 * logged, not thrown; the other close handlers below work the same way.
 */
public static String  _continuepurchase_oncancel() throws Exception{
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("027000836",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The dialog is closed first, and DoPurchase is queued with CallSubDelayed, so the purchase runs
 * after this callback returns rather than inside it.
 */
public static String  _continuepurchase_onconfirm() throws Exception{
try {
mostCurrent._sweet.cancel();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("027066372",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"DoPurchase");
return "";
}
public static String  _continuepurchase_ondismiss() throws Exception{
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("027197444",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Lays out every view in percentages of the activity size. Button i sits at x = 12% + i × 19.5% of
 * the width, so the four left edges are 12, 31.5, 51 and 70.5%, and the last button ends at 87.1%.
 * All buttons share a top of 33.1% and a size of 16.6% × 33.6%.
 */
public static String  _createui() throws Exception{
int _i = 0;
mostCurrent._pnltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltotal.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(File.getDirAssets(),"buy_accessories/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject());
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._btaccessories.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._btaccessories[_i].Initialize(mostCurrent.activityBA,"btAccessories");
mostCurrent._btaccessories[_i].setTag((Object)(_i));
// Images are loaded as <index>.webp, so the asset names must match the button indexes 0 to 3.
mostCurrent._btaccessories[_i].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(File.getDirAssets(),"buy_accessories/"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject());
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._btaccessories[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)+(_i*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19.5),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33.1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33.6),mostCurrent.activityBA));
 }
};
mostCurrent._btstartpurchase.Initialize(mostCurrent.activityBA,"btStartPurchase");
mostCurrent._btstartpurchase.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(File.getDirAssets(),"buy_accessories/buy_coin.webp",(int) (mostCurrent._lv.Width/(double)2),(int) (mostCurrent._lv.Height/(double)2)).getObject());
mostCurrent._lblcurrentcoin.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcurrentcoin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Text size scales with screen height: 400 × (15% of height) ÷ (1000 dip in pixels). Example: 1080
// px tall at density 2 gives 400 × 162 ÷ 2000 = 32.4.
mostCurrent._lblcurrentcoin.setTextSize((float) (400*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
mostCurrent._lblcurrentcoin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (41),(int) (61),(int) (120)));
// Relies on _main._tyekan already holding a typeface; _activity_create calls
// _cpublic._inittypeface before building the UI.
mostCurrent._lblcurrentcoin.setTypeface((android.graphics.Typeface)(mostCurrent._main._tyekan.getObject()));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._lblcurrentcoin.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33.7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11.5),mostCurrent.activityBA));
mostCurrent._pnltotal.AddView((android.view.View)(mostCurrent._btstartpurchase.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.8),mostCurrent.activityBA));
// The panel is added to the activity last, after its children, and fills the whole screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltotal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Reads the current count from _availableaccessory and tries to spend the price through _usecoin.
 * Only when _usecoin returns true does it store count + 1. An empty string from _updateaccessory
 * is treated as success: the balance label is refreshed and the success dialog shown. Example:
 * index 3 spends 2000 and takes KillCompetitor from 1 to 2. If _usecoin does not return true, no
 * dialog appears.
 */
public static String  _dopurchase() throws Exception{
int _accessorycount = 0;
_accessorycount = 0;
_accessorycount = mostCurrent._cpublic._availableaccessory(mostCurrent.activityBA,anywheresoftware.b4a.BA.ObjectToString(mostCurrent._saccessoryname.Get(_intselectedaccessory)));
if (mostCurrent._cpublic._usecoin(mostCurrent.activityBA,(int) (anywheresoftware.b4a.BA.ObjectToNumber(mostCurrent._lstrequierdcoins.Get(_intselectedaccessory)))) == anywheresoftware.b4a.keywords.Common.True) { 
_accessorycount = (int) (_accessorycount+1);
if (mostCurrent._cpublic._updateaccessory(mostCurrent.activityBA,anywheresoftware.b4a.BA.ObjectToString(mostCurrent._saccessoryname.Get(_intselectedaccessory)),_accessorycount).equals("")) { 
_fillcoins();
mostCurrent._sweet2.Initialize(mostCurrent.activityBA,"purchasedone");
mostCurrent._sweet2.setAlertType(mostCurrent._sweet2.getTypeSuccess());
mostCurrent._sweet2.showContentText(anywheresoftware.b4a.keywords.Common.True).withConfirmText("Yay").withContentText("Nice choice. You got a new item").withTitleText("New item added").show();
 };
 };
return "";
}
/**
 * Loads the balance through _cpublic._readcoin and keeps it in the static _intcoin used by the
 * click check. The label shows it with no fraction digits.
 */
public static String  _fillcoins() throws Exception{
_intcoin = mostCurrent._cpublic._readcoin(mostCurrent.activityBA);
mostCurrent._lblcurrentcoin.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_intcoin,(int) (0),(int) (0))));
return "";
}
/**
 * Allocates new, uninitialized wrappers for every view, dialog and list of this instance, and
 * resets the balance and selection to 0. _activity_create and _createui then initialize them, so
 * this must run before either.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltotal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btaccessories = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
final int d0 = mostCurrent._btaccessories.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btaccessories[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._lstrequierdcoins = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._saccessoryname = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btstartpurchase = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblcurrentcoin = new anywheresoftware.b4a.objects.LabelWrapper();
_intcoin = 0;
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
mostCurrent._sweet2 = new de.donmanfred.SweetAlertDialogWrapper();
_intselectedaccessory = 0;
return "";
}
public static String  _nopoints_oncancel() throws Exception{
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("027459588",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Confirming the not-enough-coins prompt closes it and opens the coin purchase screen.
 */
public static String  _nopoints_onconfirm() throws Exception{
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("027525125",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._purchase.getObject()));
return "";
}
public static String  _nopoints_ondismiss() throws Exception{
try {
mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("027590660",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Empty: this class sets up no process-wide values of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Every button of the success dialog just closes it.
 */
public static String  _purchasedone_oncancel() throws Exception{
try {
mostCurrent._sweet2.dismissWithAnimation();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("027262980",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _purchasedone_onconfirm() throws Exception{
try {
mostCurrent._sweet2.dismissWithAnimation();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("027328517",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _purchasedone_ondismiss() throws Exception{
try {
mostCurrent._sweet2.dismissWithAnimation();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("027394052",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
}
