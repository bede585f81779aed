package com.weldelia.happinesstrain;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import b4a.example.dateutils;

import barxdroid.NotificationBuilder.NotificationBuilder;

import java.lang.reflect.Method;

public class notificationlauncher extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; the static handlers _service_create and
     * _service_start dereference it, so they only work while an instance is alive.
     */
    static notificationlauncher mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return notificationlauncher.class;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // processBA is static, so this block (BA setup, the reflective globals call, handler table
        // loading) runs only for the first instance created in the process; later instances reuse
        // it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.notificationlauncher");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked, so service creation aborts instead of running with uninitialized
                // globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			
            // Fills htSubs, which handleStart later queries to find the service_start handler and
            // its parameter count.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.notificationlauncher", processBA, _service, Common.Density);
		}
        // When this returns true, service_create is raised now; otherwise the deferred runnable
        // queued in onStartCommand raises it before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notificationlauncher) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards with zero flags and startId, so both entry points
		// share one path.
		onStartCommand(intent, 0, 0);
    }

    @Override
   	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		
		
		// A false result means the starter is not ready; the queued runnable then performs create
		// and start in that order and removes its wait entry afterwards.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			// the starter service is not ready yet, so create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationlauncher) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system will not recreate the service after killing it, so a
		// lost tap is not replayed.
		return android.app.Service.START_NOT_STICKY;
		
	}

    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (notificationlauncher) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // Chooses the call form from the handler's signature: _service_start takes an
            // IntentWrapper, so the intent is wrapped through handleStartIntent and passed along.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (notificationlauncher) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Clearing the service reference and marking the process paused leaves later events
        // without a running service.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(android.content.Intent intent) {
		return null;
	}
public Common __c = null;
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
public tradclothboy _tradclothboy = null;
public tradclothgirl _tradclothgirl = null;
public tradorcasual _tradorcasual = null;
public train1 _train1 = null;
public train2 _train2 = null;
public twoplayerstype _twoplayerstype = null;
public whattime _whattime = null;
public httputils2service _httputils2service = null;
/**
 * Assigned per instance in onCreate; _service_create and _service_start reach it through
 * mostCurrent to set and stop the automatic foreground notification.
 */
private ServiceHelper _service;

// Reads the stored notification info and cancels that notification.
public static String  _cancelnotification() throws Exception{
// Declared outside the try so the catch block can still close the file.
RandomAccessFile _out = new RandomAccessFile();
try {
new cpublic._notificationbigpicturestructure().Initialize();
_out.Initialize(File.getDirInternal(),"noticication.dat",true);
// Reads the object stored at position 0 of "noticication.dat". A missing file or wrong type
// throws, is recorded as the last exception, and the method returns quietly without cancelling
// anything.
cpublic._notificationbigpicturestructure _nbp = (cpublic._notificationbigpicturestructure) _out.ReadObject(0L);
_out.Close();
NotificationBuilder _builder1 = new NotificationBuilder();
_builder1.Initialize(processBA);
// The ID is stored as text and parsed as a double, then truncated; for example "12.0" becomes 12
// and "7" becomes 7.
_builder1.Cancel(processBA,(int)(Double.parseDouble(_nbp.ID)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
			try {
				_out.Close();
			} catch (Exception e2) {
			}
 }
// Always returns an empty string; callers can learn of a failure only through the recorded last
// exception.
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
NotificationWrapper _n = new NotificationWrapper();
// Low importance, plus no sound, vibration, light or insistence, keeps the foreground notification
// used during startup from alerting the user.
_n.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
_n.setIcon("icon_transparent");
_n.setSound(false);
_n.setVibrate(false);
_n.setLight(false);
_n.setAutoCancel(false);
_n.setInsistent(false);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
// ServiceHelper uses this notification if the service must run in the foreground; _service_start
// stops it as its first step.
mostCurrent._service.AutomaticForegroundNotification = (Notification) _n.getObject();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
// Without the tag extra nothing is done, and the stored notification stays shown.
if (_startingintent.HasExtra("Notification_Action_Tag")) { 
String _action = BA.ObjectToString(_startingintent.GetExtra("Notification_Action_Tag"));
if (_action.trim().equalsIgnoreCase("close")) { 
_cancelnotification();
 }else if(_action.startsWith("http://") || _action.startsWith("https://")) { 
// Cancelling comes before the launch, so the notification is removed even when starting the
// activity throws; that failure is only recorded.
_cancelnotification();
try {
IntentWrapper _in1 = new IntentWrapper();
_in1.Initialize("android.intent.action.VIEW",_action);
Common.StartActivity(processBA,_in1.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
 }else if(_action.startsWith("bazaar://")) { 
_cancelnotification();
try {
IntentWrapper _in1 = new IntentWrapper();
_in1.Initialize("android.intent.action.VIEW",_action);
Common.StartActivity(processBA,_in1.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
 }else {
// Any other tag value still dismisses the notification without opening anything.
_cancelnotification();
 }
 }
return "";
}

    /**
     * Starts the service for every broadcast and attaches the received intent under
     * "b4a_internal_intent"; a null intent starts the service without that extra.
     */
    public static class notificationlauncher_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (notificationlauncher) OnReceive **");
            Intent serviceIntent = new Intent(context, notificationlauncher.class);
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
