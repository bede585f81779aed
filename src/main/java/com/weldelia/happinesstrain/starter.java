/*
 * Runs the always-present background service that sets up the B4A process and carries the app's
 * local-network two-player link. A server device starts an embedded MQTT broker and broadcasts its
 * Wi-Fi IP over UDP once a second, and a client device stores the last IP it received. Both sides
 * then connect an MQTT client and swap bead colours, avatars, level and pattern through a fixed
 * sequence of "all/..." topics before play starts. All state is held in static fields shared by
 * the event subs. _process_globals must create them before _service_create initializes them.
 */
package com.weldelia.happinesstrain;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  android.app.Service{
	/**
	 * Wakes the service from a broadcast, passing the received intent along as an extra so the
	 * start handling can still read it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			// The receiver's intent is wrapped, not forwarded. A null intent just produces a start
			// request with no extra.
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver 
				(context, in, true, BA.class);
		}

    }
    /**
     * Set on each onCreate. The static subs below reach the other modules' instance fields through
     * it.
     */
    static starter mostCurrent;
	/**
	 * Shared by every event sub here. It is built only once per process, so a second onCreate
	 * keeps the existing one.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process runs the global setup. Later instances only attach
        // a new ServiceHelper to the existing processBA.
        if (processBA == null) {
	        processBA = new BA(this, null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
	        try {
                // Calls main.initializeProcessGlobals by reflection. Any failure is rethrown
                // unchecked, so the service cannot be created without the process globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Builds the name-to-method table in htSubs that handleStart looks up for
			// "service_start".
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        // Created before processBA.service is set, and passed along with the CREATE shell event.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.happinesstrain.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs any start work that onStartCommand queued with addWaitForLayout before creation
        // finished.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start callback. It forwards to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
	    // When StarterHelper accepts the start, handleStart runs through the runnable. Otherwise
	    // the else branch queues the create and start events.
	    if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
	        ;
	    else {
	        // The process was not ready yet: run the create and start events once the layouts are done.
	        ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
	    }
        // The hook runs on both paths, even if the start itself was deferred.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not restart the service on its own after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Forwards task removal to any service_taskremoved sub through raiseEvent.
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looked up in the table filled by loadHtSubs. If no such sub exists, the start is logged
    	// and nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Picks the call by parameter count. _service_start below takes one IntentWrapper, so
    		// the intent goes through handleStartIntent and is passed in.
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
        // No service_destroy event is raised here, so _service_destroy is not reached by this
        // path.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4j.objects.MqttBroker _broker = null;
public static anywheresoftware.b4j.objects.MqttAsyncClientWrapper _client = null;
/**
 * TCP port the embedded broker listens on and the clients connect to. Set in _process_globals.
 */
public static int _port = 0;
/**
 * UDP port used both to send and to receive the server-IP broadcasts.
 */
public static int _discoverport = 0;
public static anywheresoftware.b4a.randomaccessfile.B4XSerializator _serializator = null;
/**
 * Tracks the MQTT client state. It is set by _client_connected and cleared by disconnect events.
 * _connect, _disconnect and _sendmessage check it.
 */
public static boolean _connected = false;
/**
 * Keeps _connect from starting the broker twice. _client_disconnected clears it after stopping the
 * broker.
 */
public static boolean _brokerstarted = false;
/**
 * Names of peers seen on all/connect and all/disconnect. Only a non-server keeps it, and it holds
 * no duplicates.
 */
public static anywheresoftware.b4a.objects.collections.List _users = null;
public static boolean _isserver = false;
public static String _name = "";
/**
 * Last server IP learned from a UDP broadcast. _connect(false) dials it, and _disconnect clears
 * it.
 */
public static String _discoveredserver = "";
public static anywheresoftware.b4a.objects.SocketWrapper.UDPSocket _autodiscover = null;
public static anywheresoftware.b4a.objects.Timer _broadcasttimer = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
/**
 * Name sent in this device's all/connect announcement. The last-will and disconnect messages carry
 * _name instead.
 */
public static String _currentname = "";
/**
 * Both are drawn by the non-server side during the handshake and sent to the server in the
 * all/users JSON.
 */
public static int _pattern = 0;
public static int _level = 0;
public static com.weldelia.happinesstrain.fileprovider _provider = null;
/**
 * Starts at 1, the same value as _lang_english. _lang_persian is 0.
 */
public static int _intlanguage = 0;
public static int _lang_persian = 0;
public static int _lang_english = 0;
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
 * Returns True for every error without looking at the exception or the stack trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Copies only the valid slice of the packet buffer, from its offset for its length, because the
 * backing array can be larger than the datagram. A packet that fails to deserialize is logged and
 * leaves _discoveredserver unchanged.
 */
public static String  _autodiscover_packetarrived(anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
byte[] _b = null;
String _serverip = "";
try { 
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_b = new byte[_packet.getLength()];
_bc.ArrayCopy(_packet.getData() /*byte[]*/ ,_packet.getOffset(),_b,(int) (0),_packet.getLength());
// The packet carries the server's IP, serialized with B4XSerializator.
_serverip = BA.ObjectToString(_serializator.ConvertBytesToObject(_b));
// A repeated broadcast of the same IP does not rewrite the field.
if ((_serverip).equals(_discoveredserver) == false) { 
_discoveredserver = _serverip;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("018153483",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Runs every 1000 ms while the timer is enabled, which _connect does only for a server. Each tick
 * sends the serialized Wi-Fi IP to the broadcast address on _discoverport.
 */
public static String  _broadcasttimer_tick() throws Exception{
String _addr = "";
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet = null;
_addr = _getbroadcastaddress();
// With no usable broadcast address, the tick sends nothing and the next tick tries again.
if ((_addr).equals("") == false) { 
_packet = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_packet.Initialize(_serializator.ConvertObjectToBytes(_server.GetMyWifiIP()),_addr,_discoverport);
_autodiscover.Send(_packet);
 };
return "";
}
/**
 * Runs after Connect2 in _connect. On success it subscribes to every "all" topic and then
 * announces _currentname. PreLocal.CheckConnection is queued on both success and failure, so the
 * screen can read _connected.
 */
public static String  _client_connected(boolean _success) throws Exception{
try { 
if (_success) { 
_connected = anywheresoftware.b4a.keywords.Common.True;
if (_isserver) { 
 };
// The subscription comes before the announcement, so the handshake replies on all/... topics are
// received.
_client.Subscribe("all/#",(int) (0));
_client.Publish2("all/connect",_serializator.ConvertObjectToBytes(_currentname),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 }else {
_connected = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,"PreLocal","CheckConnection");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("018350100",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Handles both a dropped link and a closed one. PlayLocal is told only when it is not paused. A
 * server also stops its broker, so the next _connect(true) starts it again.
 */
public static String  _client_disconnected() throws Exception{
try { 
_connected = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._playlocal.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._playlocal.getObject(),"Disconnected");
 };
if (_isserver) { 
_broker.Stop();
_brokerstarted = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("018677772",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Drives the handshake by topic. A non-server answers all/connect or all/disconnect with its
 * colour on all/clinetcolor. The server replies with its own colour on all/servercolor. The
 * non-server then sends level and pattern on all/users, and any other topic becomes a game move
 * for PlayLocal.
 */
public static String  _client_messagearrived(String _topic,byte[] _payload) throws Exception{
String _computername = "";
int _index = 0;
String _turn = "";
String _info = "";
try { 
// The payload here is a serialized name, not UTF-8 JSON like the other topics.
if ((_topic).equals("all/connect") || (_topic).equals("all/disconnect")) { 
_computername = BA.ObjectToString(_serializator.ConvertBytesToObject(_payload));
if (anywheresoftware.b4a.keywords.Common.Not(_isserver)) { 
_index = _users.IndexOf((Object)(_computername));
// The IndexOf check keeps _users free of duplicates. A disconnect for an unknown name is ignored.
if ((_topic).equals("all/connect") && _index==-1) { 
_users.Add((Object)(_computername));
 };
if (_topic.endsWith("disconnect") && _index>=0) { 
_users.RemoveAt(_index);
 };
// These run after both connect and disconnect messages. Rnd's upper bound is exclusive, so each is
// 0, 1 or 2.
_pattern = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (3));
_level = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (3));
// Builds JSON with single quotes and then swaps them for double quotes. With colour -16776961 and
// avatar 2 it gives {"Color":-16776961,"Avatar":2}.
_info = ("{'Color':"+BA.NumberToString(mostCurrent._selectcolor1._selectedbead.Color)+",'Avatar':"+BA.NumberToString(mostCurrent._selectcolor1._intselectedavatar)+"}").replace("'","\"");
_client.Publish("all/clinetcolor",_info.getBytes("UTF8"));
 };
 }else if((_topic).equals("all/clinetcolor")) { 
if (_isserver) { 
_turn = anywheresoftware.b4a.keywords.Common.BytesToString(_payload,(int) (0),_payload.length,"utf8");
_info = ("{'Color':"+BA.NumberToString(mostCurrent._selectcolor1._selectedbead.Color)+",'Avatar':"+BA.NumberToString(mostCurrent._selectcolor1._intselectedavatar)+"}").replace("'","\"");
_client.Publish("all/servercolor",_info.getBytes("UTF8"));
// The client's colour JSON is handed to GetInfo through a delayed call, so it runs after this
// event returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,starter.getObject(),"GetInfo",(Object)(_turn));
 };
 }else if((_topic).equals("all/servercolor")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_isserver)) { 
_turn = anywheresoftware.b4a.keywords.Common.BytesToString(_payload,(int) (0),_payload.length,"utf8");
// The level and pattern chosen on the all/connect step are sent back in all/users, so both devices
// build the same board.
_info = ("{'Level':"+BA.NumberToString(_level)+",'Pattern':"+BA.NumberToString(_pattern)+"}").replace("'","\"");
_client.Publish("all/users",_info.getBytes("UTF8"));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,starter.getObject(),"GetInfo",(Object)(_turn));
 };
 }else if((_topic).equals("all/users")) { 
if (_isserver) { 
mostCurrent._playlocal._turn = (int) (0);
 }else {
mostCurrent._playlocal._turn = (int) (1);
 };
_turn = anywheresoftware.b4a.keywords.Common.BytesToString(_payload,(int) (0),_payload.length,"utf8");
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._playlocal.getObject(),"InitializeMap",(Object)(_turn));
 }else {
try { 
_turn = anywheresoftware.b4a.keywords.Common.BytesToString(_payload,(int) (0),_payload.length,"utf8");
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._playlocal.getObject(),"RecieveInfo",(Object)(_turn));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("018415681",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("018415686",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Must run after _service_create, which initializes the broker and timer. Connecting as a server
 * also clears the user list and targets its own broker on 127.0.0.1. Connecting as a client uses
 * whatever _discoveredserver holds.
 */
public static String  _connect(boolean _server) throws Exception{
String _ip = "";
anywheresoftware.b4j.objects.MqttAsyncClientWrapper.MqttConnectOptionsWrapper _conopt = null;
_ip = _discoveredserver;
_isserver = _server;
if (_isserver) { 
if (_brokerstarted==anywheresoftware.b4a.keywords.Common.False) { 
_broker.Start();
_brokerstarted = anywheresoftware.b4a.keywords.Common.True;
 };
_users.Clear();
_ip = "127.0.0.1";
 };
// Initializing the timer again resets it. It is then enabled only on the server, so clients never
// broadcast.
_broadcasttimer.Initialize(processBA,"BroadcastTimer",(long) (1000));
_broadcasttimer.setEnabled(_isserver);
// An open client is closed before it is initialized again with a new address.
if (_connected) { 
_client.Close();};
_client.Initialize(processBA,"client","tcp://"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ip))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_port)),"android"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (10000000))));
_conopt = new anywheresoftware.b4j.objects.MqttAsyncClientWrapper.MqttConnectOptionsWrapper();
_conopt.Initialize("","");
// The broker publishes this all/disconnect with _name if the client drops without a clean close.
// Peers then take the same path as an explicit disconnect.
_conopt.SetLastWill("all/disconnect",_serializator.ConvertObjectToBytes(_name),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_client.Connect2(_conopt.getObject());
return "";
}
/**
 * Wraps the text in a cpublic message with _name as sender and returns its serialized bytes.
 * Nothing here sends them.
 */
public static byte[]  _createmessage(String _str) throws Exception{
com.weldelia.happinesstrain.cpublic._message _m = null;
_m = new com.weldelia.happinesstrain.cpublic._message();
_m.Initialize();
_m.Body = _str;
_m.From = _name;
return _serializator.ConvertObjectToBytes((Object)(_m));
}
/**
 * Stops the broadcasts and forgets the discovered server, so a later client connect needs a fresh
 * broadcast. A connected client announces all/disconnect before closing.
 */
public static String  _disconnect() throws Exception{
_broadcasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_discoveredserver = "";
if (_connected) { 
_client.Publish2("all/disconnect",_serializator.ConvertObjectToBytes(_name),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_client.Close();
_connected = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Goes through java.net.NetworkInterface by reflection with JavaObject, skipping loopback
 * interfaces. Returns an empty string when no interface address has a broadcast address.
 */
public static String  _getbroadcastaddress() throws Exception{
anywheresoftware.b4j.object.JavaObject _e = null;
anywheresoftware.b4j.object.JavaObject _ifc = null;
anywheresoftware.b4a.objects.collections.List _ifcaddresses = null;
anywheresoftware.b4j.object.JavaObject _addr = null;
int _i = 0;
Object _res = null;
// Returns the broadcast address of the first non-loopback interface that has one.
_e = new anywheresoftware.b4j.object.JavaObject();
_e = _e.InitializeStatic("java.net.NetworkInterface");
_e = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _e.RunMethod("getNetworkInterfaces",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
while (BA.ObjectToBoolean(_e.RunMethod("hasMoreElements",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) {
_ifc = new anywheresoftware.b4j.object.JavaObject();
_ifc = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ifc, _e.RunMethod("nextElement",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Loopback interfaces have no broadcast address and are skipped.
if (BA.ObjectToBoolean(_ifc.RunMethod("isLoopback",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))==anywheresoftware.b4a.keywords.Common.False) { 
_ifcaddresses = new anywheresoftware.b4a.objects.collections.List();
_ifcaddresses = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ifcaddresses, (java.util.List) _ifc.RunMethod("getInterfaceAddresses",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_addr = new anywheresoftware.b4j.object.JavaObject();
final anywheresoftware.b4a.BA.IterableList _addresses = _ifcaddresses;
final int _count = _addresses.getSize();
// Interface addresses without broadcast support, such as IPv6 ones, give null, and the loop moves
// on to the next.
for (_i = 0;_i < _count ;_i++){
_addr = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_addr, _addresses.Get(_i));
_res = _addr.RunMethod("getBroadcast",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// InetAddress.toString() starts with "/" when there is no host name.
if (_res!= null) { 
return BA.ObjectToString(_res).substring((int) (1));};
 }
};
 };
return "";
}
/**
 * Parses a {"Color":..,"Avatar":..} JSON from the other device into PlayLocal's opponent bead. It
 * also copies this device's selection into the player's own bead. Bad JSON is logged and leaves
 * both beads unchanged.
 */
public static String  _getinfo(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _info = null;
try { 
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_str);
_info = new anywheresoftware.b4a.objects.collections.Map();
_info = _jsonparser.NextObject();
// Color comes through ObjectToNumber as a number, and Avatar is stored as text.
mostCurrent._playlocal._opponentbead.Color = (int) (BA.ObjectToNumber(_info.Get((Object)("Color"))));
mostCurrent._playlocal._opponentbead.Avatar = BA.ObjectToString(_info.Get((Object)("Avatar")));
mostCurrent._playlocal._mybead.Color = mostCurrent._selectcolor1._selectedbead.Color;
mostCurrent._playlocal._mybead.Avatar = mostCurrent._selectcolor1._selectedbead.Avatar;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("018022410",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Creates every shared wrapper and resets the flags. _service_create and the network subs read
 * these fields, so this must run first.
 */
public static String  _process_globals() throws Exception{
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_broker = new anywheresoftware.b4j.objects.MqttBroker();
_client = new anywheresoftware.b4j.objects.MqttAsyncClientWrapper();
_port = (int) (51042);
_discoverport = (int) (51049);
_serializator = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_connected = false;
_brokerstarted = false;
_users = new anywheresoftware.b4a.objects.collections.List();
_isserver = false;
_name = "";
_discoveredserver = "";
_autodiscover = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
_broadcasttimer = new anywheresoftware.b4a.objects.Timer();
_server = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_currentname = "";
_pattern = 0;
_level = 0;
_provider = new com.weldelia.happinesstrain.fileprovider();
_intlanguage = (int) (1);
_lang_persian = (int) (0);
_lang_english = (int) (1);
return "";
}
public static String  _sendmessage(String _str) throws Exception{
if (_connected) { 
_client.Publish2("all",_str.getBytes("UTF8"),(int) (0),anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Loads the language setting and queues the FirebaseMessaging topic subscription. It also sets up
 * analytics and the file provider before the networking objects. A failure in the networking setup
 * is logged, and the service still finishes creating.
 */
public static String  _service_create() throws Exception{
mostCurrent._cpublic._loadlanguagesetting(processBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._firebasemessaging.getObject(),"SubscribeToTopics");
mostCurrent._cpublic._initanalytics(processBA);
_provider._initialize(processBA);
try { 
// The broker is only configured here on _port. _connect(true) starts it.
_broker.Initialize("",_port);
_broker.setDebugLog(anywheresoftware.b4a.keywords.Common.False);
_users.Initialize();
// Binds the UDP socket to _discoverport with an 8192-byte receive buffer. Packets then arrive in
// _autodiscover_packetarrived.
_autodiscover.Initialize(processBA,"autodiscover",_discoverport,(int) (8192));
_broadcasttimer.Initialize(processBA,"BroadcastTimer",(long) (1000));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("017956883",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Empty. onDestroy also never raises this event.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Has one parameter, so handleStart passes it an IntentWrapper, but the body does nothing with it.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
