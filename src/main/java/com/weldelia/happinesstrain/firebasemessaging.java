/*
 * Receives Firebase Cloud Messaging data messages in an Android service and turns them into rich
 * notifications, link launches or plain alerts, and keeps the current messaging token on disk. The
 * broadcast receiver forwards its intent into the service. onCreate builds the shared processBA
 * once per process, and onStartCommand then runs handleStart, either at once or after the starter
 * is ready, which raises service_start. That resumable sub hands the intent to the static _fm
 * wrapper, whose fm events arrive in _fm_messagearrived and _fm_tokenrefresh, and then leaves the
 * foreground and saves the token. State is shared through the static processBA, mostCurrent and
 * _fm, and service_create sets up _fm and the foreground notification that service_start later
 * uses.
 */
package com.weldelia.happinesstrain;

import android.text.TextUtils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import java.security.MessageDigest;
import java.util.Locale;

public class firebasemessaging extends android.app.Service{
	/**
	 * Receiver entry point: it does no work itself and only restarts the service with the incoming
	 * intent.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			// The original broadcast is nested under the extra "b4a_internal_intent" rather than
			// copied field by field, so the service can recover it whole. A null intent just
			// starts the service with no extra.
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}
	}
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no service instance is
     * alive. The static subs below reach the service and the other modules through it.
     */
    static firebasemessaging mostCurrent;
	/**
	 * One BA per process: it is created only when null, so it outlives individual service
	 * instances that Android creates and destroys.
	 */
	public static BA processBA;
	private ServiceHelper _service;

    /**
     * Returns the class rather than an instance; callers such as CallSubDelayed use it to target
     * this module.
     */
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The first creation in a process loads main's process globals by reflection and maps the
        // subs of this class. Later service instances reuse all of it.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) 
				processBA.raiseEvent2(null, true, "SHELL", false);		
								
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				// Any reflection failure while initializing globals is rethrown unchecked, which
				// aborts service creation.
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
	        anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		// _service is per instance, unlike processBA, so it is rebuilt on every onCreate and then
		// linked to the shared BA.
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Raises service_create only if the starter service has already run. Otherwise the waiting
        // runnable in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// StarterHelper.onStartCommand runs handleStart itself when the starter is ready and
    	// returns false when it is not.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
            // The starter service is not ready yet: create and start once it is.
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
                    // Deferred path: service_create must be raised here because onCreate skipped
                    // it, and it has to run before service_start.
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the process is killed, Android does not recreate the service
		// without a new start request.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if such a sub was mapped by loadHtSubs. The intent is wrapped only
     * when the sub declares a parameter; for example, _service_start below takes one, so it
     * receives an IntentWrapper.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
    	super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
    		// service_destroy is raised before processBA.service and mostCurrent are cleared, so
    		// the sub can still reach the service instance.
    		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start this service.
		return null;
	}
/**
 * Module references are left null; the subs below name other modules through them, as in
 * mostCurrent._cpublic or mostCurrent._notificationlauncher.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals and initialized with the event prefix "fm" in service_create, which
 * routes its events to _fm_messagearrived and _fm_tokenrefresh.
 */
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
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
 * Handles one data message in one of three ways chosen by its "title" value. "JSON" builds a
 * notification from a decoded description. "SILENT" opens the body as a link. Any other title
 * shows a plain notification. It always returns an empty string, including when the JSON cannot be
 * parsed.
 */
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _rm) throws Exception{
String _title = "";
String _message = "";
String _bigcontenttitle = "";
String _summarytext = "";
String _id = "";
String _bigpicture = "";
String _autocancel = "";
String _action1title = "";
String _action1tag = "";
String _action2title = "";
String _action2tag = "";
String _action3title = "";
String _action3tag = "";
String _setcustomlight = "";
String _customvibrate = "";
String _ticker = "";
String _contentinfo = "";
String _contenttext = "";
String _contenttitle = "";
String _priority = "";
String _largeicon = "";
String _activity = "";
anywheresoftware.b4a.objects.collections.Map _mp = null;
com.weldelia.happinesstrain.cpublic._notificationbigpicturestructure _ns = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
long[] _b = null;
String[] _astr = null;
int[] _r = null;
barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
barxdroid.NotificationBuilder.NotificationBigTextStyle _bts = null;
barxdroid.NotificationBuilder.NotificationBigPictureStyle _bps = null;
anywheresoftware.b4a.objects.NotificationWrapper _mn = null;
anywheresoftware.b4a.objects.IntentWrapper _is = null;
anywheresoftware.b4j.object.JavaObject _javaobject = null;
// Both values are read from the message's data map, not from a notification payload.
_title = BA.ObjectToString(_rm.GetData().Get((Object)("title")));
_message = BA.ObjectToString(_rm.GetData().Get((Object)("body")));
// A "JSON" message carries a Base64-encoded description of a rich notification.
if (_title.equalsIgnoreCase("JSON")) {
try {
anywheresoftware.b4a.objects.collections.JSONParser _p = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body is Base64-decoded by cpublic and parsed as one JSON object. Each key below is read into
// a string, whether or not it is present.
_p.Initialize(mostCurrent._cpublic._frombase64(processBA,_message));
anywheresoftware.b4a.objects.collections.Map _mp2 = new anywheresoftware.b4a.objects.collections.Map();
_mp2 = _p.NextObject();
_bigcontenttitle = BA.ObjectToString(_mp2.Get((Object)("BigContentTitle")));
_summarytext = BA.ObjectToString(_mp2.Get((Object)("SummaryText")));
_id = BA.ObjectToString(_mp2.Get((Object)("ID")));
_bigpicture = BA.ObjectToString(_mp2.Get((Object)("BigPicture")));
_autocancel = BA.ObjectToString(_mp2.Get((Object)("AutoCancel")));
_action1title = BA.ObjectToString(_mp2.Get((Object)("Action1Title")));
_action1tag = BA.ObjectToString(_mp2.Get((Object)("Action1Tag")));
_action2title = BA.ObjectToString(_mp2.Get((Object)("Action2Title")));
_action2tag = BA.ObjectToString(_mp2.Get((Object)("Action2Tag")));
_action3title = BA.ObjectToString(_mp2.Get((Object)("Action3Title")));
_action3tag = BA.ObjectToString(_mp2.Get((Object)("Action3Tag")));
_setcustomlight = BA.ObjectToString(_mp2.Get((Object)("SetCustomLight")));
_customvibrate = BA.ObjectToString(_mp2.Get((Object)("CustomVibrate")));
_ticker = BA.ObjectToString(_mp2.Get((Object)("Ticker")));
_contentinfo = BA.ObjectToString(_mp2.Get((Object)("ContentInfo")));
_contenttext = BA.ObjectToString(_mp2.Get((Object)("ContentText")));
_contenttitle = BA.ObjectToString(_mp2.Get((Object)("ContentTitle")));
_priority = BA.ObjectToString(_mp2.Get((Object)("Priority")));
_largeicon = BA.ObjectToString(_mp2.Get((Object)("LargeIcon")));
_activity = BA.ObjectToString(_mp2.Get((Object)("Activity")));
} 
       catch (Exception e101) {
			processBA.setLastException(e101);
// A body that fails to decode or parse ends handling here, with no notification and nothing
// written to disk.
return "";
}
try {

// The previous saved structure is removed first, so a failed write below does not leave an older
// notification behind. A delete failure is only recorded.
File.Delete(File.getDirInternal(),"noticication.dat");

} 
       catch (Exception e107) {
			processBA.setLastException(e107);
}

_ns = new com.weldelia.happinesstrain.cpublic._notificationbigpicturestructure();
_ns.Initialize();
_ns.BigContentTitle = _bigcontenttitle;
_ns.SummaryText = _summarytext;
_ns.BigPicture = _bigpicture;
_ns.ID = _id;
_ns.Ticker = _ticker;
_ns.ContentInfo = _contentinfo;
_ns.ContentText = _contenttext;
_ns.ContentTitle = _contenttitle;
// Priority is parsed outside any try, so a non-numeric value throws out of this sub. For example,
// "1" gives 1, and "2.7" is truncated to 2.
_ns.Priority = (int) (Double.parseDouble(_priority));
_ns.LargeIcon = _largeicon;
_ns.sActivity = _activity;
// Only the exact value "0", in any case, turns auto-cancel off; every other value, including an
// empty one, leaves it on.
if ((_autocancel).equalsIgnoreCase("0")) { 
_ns.AutoCancel = anywheresoftware.b4a.keywords.Common.False;
 }else {
_ns.AutoCancel = anywheresoftware.b4a.keywords.Common.True;
 };
// Comma-separated vibration pattern.
_b = null;
try {
_astr = new String[(int) (0)];
java.util.Arrays.fill(_astr,"");
// For example, "0,500,200" splits into three parts and gives the pattern {0, 500, 200}. Any part
// that is not a number makes the whole pattern empty through the catch.
_astr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_customvibrate);
_b = new long[_astr.length];
{
final int step96 = 1;
final int limit96 = (int) (_astr.length-1);
for (int i = (int) (0) ; (step96 > 0 && i <= limit96) || (step96 < 0 && i >= limit96); i = ((int)(0 + i + step96)) ) {
_b[i] = (long) (Double.parseDouble(_astr[i].replace(",","").trim()));
 }
};
 } 
       catch (Exception e97) {
			processBA.setLastException(e97);
_b = new long[0];
 };
// An empty pattern is not assigned, so _ns keeps whatever CustomVibrate value Initialize gave it.
if (_b.length>0) { 
_ns.CustomVibrate = _b;
 };
// Comma-separated light settings (colour, on and off times).
_r = null;
try {
_astr = new String[(int) (0)];
java.util.Arrays.fill(_astr,"");
// Parsed like the vibration pattern, but into ints.
_astr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_setcustomlight);
_r = new int[_astr.length];
{
final int step114 = 1;
final int limit114 = (int) (_astr.length-1);
for (int i = (int) (0) ; (step114 > 0 && i <= limit114) || (step114 < 0 && i >= limit114); i = ((int)(0 + i + step114)) ) {
_r[i] = (int) (Double.parseDouble(_astr[i].replace(",","").trim()));
 }
};
 } 
       catch (Exception e115) {
			processBA.setLastException(e115);
_r = new int[0];
 };
// Fewer than three values are ignored, because setCustomLight below reads indexes 0, 1 and 2; for
// example, "500,500" gives a length of 2 and is dropped.
if (_r.length >= 3) { 
_ns.SetCustomLight = _r;
 };
// An action is copied only when its title is not blank after trimming. Its tag is copied with it
// even when the tag is empty.
if (!(_action1title.trim()).equalsIgnoreCase("")) { 
_ns.Action1Title = _action1title;
_ns.Action1Tag = _action1tag;
 };
if (!(_action2title.trim()).equalsIgnoreCase("")) { 
_ns.Action2Title = _action2title;
_ns.Action2Tag = _action2tag;
 };
if (!(_action3title.trim()).equalsIgnoreCase("")) { 
_ns.Action3Title = _action3title;
_ns.Action3Tag = _action3tag;
 };
try {
// The finished structure is written as one object at position 0 of noticication.dat in the
// internal directory. Failures are logged, and handling continues.
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"noticication.dat",anywheresoftware.b4a.keywords.Common.False);
_raf.WriteObject((Object)(_ns),anywheresoftware.b4a.keywords.Common.False,(long) (0));
_raf.Flush();
_raf.Close();
 } 
       catch (Exception e129) {
			processBA.setLastException(e129);
anywheresoftware.b4a.keywords.Common.LogImpl("022872193",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
// Images not yet on the device are downloaded first; otherwise the notification is shown now.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_bigpicture)) == false && _bigpicture.equalsIgnoreCase("") == false) { 
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// The map goes from the local file name to the source value, so the downloader knows where each
// file should be saved.
_mp.Put((Object)(mostCurrent._cpublic._getfilename(processBA,_ns.BigPicture)),(Object)(_ns.BigPicture));
try {
if (!(_largeicon.trim()).equalsIgnoreCase("")) { 
_mp.Put((Object)(mostCurrent._cpublic._getfilename(processBA,_ns.LargeIcon)),(Object)(_ns.LargeIcon));
 };
 } 
       catch (Exception e138) {
			processBA.setLastException(e138);
anywheresoftware.b4a.keywords.Common.LogImpl("022872207",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
if (_mp.getSize()>0) {
 // Without an internet connection, nothing is downloaded and no notification is shown for this
 // message.
 if (mostCurrent._cpublic._checkforinternet(processBA)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._pushserviceimagedownloader.getObject()),"Download",(Object)(_mp));
 };};
 }else {
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_nb.Initialize(processBA);
// With no big picture, a big-text style is used and shows ContentText expanded. Otherwise a
// big-picture style is used.
if (_bigpicture.equalsIgnoreCase("")) { 
_bts = new barxdroid.NotificationBuilder.NotificationBigTextStyle();
_bts.Initialize(processBA);
_bts.setBigContentTitle(_ns.BigContentTitle);
_bts.setBigText(_ns.ContentText);
_bts.setSummaryText(_ns.SummaryText);
_nb.SetStyle(_bts.getObject());
 }else {
_bps = new barxdroid.NotificationBuilder.NotificationBigPictureStyle();
_bps.Initialize(processBA);
_bps.setBigContentTitle(_ns.BigContentTitle);
_bps.setSummaryText(_ns.SummaryText);
try {
// The bitmap is loaded only if the file is present. A load failure is swallowed, and the style is
// still applied without a picture.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_ns.BigPicture)) && _ns.BigPicture.equalsIgnoreCase("") == false) { 
_bps.setBigPicture(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_ns.BigPicture)).getObject());
 };
 } 
       catch (Exception e164) {
			processBA.setLastException(e164);
 };
_nb.SetStyle(_bps.getObject());
 };
// Any failure from here through Notify, including a non-numeric ID, is caught and only recorded,
// so no notification appears.
try {
_nb.setTicker(_ns.Ticker);
_nb.setContentInfo(_ns.ContentInfo);
_nb.setContentText(_ns.ContentText);
_nb.setContentTitle(_ns.ContentTitle);
_nb.setPriority(_ns.Priority);
_nb.setAutoCancel(_ns.AutoCancel);
try {
// A large icon is loaded from the internal directory under the name cpublic derives. Its failure
// is caught separately, so the rest of the notification still goes out.
if (!(_ns.LargeIcon.trim()).equalsIgnoreCase("")) { 
_nb.setLargeIcon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._cpublic._getfilename(processBA,_ns.LargeIcon)).getObject());
 };
 } 
       catch (Exception e181) {
			processBA.setLastException(e181);
 };
// An empty vibration pattern falls back to the system default; otherwise the default is switched
// off so the custom pattern takes effect.
if (_ns.CustomVibrate.length==0) { 
_nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
 }else {
_nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_nb.setCustomVibrate(_ns.CustomVibrate);
 };
if (_ns.SetCustomLight.length==0) { 
_nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
 }else {
_nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
// The three values are passed in their parsed order; the length check above guarantees that at
// least three are present when they were assigned here.
_nb.setCustomLight(_ns.SetCustomLight[(int) (0)],_ns.SetCustomLight[(int) (1)],_ns.SetCustomLight[(int) (2)]);
 };
// An action button is added only when both its title and its tag are non-empty. Taps are routed to
// the notificationlauncher module.
if (!(_ns.Action1Title).equalsIgnoreCase("") && !(_ns.Action1Tag).equalsIgnoreCase("")) { 
if ((_ns.Action1Title).equalsIgnoreCase("")) { 
_nb.AddAction2(processBA,"action1",_ns.Action1Title,_ns.Action1Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_nb.AddAction2(processBA,"",_ns.Action1Title,_ns.Action1Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
if (!(_ns.Action2Title).equalsIgnoreCase("") && !(_ns.Action2Tag).equalsIgnoreCase("")) { 
if ((_ns.Action2Title).equalsIgnoreCase("")) { 
_nb.AddAction2(processBA,"action2",_ns.Action2Title,_ns.Action2Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_nb.AddAction2(processBA,"",_ns.Action2Title,_ns.Action2Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
if (!(_ns.Action3Title).equalsIgnoreCase("") && !(_ns.Action3Tag).equalsIgnoreCase("")) { 
if ((_ns.Action3Title).equalsIgnoreCase("")) { 
_nb.AddAction2(processBA,"action3",_ns.Action3Title,_ns.Action3Tag,mostCurrent._notificationlauncher.getObject());
 }else {
_nb.AddAction2(processBA,"",_ns.Action3Title,_ns.Action3Tag,mostCurrent._notificationlauncher.getObject());
 };
 };
// If an activity name is given, it is set as the target when the notification is tapped.
if (!_activity.equalsIgnoreCase("")) { 
new Object();
_nb.setActivity(processBA,_activity);
 };
_nb.setSmallIcon("icon");
// The numeric ID is the notification id, so a message with the same ID replaces the earlier
// notification.
_nb.Notify(processBA,(int) (Double.parseDouble(_ns.ID)));
 } 
       catch (Exception e212) {
			processBA.setLastException(e212);
 };
 };
 }else if(_title.equalsIgnoreCase("SILENT")) {
// A "SILENT" message opens the link in its body; store links go to the Play Store app.
try {
_is = new anywheresoftware.b4a.objects.IntentWrapper();
// Links starting with "market" get a VIEW intent limited to the com.android.vending package. A
// failure there is logged rather than falling back to a general VIEW. Any other body is opened
// with a plain VIEW intent.
if (_message.startsWith("market")) { 
try {
_is = new anywheresoftware.b4a.objects.IntentWrapper();
_is.Initialize("android.intent.action.VIEW",_message);
_javaobject = new anywheresoftware.b4j.object.JavaObject();
_javaobject = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _is.getObject()));
_javaobject.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_is.getObject()));
 } 
       catch (Exception e242) {
			processBA.setLastException(e242);
anywheresoftware.b4a.keywords.Common.LogImpl("022872339",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 }else {
_is.Initialize("android.intent.action.VIEW",_message);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_is.getObject()));
 };
 } 
       catch (Exception e247) {
			processBA.setLastException(e247);
 }
;
 }else {
// Plain fallback: it shows the raw title and body with the fixed id 1, so each such message
// replaces the previous one, and a tap opens main.
_mn = new anywheresoftware.b4a.objects.NotificationWrapper();
_mn.Initialize();
_mn.setIcon("icon");
_mn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_mn.SetInfoNew(processBA,BA.ObjectToCharSequence(_rm.GetData().Get((Object)("title"))),BA.ObjectToCharSequence(_rm.GetData().Get((Object)("body"))),mostCurrent._main.getObject());
_mn.Notify((int) (1));
 };
return "";
}
/**
 * A new token is written to disk at once through _updatefcmtoken; nothing else is done with it
 * here.
 */
public static String  _fm_tokenrefresh(String _token) throws Exception{
_updatefcmtoken(_token);
return "";
}
/**
 * Only creates the wrapper; it cannot receive events until service_create initializes it.
 */
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
/**
 * Prepares a silent, low-importance notification with empty texts and a transparent icon. It is
 * held ready for when the service has to run in the foreground.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _fn = null;
// The prefix "fm" determines the event subs this wrapper raises.
_fm.Initialize(processBA,"fm");
_fn = new anywheresoftware.b4a.objects.NotificationWrapper();
_fn.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
_fn.setIcon("icon_transparent");
_fn.setSound(anywheresoftware.b4a.keywords.Common.False);
_fn.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_fn.setLight(anywheresoftware.b4a.keywords.Common.False);
_fn.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_fn.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_fn.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
// Shown while the service runs in the foreground to handle a message.
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_fn.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Starts the resumable sub with a null parent; every field it reaches through parent is static, so
 * those accesses resolve through the class.
 */
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * A state machine for service_start. States 0, 1 and 3 pass an initialized intent to
 * _fm.HandleIntent. State 6 yields through Sleep(0), and state 7 resumes afterwards to stop the
 * automatic foreground and save the current token.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.weldelia.happinesstrain.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.weldelia.happinesstrain.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// An uninitialized intent skips HandleIntent but still goes through the sleep and the token save.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fm.HandleIntent(_startingintent.getObject());
 if (true) break;

case 6:
this.state = -1;
;
// Waits one message-loop cycle before leaving the foreground.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent.mostCurrent._service.StopAutomaticForeground();
// The token is saved on every start, not only when _fm_tokenrefresh fires.
_updatefcmtoken(parent._fm.getToken());
if (true) break;

            }
        }
    }
}
/**
 * Subscribes to two topics: the package name from main, and a per-device topic made from the
 * lowercase hex MD5 of "<package>-<device id>".
 */
public static String  _subscribetotopics() throws Exception{
String _mactwolowercasenodots = "";
anywheresoftware.b4j.object.JavaObject _javaobject = null;
_fm.SubscribeToTopic(mostCurrent._main._spackagename);
_javaobject = new anywheresoftware.b4j.object.JavaObject();
_javaobject.InitializeContext(processBA);
_mactwolowercasenodots = "";
// Per-device topic: MD5 of "<package>-<device id>".
_mactwolowercasenodots = BA.ObjectToString(_javaobject.RunMethod("getMD5",new Object[]{(Object)(mostCurrent._main._spackagename+"-"+mostCurrent._cpublic._getdeviceid(processBA))})).toLowerCase();
_fm.SubscribeToTopic(_mactwolowercasenodots);
return "";
}
/**
 * Replaces the stored token by deleting the file and then writing it anew. Each step has its own
 * try, so a failed delete does not prevent the write, and neither failure is rethrown.
 */
public static String  _updatefcmtoken(String _fcmtoken) throws Exception{
try {
File.Delete(File.getDirInternal(),"fcm_token.dat");
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("023068676",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try {
File.WriteString(File.getDirInternal(),"fcm_token.dat",_fcmtoken);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("023068682",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Returns null for null or empty input, or if MD5 is unavailable; otherwise it returns 32
 * lowercase hex characters.
 */
public static String  getMD5(String _val) {
int _i = 0;
String _result = null;
if (!TextUtils.isEmpty(_val)) { 
MessageDigest _algorithm;
try {
_algorithm = MessageDigest.getInstance("MD5");
 } 
       catch (Exception e9) {
e9.printStackTrace();
return _result;
 };
// Each character is truncated to its low byte.
char[] _chars = _val.toCharArray();
byte[] _bytes = new byte[_chars.length];
for (int _j = 0; _j < _chars.length; _j++) {
// For example, 'A' (U+0041) becomes 0x41, but U+0100 becomes 0x00, so strings that differ only
// above the low byte give the same digest.
_bytes[_j] = (byte) _chars[_j];
 }
byte[] _digest = _algorithm.digest(_bytes);
StringBuffer _sb = new StringBuffer();
for (; _i < _digest.length; _i++) {
int _number = _digest[_i] & 0xff;
// Values below 16 are padded with a zero, since toHexString drops it; for example, 10 becomes
// "0a", not "a", which keeps two characters per byte.
if (_number < 16) { 
_sb.append("0");
 };
_sb.append(Integer.toHexString(_number));
 }
_result = _sb.toString();
 };
return _result;
}
/**
 * Two lowercase hex characters per byte. For example, {0x0f, (byte) 0xa0} yields "0f" and "a0",
 * giving "0fa0"; an empty array gives "".
 */
public static String  bytes2Hex(byte[] _bts) {
String _des = "";
String _tmp = "";
for (int _i = 0; _i < _bts.length; _i++) {
// Masking with 0xff turns a negative byte such as -96 into 160 ("a0") instead of a sign-extended
// "ffffffa0".
_tmp = Integer.toHexString(_bts[_i] & 0xff);
if (_tmp.length()==1) { 
_des = _des+"0"+_tmp;
 }else {
_des = _des+_tmp;
 };
 }
return _des.toLowerCase(Locale.ENGLISH);
}
/**
 * Same contract as getMD5 (null for null or empty input), but the bytes come from getBytes in the
 * platform default charset rather than by truncating each char, and the hex comes from bytes2Hex.
 */
public static String  getSHA1(String _value) {
String _result = null;
if (!TextUtils.isEmpty(_value)) { 
MessageDigest _algorithm;
try {
_algorithm = MessageDigest.getInstance("SHA-1");
 } 
       catch (Exception e11) {
return _result;
 };
_algorithm.update(_value.getBytes());
_result = bytes2Hex(_algorithm.digest());
 };
return _result;
}
}
