/*
 * Static helper module shared by the app's screens. It reads content rows from the shared SQLite
 * database in main._sql1 into Maps of small record types defined at the end of the class. It keeps
 * the coin and score counters as decimal text in internal files and persists a key/value settings
 * map, copying the language choice into starter and main statics. It also creates and caches a
 * device id and wraps reflection calls for locale, package, screen and view details. Each database
 * reader first opens main._sql1 if it is not yet open, then walks a cursor. Failures are recorded
 * with setLastException, and the method returns an empty map, 0, false, "" or the error message
 * instead of throwing. The file helpers rely on the names assigned in _process_globals, which must
 * run first.
 */
package com.weldelia.happinesstrain;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import wifi.MLwifi;

/**
 * Used only as a code module: every working member is static and takes a BA for its process and
 * context, and no instance is ever handed out.
 */
public class cpublic {
private static cpublic mostCurrent = new cpublic();
	/**
	 * Internal file of registration keys, one per line; _doregister appends Base64-encoded keys
	 * and _isregistered compares raw lines.
	 */
	public static String _skeyfilename = "";
	public static String _usernamefilename = "";
	/**
	 * Internal file holding the coin balance as a single decimal string; _readcoin parses it, and
	 * _addcoin and _usecoin rewrite it whole.
	 */
	public static String _sfilenamecoin = "";
	/**
	 * Internal file holding the score as a decimal string, handled by _readscore, _savescore and
	 * _resetscore in the same way as the coin file.
	 */
	public static String _sfilescore = "";
	/**
	 * Base64 text that _en and _de decode with _frombase64 to get the cipher transformation name
	 * passed to CipherWrapper.Initialize.
	 */
	public static String _salgo = "";
	public static String _guid_filename = "";
	/**
	 * In-memory cache of the device id; an empty value means _getdeviceid has not yet loaded or
	 * created it in this process.
	 */
	public static String _sguid = "";
	/**
	 * Settings map persisted with File.WriteMap; _process_globals creates it uninitialized, and
	 * _loadlanguagesetting or _setsetting fills it from disk or initializes it empty on first use.
	 */
	public static Map _mpsettings = null;
	public static String _settingsfilename = "";
	/**
	 * Key of the language entry; it is already lowercase, which matters because _setsetting
	 * lowercases every key before storing it.
	 */
	public static String _settingkey_language = "";
	/**
	 * Module references; none of the methods below reads or assigns them, and they reach other
	 * modules through static fields such as main._sql1 instead.
	 */
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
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
	 * Calling this always throws, because the module has no instance to return.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 
                                            	/**
                                            	 * Adds nfixdcoin to the stored balance and rewrites
                                            	 * the coin file. Example: the file holds "40" and
                                            	 * nfixdcoin is 15, so "55" is written. Because
                                            	 * _readcoin returns 0 for a missing or unparsable
                                            	 * file, the balance then becomes nfixdcoin alone. A
                                            	 * negative amount is accepted and lowers the
                                            	 * balance. Any write failure is recorded and returns
                                            	 * false.
                                            	 */
                                            	public static boolean _addcoin(final BA ba,int nfixdcoin) throws Exception{ 
try {
		 int n =_readcoin(ba)+nfixdcoin;
		 anywheresoftware.b4a.objects.streams.File.TextWriterWrapper t = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
			// Append is false, so the file is truncated and holds only the new total.
			t.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilenamecoin,false).getObject());
			 t.Write(BA.NumberToString(n));
			 t.Flush();
			 t.Close();
		
		 return true;
 
       
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return false;
		}
}
/**
 * Inserts one phone-book row and returns "" on success or the exception message on failure. If the
 * database cannot be opened, that error is only recorded, and the insert that follows then fails
 * and its message is returned.
 */
public static String  _addcontact(final BA ba,String imgCon,String name,String tel,String Mp3) throws Exception{ 
try {

		 // Opens dbkidedu.jpeg in internal storage on first use; the false argument asks the SQL
		 // library not to create it, so the database file must already be present there.
		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
try {
		
			// Five values for the five table columns in order, with Null passed for the first
			// column.
			main._sql1.ExecNonQuery2("INSERT INTO tblPhoneBook VALUES(?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(imgCon),(Object)(name),(Object)(tel),(Object)(Mp3)}));
		
		 return "";
 
       
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
		}
}
/**
 * Returns the value of column col in the first tblAccessories row, or 0 when the table is empty or
 * the query fails. col is concatenated into the SQL text, so it has to be an existing column name;
 * an unknown name fails the query and yields 0.
 */
public static int _availableaccessory(final BA ba,String col) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select "+col+" From tblAccessories")));
		// Only the first row is read; any further rows are ignored.
		if(cr.getRowCount()!=0){
	    cr.setPosition(0);
		 return cr.GetInt(col);
}
        		
		 return 0;
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return 0;
		}
}
/**
 * Sets languagemode of the tblSetting row with ID 1 to 1 for true and 0 for false. It returns ""
 * on success, including when no row has ID 1 and nothing changes, and the exception message on
 * failure.
 */
public static String  _changelanguage(final BA ba,boolean bool) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 if (bool==true){
try {
		 main._sql1.ExecNonQuery("Update tblSetting Set languagemode = 1 where ID =1");
		
		 return "";
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
		}
}
else
{
 try {
		 main._sql1.ExecNonQuery("Update tblSetting Set languagemode = 0 where ID =1");
		 return "";
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
		}
}
}
/**
 * Sets silentmode of the tblSetting row with ID 1 to 1 or 0 in the same way as _changelanguage,
 * with the same return values.
 */
public static String  _changesilentmode(final BA ba,boolean bool) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 if (bool==true){
try {
		 main._sql1.ExecNonQuery("Update tblSetting Set silentmode = 1 where ID =1");
		 
return "";
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
		}
}
else
{
 try {
		 main._sql1.ExecNonQuery("Update tblSetting Set silentmode = 0 where ID =1");
		 
return "";
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
		}

}
}
/**
 * Delegates the connectivity test to MLwifi, using the process BA when one is attached.
 */
public static boolean  _checkforinternet(final BA ba) throws Exception{ 
 MLwifi _mlwifi = null;
		 _mlwifi = new MLwifi();
		  return _mlwifi.isOnLine(ba.processBA != null ? ba.processBA : ba);
}
/**
 * Reads every tblSetting row into a map of _settingstructure records keyed by ID. On a query
 * failure the message is logged and the map is returned holding whatever rows were read before the
 * error.
 */
public static Map  _checksetting(final BA ba) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _settingstructure setting;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblSetting")));
		 if (cr.getRowCount()!=0){
		 int step1 = 1;
		int limit1 = (int) (cr.getRowCount()-1);

		// Loop with a fixed step of 1, so i1 runs from 0 to rowCount-1 inclusive; for example, 3
		// rows give positions 0, 1 and 2.
		for (int i1 = 0 ; ((step1 > 0) && (i1 <= limit1)) || ((step1 < 0) && (i1 >= limit1)) ; i1 = ((int)(0 + i1 + step1)) ){
		    cr.setPosition(i1);
		    setting = new _settingstructure();
		    setting.Initialize();
		    setting.ID = cr.GetInt("");
		    setting.silentmode = cr.GetInt("silentmode");
		    setting.languagemode = cr.GetInt("languagemode");
			// Rows that share an ID value overwrite earlier entries, so the map can hold fewer
			// entries than the cursor has rows.
			m.Put(setting.ID,setting);
			}
		 } 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
return m 
 ; }
/**
 * Calls java.util.UUID.randomUUID through reflection and returns its toString form, the
 * 36-character hyphenated text. It returns "" after logging when reflection fails.
 */
public static String  _createguid(final BA ba) throws Exception{ 
try {anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 r.Target =  r.RunStaticMethod("java.util.UUID", "randomUUID", (Object[])(anywheresoftware.b4a.keywords.Common.Null), (String[])(anywheresoftware.b4a.keywords.Common.Null));
		  return BA.ObjectToString(r.RunMethod("toString"));
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))),0);
		}
 return "";
 }
/**
 * Inverse of _en. It Base64-decodes str, decrypts it with a DESede key built from the ASCII bytes
 * of key, and decodes the result as UTF-8. Only a key equal to the one used by _en gives back the
 * original text. Invalid Base64, a rejected key or a padding error is recorded and returns "".
 */
public static String  _de(final BA ba,String str,String key) throws Exception{ 
try {anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper KeyGenerator = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
 anywheresoftware.b4a.agraham.encryption.CipherWrapper cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
 anywheresoftware.b4a.agraham.encryption.Base64 Base64 = new anywheresoftware.b4a.agraham.encryption.Base64();
 anywheresoftware.b4a.agraham.byteconverter.ByteConverter ByteConverter = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
 
// The transformation string comes from decoding _salgo, so _process_globals must have run before
// this call.
cipher.Initialize(_frombase64(ba,_salgo));
 cipher.setInitialisationVector(new byte[]{});
 KeyGenerator.Initialize("DESEDE");
 KeyGenerator.KeyFromBytes(ByteConverter.StringToBytes(key,"ASCII"));
  return ByteConverter.StringFromBytes(cipher.Decrypt(Base64.DecodeStoB(str),KeyGenerator.getKey(),true),"UTF8");
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return "";
		}
}
/**
 * Deletes the phone-book row with the given ID and returns "" or the exception message. Because id
 * is an int, the concatenated SQL only ever contains digits there; deleting a missing ID still
 * returns "".
 */
public static String  _deletecontact(final BA ba,int id) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
try {
		 main._sql1.ExecNonQuery("Delete From tblPhoneBook where ID = "+BA.NumberToString(id)+"");
		
		 return "";
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
		}
}
/**
 * Appends the Base64 form of skey as a new line of the key file, then rereads the file and returns
 * true as soon as any line decodes back to skey. A write failure shows an "Error code 1" message
 * box but the check still runs. A read failure shows "Error code 2" and returns false.
 */
public static boolean  _doregister(final BA ba,String skey) throws Exception{ 
try {

		   anywheresoftware.b4a.objects.streams.File.TextWriterWrapper w = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
		
		// Both branches create the file when needed; the test only chooses between appending and
		// starting a new file.
		if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_skeyfilename) == true)
 {
w.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_skeyfilename,true).getObject());
}
else{w.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_skeyfilename,false).getObject());
}
w.WriteLine(_tobase64(ba,skey));
		  
		 w.Flush();
		 w.Close();
		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Error code 1"),ba);
		}
try {
		 anywheresoftware.b4a.objects.streams.File.TextReaderWrapper t = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
		
		t.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_skeyfilename).getObject());
		String Line = t.ReadLine();
		while ((Line) != null) {
			{
    		// Trimming removes the line's surrounding whitespace before decoding, so a stray
    		// carriage return does not spoil the comparison.
    		final String trimmed = Line.trim();
    		 Line = trimmed;
		// _frombase64 returns "" for a line that is not valid Base64, so a damaged line never
		// matches a non-empty key.
		if (_frombase64(ba,trimmed).equals(skey)){
		 return true;
}
else
{
       Line=t.ReadLine();
};
			}
		}
;
		return false;
		
		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Error code 2"),ba);
		}

		 return false;
}
/**
 * Encodes str as UTF-8, encrypts it with a DESede key made from the ASCII bytes of key, and
 * returns the ciphertext as Base64. The same key passed to _de recovers str. Any failure is
 * recorded and returns "".
 */
public static String  _en(final BA ba,String str,String key) throws Exception{ 
try {anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper KeyGenerator = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
 anywheresoftware.b4a.agraham.encryption.CipherWrapper cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
 anywheresoftware.b4a.agraham.encryption.Base64 Base64 = new anywheresoftware.b4a.agraham.encryption.Base64();
 anywheresoftware.b4a.agraham.byteconverter.ByteConverter ByteConverter = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
 byte[] b;
cipher.Initialize(_frombase64(ba,_salgo));
 cipher.setInitialisationVector(new byte[]{});
 KeyGenerator.Initialize("DESEDE");
 KeyGenerator.KeyFromBytes(ByteConverter.StringToBytes(key,"ASCII"));
b = cipher.Encrypt(ByteConverter.StringToBytes(str,"UTF8"),KeyGenerator.getKey(),true);
 return Base64.EncodeBtoS(b, 0, b.length);
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return "";
		}
}
/**
 * Reports whether the internal profile file used by _getmyinfo and _savemyinfo exists.
 */
public static boolean  _existmyinfo(final BA ba) throws Exception{ 
		  return (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),""));
}
/**
 * Replaces each ASCII digit d with the character whose code is 1632 plus d. Example: "305" becomes
 * the characters 1635, 1632 and 1637. Non-digits pass through unchanged. The final replace of "0"
 * finds nothing left, because every zero was already replaced at the start.
 */
public static String  _farsidigit(final BA ba,String txt) throws Exception{ 
		  return txt.replace("0",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1632)))).replace("1",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1633)))).replace("2",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1634)))).replace("3",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1635)))).replace("4",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1636)))).replace("5",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1637)))).replace("6",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1638)))).replace("7",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1639)))).replace("8",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1640)))).replace("9",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1641)))).replace("0",BA.ObjectToString((char)(anywheresoftware.b4a.keywords.Common.Chr(1632))));
}
/**
 * Collects the tblExamples rows whose parentID equals id into _examples records keyed by ID. It
 * returns an empty map when none match or the query fails.
 */
public static Map  _findexample(final BA ba,int id) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _examples c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblExamples where parentID="+BA.NumberToString(id)+"")));
		 if (cr.getRowCount()!=0){
		 int step1 = 1;
		int limit1 = (int) (cr.getRowCount()-1);

		for (int i1 = 0 ; ((step1 > 0) && (i1 <= limit1)) || ((step1 < 0) && (i1 >= limit1)) ; i1 = ((int)(0 + i1 + step1)) ){
		    cr.setPosition(i1);
		    c = new _examples();
		    c.Initialize();
		    c.ID = cr.GetInt("");
		    c.img = cr.GetString("img");
		    c.parentId = cr.GetInt("parentID");
			m.Put(c.ID,c);
	}
		 }
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
 return m 
 ; }
/**
 * Looks up tblMain rows whose ID equals id and maps them by ID to _mainobjects. The result has one
 * entry for an existing ID and is empty otherwise.
 */
public static Map  _findobjecsbyid(final BA ba,int id) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map MapMainobject = new anywheresoftware.b4a.objects.collections.Map();
 _mainobjects M;
		MapMainobject.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblMain where ID="+BA.NumberToString(id)+"")));
		 if (cr.getRowCount()!=0){
		 int step1 = 1;
		int limit1 = (int) (cr.getRowCount()-1);

		for (int i1 = 0 ; ((step1 > 0) && (i1 <= limit1)) || ((step1 < 0) && (i1 >= limit1)) ; i1 = ((int)(0 + i1 + step1)) ){
		    cr.setPosition(i1);
		    M = new _mainobjects();
		    M.Initialize();
		    M.ID = cr.GetInt("");
		    M.cat = cr.GetInt("");
		    M.imgEnglish = cr.GetString("imgEnglish");
		    M.imgPers = cr.GetString("imgPers");
		    M.ObjectType = cr.GetInt("type");
		    M.soundEnglish = cr.GetString("soundEnglish");
		    M.soundPers = cr.GetString("soundPers");
			MapMainobject.Put(M.ID,M);

		}
		 } 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
 return MapMainobject 
 ; }
/**
 * Decodes Base64 text to a UTF-8 string. It returns "" for invalid input, which _doregister, _en
 * and _de depend on instead of an exception.
 */
public static String  _frombase64(final BA ba,String str) throws Exception{ 
try {anywheresoftware.b4a.agraham.encryption.Base64 Base64 = new anywheresoftware.b4a.agraham.encryption.Base64();
 
 return Base64.DecodeStoS(str,"UTF8");
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 return "";
}
/**
 * Returns Locale.getDefault() as text, typically language and country joined by an underscore such
 * as "en_US". In contrast, _getlanguage returns only the language part. It returns "" after
 * logging when the reflection call fails.
 */
public static String  _get_language(final BA ba) throws Exception{ 
try {
 JavaObject jo = new JavaObject();
 return BA.ObjectToString(jo.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))),0);
		}
 return "";
}
/**
 * Reads every tblAccessories row into _accessories records keyed by ID, with one count per item
 * column.
 */
public static Map  _getaccessory2(final BA ba) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _accessories c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblAccessories")));
		 if (cr.getRowCount()!=0){
		 int step1 = 1;
		int limit1 = (int) (cr.getRowCount()-1);

		for (int i1 = 0 ; ((step1 > 0) && (i1 <= limit1)) || ((step1 < 0) && (i1 >= limit1)) ; i1 = ((int)(0 + i1 + step1)) ){
		    cr.setPosition(i1);
		    c = new _accessories();
		    c.Initialize();
		    c.ID = cr.GetInt("");
		    c.Hammer = cr.GetInt("Hammer");
		    c.Gard = cr.GetInt("Gard");
		    c.LuckyDice = cr.GetInt("LuckyDice");
		    c.KillCompetitor = cr.GetInt("KillCompetitor");
			m.Put(c.ID,c);
}
		 } 
		
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
 return m 
 ; }
/**
 * Asks the PackageManager for package1's PackageInfo and returns its applicationInfo field, which
 * _getsourcedir can read. There is no catch here, so an unknown package name propagates as an
 * exception to the caller.
 */
public static Object  _getactivitiesinfo(final BA ba,String package1) throws Exception{ 
 Reflection r = new Reflection();
		r.Target = r.GetContext(ba.processBA != null ? ba.processBA : ba);
r.Target = r.RunMethod("getPackageManager");
		// The flag is passed as the string "1" with the type name java.lang.int, so Reflection
		// converts it to a primitive int before the call.
		r.Target = r.RunMethod3("getPackageInfo",package1,"java.lang.String",BA.NumberToString(1),"java.lang.int");
		return r.GetField("applicationInfo");

}
/**
 * Adds button i of a centred row of n to a menu screen: 24%x wide, half as high (the images are
 * 2:1), 4%x apart, showing menu/<image>.webp.
 */
public static String  _addmenubutton(final BA ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ButtonWrapper _b,String _event,String _image,int _i,int _n) throws Exception{ 
int _w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba);
int _h = _w/2;
int _gap = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba);
// The button must be initialized with its event prefix before the background image is set and
// before it is added to the activity.
_b.Initialize(ba,_event);
_b.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu/"+_image+".webp").getObject());
// Centres a row of n buttons horizontally. Example for n = 3: the row is 3*24 + 2*4 = 80%x wide,
// so the left margin is (100-80)/2 = 10%x, and button i = 1 starts at 10 + 28 = 38%x. The vertical
// position centres the button's height on the screen.
_activity.AddView((android.view.View)(_b.getObject()),(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_n*_w-(_n-1)*_gap)/2+_i*(_w+_gap),(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_h)/2,_w,_h);
return "";
}
public static int  _getadmobheight(final BA ba) throws Exception{ 
 // Banner height in dip: small screens get 32 in landscape and 50 in portrait, larger screens 90.
if (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()<(double)(6)) { 
// Wider than tall is treated as landscape, which gets the shorter 32 dip banner.
if (Common.PerXToCurrent((float) (100),ba)>Common.PerYToCurrent((float) (100),ba)) { 
 return Common.DipToCurrent(32);
 }else {
 return Common.DipToCurrent(50);
 }
 }else {
 return Common.DipToCurrent(90);
 }
}
/**
 * Returns the country code of the default locale via reflection, for example "US". Java returns an
 * empty string for a locale that has no country part.
 */
public static String  _getcountry(final BA ba) throws Exception{ 
anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 
		r.Target = r.RunStaticMethod("java.util.Locale", "getDefault", (Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
		 return BA.ObjectToString( r.RunMethod("getCountry"));
}
/**
 * Builds a JSON object string of telephony data, screen size, app version, device id and locale
 * values, and returns "" if anything throws. Each value is collected at call time; none is cached
 * here except the device id inside _getdeviceid.
 */
public static String  _getdevicedata(final BA ba) throws Exception{ 
try {
 JSONParser.JSONGenerator Generator = new JSONParser.JSONGenerator();
 LayoutValues _lv = Common.GetDeviceLayoutValues(ba);
 Map _phonedatamap = new Map();
_phonedatamap.Initialize();
_phonedatamap.Put((Object)("PhoneType"),(Object)(Phone.GetPhoneType()));
_phonedatamap.Put((Object)("NetworkOperatorName"),(Object)(Phone.GetNetworkOperatorName()));
_phonedatamap.Put((Object)("SimOperator"),(Object)(Phone.GetSimOperator()));
_phonedatamap.Put((Object)("NetworkType"),(Object)(Phone.GetNetworkType()));
_phonedatamap.Put((Object)("ApproximateScreenSize"),(Object)(_lv.getApproximateScreenSize()));
_phonedatamap.Put((Object)("Manufacturer"),(Object)(Phone.getManufacturer()));
_phonedatamap.Put((Object)("Model"),(Object)(Phone.getModel()));
_phonedatamap.Put((Object)("Product"),(Object)(Phone.getProduct()));
_phonedatamap.Put((Object)("SdkVersion"),(Object)(Phone.getSdkVersion()));
_phonedatamap.Put((Object)("VersionCode"),(Object)(_getversioncode(ba)));
_phonedatamap.Put((Object)("VersionName"),(Object)(_getversionname(ba)));
// This can create and save a new device id file on first use, as a side effect of building the
// report.
_phonedatamap.Put((Object)("DeviceID"),(Object)(_getdeviceid(ba)));
_phonedatamap.Put((Object)("DisplayName"),(Object)(_getdisplayname(ba)));
_phonedatamap.Put((Object)("Country"),(Object)(_getcountry(ba)));
_phonedatamap.Put((Object)("Language"),(Object)(_getlanguage(ba)));
Generator.Initialize(_phonedatamap);
return Generator.ToString();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
return "";
 }
}
/**
 * Resolves the device id in three steps: the _sguid cache, then the saved file, then a fresh UUID
 * that is also saved. Example: on a first launch with no file, a UUID is created, written and
 * cached, and later calls return the cache without touching the disk. If _readguid fails it
 * returns "", so the cache stays empty and the next call tries again.
 */
public static String  _getdeviceid(final BA ba) throws Exception{ 
if ((_sguid).equals("") == false) { 
return _sguid;
 }else {
if (_isguidexist(ba)==anywheresoftware.b4a.keywords.Common.True) { 
_sguid = _readguid(ba);
 }else {
_sguid = _createguid(ba);
_saveguid(ba,_sguid);
 }
return _sguid;
 }
}
/**
 * Example: Width 1080, Height 1920 and Scale 3 give 360/160 = 2.25 and 640/160 = 4 inches, so the
 * diagonal is sqrt(5.0625 + 16), about 4.59.
 */
public static float  _getdevicephysicalsize(final BA ba) throws Exception{ 
 LayoutValues _lv = Common.GetDeviceLayoutValues(ba);
 // Screen diagonal in inches, based on 160 dpi.
return (float) (Common.Sqrt(Common.Power(_lv.Height/(double)_lv.Scale/(double)160,2)+Common.Power(_lv.Width/(double)_lv.Scale/(double)160,2)));
}
/**
 * Returns the default locale's display name as rendered in that locale, such as a language name
 * followed by the country in parentheses.
 */
public static String  _getdisplayname(final BA ba) throws Exception{ 
anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 
		r.Target = r.RunStaticMethod("java.util.Locale", "getDefault", (Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
		 return BA.ObjectToString( r.RunMethod("getDisplayName"));
}
/**
 * Reads every tblExamples row into _examples records keyed by ID, the unfiltered form of
 * _findexample.
 */
public static Map  _getexamples(final BA ba) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _examples c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblExamples")));
		 if (cr.getRowCount()!=0){
		 int step1 = 1;
		int limit1 = (int) (cr.getRowCount()-1);

		for (int i1 = 0 ; ((step1 > 0) && (i1 <= limit1)) || ((step1 < 0) && (i1 >= limit1)) ; i1 = ((int)(0 + i1 + step1)) ){
		    cr.setPosition(i1);
		    c = new _examples();
		    c.Initialize();
		    c.ID = cr.GetInt("");
		    c.img = cr.GetString("img");
		    c.parentId = cr.GetInt("parentID");
			m.Put(c.ID,c);
	}
		 } 
       		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
 return m 
 ; }
/**
 * Returns the whole text of an internal file, or "" after logging when the file is missing or
 * unreadable.
 */
public static String  _getfcmtoken(final BA ba) throws Exception{ 
try {

		
		 return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"");
		   
		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))),0);
		}
 return "";
}
/**
 * Returns the text after the last '/'. For example, "a/b/c.png" gives "c.png"; with no slash,
 * lastIndexOf gives -1 and the whole string is returned.
 */
public static String  _getfilename(final BA ba,String fp) throws Exception{ 
		  return fp.substring(fp.lastIndexOf("/")+1,fp.length());
}
/**
 * Delegates to MLwifi for the device's IP address, using the process BA when present.
 */
public static String  _getipaddress(final BA ba) throws Exception{ 
		  return MLwifi.getIpAddress(ba.processBA != null ? ba.processBA : ba);
}
/**
 * Returns only the default locale's language code, such as "en". _getdevicedata reports this value
 * as Language.
 */
public static String  _getlanguage(final BA ba) throws Exception{ 
anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 
		r.Target = r.RunStaticMethod("java.util.Locale", "getDefault", (Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
		 return BA.ObjectToString( r.RunMethod("getLanguage"));
}
/**
 * Collects the tblLedders rows for one Level and Image pair into _ledder records keyed by ID. The
 * End column is stored in EndPoint, and the map is empty when nothing matches.
 */
public static Map  _getledder(final BA ba,int level,int img) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _ledder c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblLedders where Level = "+BA.NumberToString(level)+" and Image = "+BA.NumberToString(img)+"")));
		if(cr.getRowCount()!=0){
	    // Same 0 to rowCount-1 walk as the generated loops above, written as a plain for loop.
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
	    c =new _ledder();
	    c.Initialize();
	    c.ID = cr.GetInt("");
	    c.Image = cr.GetInt("Image");
	    c.Level = cr.GetInt("Level");
	    c.Start = cr.GetInt("Start");
	    c.EndPoint = cr.GetInt("End");
		m.Put(c.ID,c);
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
return m 
 ; }
/**
 * Collects the tblMain rows whose cat column equals cat into _mainobjects records keyed by ID.
 */
public static Map  _getmainobj(final BA ba,int cat) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _mainobjects c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblMain where cat="+BA.NumberToString(cat)+"")));
		if(cr.getRowCount()!=0){
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
	    c =new _mainobjects();
	    c.Initialize();
	    c.ID = cr.GetInt("");
	    c.cat = cr.GetInt("");
	    c.imgEnglish = cr.GetString("imgEnglish");
	    c.imgPers = cr.GetString("imgPers");
	    c.ObjectType = cr.GetInt("type");
	    c.soundEnglish = cr.GetString("soundEnglish");
	    c.soundPers = cr.GetString("soundPers");
		m.Put(c.ID,c);
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
return m 
 ; }
/**
 * Returns the profile object stored at position 0 of the internal profile file. If the file is
 * missing or reading fails, it returns a freshly initialized empty record, so callers never
 * receive null.
 */
public static submitscore._myinfo  _getmyinfo(final BA ba) throws Exception{ 
 submitscore._myinfo info = new submitscore._myinfo();
info.Initialize();
if (File.Exists(File.getDirInternal(),"")) { 
try {
 RandomAccessFile output = new RandomAccessFile();
output.Initialize(File.getDirInternal(),"",anywheresoftware.b4a.keywords.Common.False);
// Position 0 matches where _savemyinfo writes the object, and the cast assumes that file holds a
// submitscore._myinfo.
info = (submitscore._myinfo)(output.ReadObject((long) (0)));
output.Flush();
output.Close();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
 }
return info;
}
/**
 * Returns the first tblMain row in category 1 whose type equals otype. It returns null when
 * nothing matches or the query fails, so callers must check for null.
 */
public static _mainobjects  _getnum(final BA ba,int otype) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _mainobjects c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblMain where cat= 1 and type = "+BA.NumberToString(otype)+"")));
		if(cr.getRowCount()!=0){
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
	    c =new _mainobjects();
	    c.Initialize();
	    c.ID = cr.GetInt("");
	    c.cat = cr.GetInt("");
	    c.imgEnglish = cr.GetString("imgEnglish");
	    c.imgPers = cr.GetString("imgPers");
	    c.ObjectType = cr.GetInt("type");
	    c.soundEnglish = cr.GetString("soundEnglish");
	    c.soundPers = cr.GetString("soundPers");
	     // Returns on the first cursor row; with no ORDER BY, SQLite decides which matching row
	     // comes first.
	     return c;
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
 return null 
 ; }
/**
 * Reads every tblPhoneBook row into _phonebookstructure records keyed by ID; the keys are the same
 * values that _deletecontact accepts.
 */
public static Map  _getphonebook(final BA ba) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _phonebookstructure c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblPhoneBook")));
		if(cr.getRowCount()!=0){
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
	    c =new _phonebookstructure();
	    c.Initialize();
	    c.ID = cr.GetInt("");
	    c.ImgContact = cr.GetString("ImgContact");
	    c.Name = cr.GetString("Name");
	    c.Tel = cr.GetString("");
	    c.Sound = cr.GetString("Sound");
		m.Put(c.ID,c);
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
return m 
 ; }
/**
 * Same as _getledder but for tblSnakes, filled into _snake records keyed by ID.
 */
public static Map  _getsnake(final BA ba,int level,int img) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _snake c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblSnakes where Level = "+BA.NumberToString(level)+" and Image = "+BA.NumberToString(img)+"")));
		if(cr.getRowCount()!=0){
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
	    c =new _snake();
	    c.Initialize();
	    c.ID = cr.GetInt("");
	    c.Image = cr.GetInt("Image");
	    c.Level = cr.GetInt("Level");
	    c.Start = cr.GetInt("Start");
	    c.EndPoint = cr.GetInt("End");
		m.Put(c.ID,c);
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
return m 
 ; }
/**
 * Maps the 0-based cursor position to a sound file name for every category 1 row in tblMain. It
 * reads soundEnglish when isuseEnglish is true and soundPers otherwise. The keys are positions,
 * not IDs: three rows give keys 0, 1 and 2, in the order SQLite returns them.
 */
public static Map  _getsound(final BA ba,boolean isuseEnglish) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m;
		if (isuseEnglish){
		 m = new anywheresoftware.b4a.objects.collections.Map();

		m.Initialize();
try {
		 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select soundEnglish From tblMain WHERE Cat=1")));
		if(cr.getRowCount()!=0){
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
	    m.Put(i,cr.GetString("soundEnglish"));
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
}
else
{
 m = new anywheresoftware.b4a.objects.collections.Map();

		m.Initialize();
 try {
		 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select soundPers From tblMain WHERE Cat=1")));
		if(cr.getRowCount()!=0){
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
		m.Put(i,cr.GetString("soundPers"));
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
}
return m 
 ; }
/**
 * Reads the sourceDir field of the given object, such as the applicationInfo returned by
 * _getactivitiesinfo. It returns "" when p has no such field or reflection fails.
 */
public static String  _getsourcedir(final BA ba,Object p) throws Exception{ 
try {anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 r.Target = p; return BA.ObjectToString(r.GetField("sourceDir"));
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 return "";
}
/**
 * Reads all of tblMain into _mainobjects records keyed by ID, with no category filter.
 */
public static Map  _gettotalmainobj(final BA ba) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
 _mainobjects c;
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select * From tblMain")));
		if(cr.getRowCount()!=0){
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
	    c =new _mainobjects();
	    c.Initialize();
	    c.ID = cr.GetInt("");
	    c.cat = cr.GetInt("");
	    c.imgEnglish = cr.GetString("imgEnglish");
	    c.imgPers = cr.GetString("imgPers");
	    c.ObjectType = cr.GetInt("type");
	    c.soundEnglish = cr.GetString("soundEnglish");
	    c.soundPers = cr.GetString("soundPers");
		m.Put(c.ID,c);
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
return m 
 ; }
/**
 * Returns the version code of main._spackagename as decimal text, or "" after logging if the
 * package lookup fails.
 */
public static String  _getversioncode(final BA ba) throws Exception{ 
try {anywheresoftware.b4a.phone.PackageManagerWrapper pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
 
		  return BA.NumberToString(pm.GetVersionCode(main._spackagename));
		   
		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))),0);
		}
 return "";
}
/**
 * Returns the version name of main._spackagename, or "" after logging on failure.
 */
public static String  _getversionname(final BA ba) throws Exception{ 
try {anywheresoftware.b4a.phone.PackageManagerWrapper pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
 
		  return pm.GetVersionName(main._spackagename);
		   
		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))),0);
		}
 return "";
}
public static String  _initanalytics(final BA ba) throws Exception{ 
// Initializes starter._analytics only once, so repeated calls are harmless.
if (starter._analytics.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
starter._analytics.Initialize();
 }
return "";
}
public static String  _inittypeface(final BA ba) throws Exception{ 
// Loads the typeface only while main._tyekan is uninitialized; calling _inittypeface2 directly
// reloads it unconditionally.
if (main._tyekan.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_inittypeface2(ba);
 }
return "";
}
public static String  _inittypeface2(final BA ba) throws Exception{ 
try {
// switchObjectToInt returns the index of the matching value: 0 when the language is
// starter._lang_persian, 1 when it is starter._lang_english, and the default branch for anything
// else. If loading throws, main._tyekan keeps its previous value.
switch (BA.switchObjectToInt(starter._intlanguage, starter._lang_persian, starter._lang_english)) {
case 0:
main._tyekan = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("")));
break;
case 1:
main._tyekan = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("")));
break;
default:
main._tyekan = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("")));
break;
}
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))),0);
		}
 return "";
}
/**
 * Lowercases the default locale string and tests it against a fixed prefix; a failure is logged
 * and treated as false. _loadlanguagesetting uses this to pick a language when none is saved.
 */
public static boolean  _isdevicelangpersian(final BA ba) throws Exception{ 
try {
  return 
 _get_language(ba).toLowerCase().startsWith("");
      
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))),0);
		}
 return false;
}
public static boolean  _isguidexist(final BA ba) throws Exception{ 
try {boolean b = false;
// Existence of the id file is the only test; its content is not checked here.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_guid_filename)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
return b;
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return false;
		}
}
/**
 * Returns true when the current hour is 18 or later. For example, 19:30 gives hour 19 and true,
 * and 06:00 gives false. The setTimeFormat call changes DateTime's process-wide time format, which
 * also affects DateTime.Time output elsewhere.
 */
public static boolean  _isnight(final BA ba) throws Exception{ 
DateTime.setTimeFormat("");
int i = DateTime.GetHour(DateTime.getNow());
if (i>=18 && i<=24) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Returns true when some line of the key file equals skey exactly. Lines are compared raw, with no
 * trimming and no Base64 decoding, so skey must be given in the form stored in the file. A missing
 * file gives false, and a read error shows "Error code 3" and gives false.
 */
public static boolean  _isregistered(final BA ba,String skey) throws Exception{ 
try {

		
		if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_skeyfilename)){
			 anywheresoftware.b4a.objects.streams.File.TextReaderWrapper t = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
		
			t.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_skeyfilename).getObject());
			String Line = t.ReadLine();
			while ((Line) != null) {
				{
				if (Line.equals(skey)){
			 		return true;
}
else
{
             Line=t.ReadLine();
};
				}
			}
;
	return false;
		}
		else { 
			return false;
		}
		 
		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Error code 3"),ba);
		}
 return false;
}
public static boolean  _isscreenon(final BA ba) throws Exception{ 
anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 // Reaches the PowerManager through the context's getSystemService with the name "power", then
 // asks whether the screen is on.
 r.Target = r.GetContext(ba.processBA != null ? ba.processBA : ba); r.Target = r.RunMethod2("getSystemService","power","java.lang.String");
 return (boolean)(BA.ObjectToBoolean(r.RunMethod("isScreenOn")));
}
public static boolean  _istablet(final BA ba) throws Exception{ 
// Tablet means a computed diagonal over 6 inches; the 4.59-inch example under
// _getdevicephysicalsize therefore counts as a phone.
return (boolean) (_getdevicephysicalsize(ba)>6);
}
/**
 * Builds a Mobile Ads AdRequest through its Builder with tagForChildDirectedTreatment(true) and
 * loads it into gAd's underlying view with loadAd. There is no catch, so reflection errors reach
 * the caller.
 */
public static String  _loadadwithtagforchilddirectedtreatment(final BA ba,AdViewWrapper gAd) throws Exception{ 
 JavaObject jo = new JavaObject();
jo.InitializeNewInstance("com.google.android.gms.ads.AdRequest$Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 JavaObject adRequest = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), jo.RunMethodJO("tagForChildDirectedTreatment",new Object[]{(Object)(true)}).RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
 JavaObject adView = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), gAd.getObject()));
adView.RunMethod("loadAd",new Object[]{(Object)(adRequest.getObject())});
return "";
}
/**
 * Resolves the active language in order: the saved "language" setting, then the device locale. It
 * stores the result in starter._intlanguage and sets main._boolisenglish to true for every value
 * except starter._lang_persian.
 */
public static String  _loadlanguagesetting(final BA ba) throws Exception{ 
// The map created in _process_globals is uninitialized, so this loads it once from the settings
// file or starts an empty map when that file is absent.
if (_mpsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
_mpsettings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
 }else {
_mpsettings.Initialize();
 }
 }
if (_mpsettings.ContainsKey((Object)(_settingkey_language))) { 
// ReadMap yields string values, so the saved text is converted to a number before it is cast to
// int.
starter._intlanguage = (int) (BA.ObjectToNumber(_mpsettings.Get((Object)(_settingkey_language))));
 }else {
if (_isdevicelangpersian(ba)) { 
starter._intlanguage = starter._lang_persian;
 }else {
starter._intlanguage = starter._lang_english;
 }
 }
if (starter._intlanguage==starter._lang_persian) { 
main._boolisenglish = anywheresoftware.b4a.keywords.Common.False;
 }else {
main._boolisenglish = anywheresoftware.b4a.keywords.Common.True;
 }
return "";
}
public static String  _memsize(final BA ba,Object kid) throws Exception{ 
 Reflection r = new Reflection();
 Object[] args = new Object[0];
 String[] types = new String[0];
 // Queries the native heap sizes; the values are not used.
 BA.ObjectToLongNumber(r.RunStaticMethod("android.os.Debug", "getNativeHeapAllocatedSize",args,types));
 BA.ObjectToLongNumber(r.RunStaticMethod("android.os.Debug", "getNativeHeapFreeSize",args,types));
 BA.ObjectToLongNumber(r.RunStaticMethod("android.os.Debug", "getNativeHeapSize",args,types));
 return "";
}
/**
 * Assigns the file names and creates the uninitialized settings map. It must run before the coin,
 * score, key, id or settings helpers, which otherwise work with the empty initial names.
 */
public static String  _process_globals() throws Exception{ 
_skeyfilename = "HappyTrain.dat";
_usernamefilename = "username.dat";
_sfilenamecoin = "snakeandledder.dat";
_sfilescore = "";
_salgo = "";
_salgo = "";
_guid_filename = "";
_sguid = "";
_mpsettings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfilename = "setting.dat";
_settingkey_language = "language";
return "";
}
/**
 * Parses the whole coin file as a double and truncates it to an int: "12.7" gives 12, and a
 * trailing newline is accepted because parseDouble ignores surrounding whitespace. A missing file
 * gives 0, and unparsable text throws inside the try and also gives 0.
 */
public static int  _readcoin(final BA ba) throws Exception{ 
try {
  int l = 0;
 String sr;
 l = 0;
 if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilenamecoin)){
 anywheresoftware.b4a.objects.streams.File.TextReaderWrapper t = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
			t.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilenamecoin).getObject());

			 sr = t.ReadAll();
		    l=(int)Double.parseDouble(sr);
}
			 else {
				 return l;
			 }
		
       
			 return l;
		
       
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return 0;
		}
}
public static String  _readguid(final BA ba) throws Exception{ 
try {

		 // Returns the saved device id text, or "" on failure, which leaves _getdeviceid's cache
		 // empty.
		 return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_guid_filename);
		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return "";
		}
}
/**
 * Reads the score file with the same rules as _readcoin: the whole text is parsed as a double and
 * truncated, with 0 for a missing or unparsable file.
 */
public static int  _readscore(final BA ba) throws Exception{ 
try {
  int l = 0;
 String sr;
 l = 0;
 if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilescore)){
 anywheresoftware.b4a.objects.streams.File.TextReaderWrapper t = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
			t.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilescore).getObject());

			 sr = t.ReadAll();
		    l=(int)Double.parseDouble(sr);
}
			 else {
				 return l;
			 }
		
       
			 return l;
		
       
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return 0;
		}
}
public static boolean  _resetscore(final BA ba) throws Exception{ 
try {
		 anywheresoftware.b4a.objects.streams.File.TextWriterWrapper t = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
			// Truncates the score file and writes "0"; returns false if the file cannot be opened
			// or written.
			t.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilescore,false).getObject());
			 t.Write(BA.NumberToString(0));
			 t.Flush();
			 t.Close();
		return true;
 
       
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return false;
		}
}
public static String  _saveguid(final BA ba,String content) throws Exception{ 
try {

		
		// WriteString replaces any earlier content, so the file always holds just the latest id; a
		// failure is only logged.
		anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_guid_filename,content);
		 
		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))),0);
		}
 return "";
}
/**
 * Rewrites the profile record, starting from the saved one when it exists. Name and Avatar are
 * always replaced, while City and Age change only when the argument is not -1. Example: age -1 and
 * cityslc 3 keep the old Age and set City to 3. Age is stored as text.
 */
public static String  _savemyinfo(final BA ba,String name,int age,int cityslc,int gndr) throws Exception{ 
 submitscore._myinfo info = new submitscore._myinfo();
info.Initialize();
try {
if (_existmyinfo(ba)) { 
info = _getmyinfo(ba);
// Deleting the old file first means the new object is written into an empty file rather than over
// the old bytes.
File.Delete(File.getDirInternal(),"");
 }
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); }
try {
info.Name = name;
info.Avatar = gndr;
if (cityslc!=-1) { 
info.City = cityslc;
 }
if (age!=-1) { 
info.Age = BA.NumberToString(age);
 }
 RandomAccessFile output = new RandomAccessFile();
output.Initialize(File.getDirInternal(),"",anywheresoftware.b4a.keywords.Common.False);
// Written uncompressed at position 0, which is where _getmyinfo reads it back.
output.WriteObject((Object)(info),anywheresoftware.b4a.keywords.Common.False,(long) (0));
output.Flush();
output.Close();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
return "";
}
/**
 * Replaces the stored user name with the trimmed newname, written as a compressed object. Deleting
 * the file first makes CurrentPosition 0, so the name always lands at the start of the file.
 * Errors are recorded and otherwise ignored.
 */
public static String  _savename(final BA ba,String newname) throws Exception{ 
		if (newname.equalsIgnoreCase("")== false){
try {
	if (File.Exists(File.getDirInternal(),_usernamefilename)){
File.Delete(File.getDirInternal(),_usernamefilename);
}
		RandomAccessFile ra = new RandomAccessFile();
		ra.Initialize(File.getDirInternal(),_usernamefilename,false);
		ra.WriteObject((newname.trim()),true,ra.CurrentPosition);
		ra.Close();
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
		}
 return "";
}
/**
 * Adds nfixdscore to the stored score and rewrites the score file, like _addcoin does for coins.
 * It always returns "", and a failure is only recorded.
 */
public static String  _savescore(final BA ba,int nfixdscore) throws Exception{ 
try {
		 int n =_readscore(ba)+nfixdscore;
		 anywheresoftware.b4a.objects.streams.File.TextWriterWrapper t = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
			t.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilescore,false).getObject());
			 t.Write(BA.NumberToString(n));
			 t.Flush();
			 t.Close();
		
 
       
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 return "";
}
public static String  _savesettings(final BA ba) throws Exception{ 
// An uninitialized map is never written, so the settings file is not created or overwritten before
// settings have been loaded or set.
if (_mpsettings.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,_mpsettings);
 }
return "";
}
/**
 * Returns "guess/" plus img for each tblExamples row with ID from 11 to 18, so the list holds at
 * most 8 paths. It is empty when nothing matches or the query fails.
 */
public static anywheresoftware.b4a.objects.collections.List  _selectimages(final BA ba) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 anywheresoftware.b4a.objects.collections.List m = new anywheresoftware.b4a.objects.collections.List();
		m.Initialize();
 try {
 anywheresoftware.b4a.sql.SQL.CursorWrapper cr =  new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		 cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._sql1.ExecQuery("Select img From tblExamples where ID > 10 and ID <19")));
		if(cr.getRowCount()!=0){
	    for(int i =0;i<=cr.getRowCount()-1;i++){
	    cr.setPosition(i);
	    m.Add("guess/"+cr.GetString("img"));
	}
		} 
        		
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("","" + (anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
		}
return m 
 ; }
/**
 * Updates starter._intlanguage and persists the value under the language key; main._boolisenglish
 * is recomputed only by _loadlanguagesetting.
 */
public static String  _setlanguagesetting(final BA ba,int newlang) throws Exception{ 
starter._intlanguage = newlang;
_setsetting(ba,_settingkey_language,BA.NumberToString(newlang));
return "";
}
public static String  _setlinespacing(final BA ba,LabelWrapper lbl,double addValue,double multValue) throws Exception{ 
 Reflection r = new Reflection();
 // Calls TextView.setLineSpacing(add, mult); the doubles are passed as text with float type names
 // so Reflection converts them. For example, 0 and 1.2 give 20% taller lines.
 r.Target = lbl.getObject(); r.RunMethod3("setLineSpacing",BA.NumberToString(addValue),"java.lang.float",BA.NumberToString(multValue),"java.lang.float");
 return "";
}
public static String  _setpadding(final BA ba,ConcreteViewWrapper Target,int value) throws Exception{ 
 JavaObject jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Target.getObject()));
// Android's setPadding takes pixels, so callers must convert dip values before passing them; the
// same value is used on all four sides.
jo.RunMethod("setPadding",new Object[]{(Object)(value),(Object)(value),(Object)(value),(Object)(value)});
return "";
}
public static String  _setpadding2(final BA ba,ConcreteViewWrapper Target,int Left,int Top,int Right,int Bottom) throws Exception{ 
 JavaObject jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Target.getObject()));
// Same as _setpadding but with a separate pixel value for each side, in left, top, right, bottom
// order.
jo.RunMethod("setPadding",new Object[]{(Object)(Left),(Object)(Top),(Object)(Right),(Object)(Bottom)});
return "";
}
/**
 * Stores Value under the lowercased Name and writes the whole map to disk at once. Example: Name
 * "Language" is stored as "language". It loads the map from the settings file first if this
 * process has not done so yet.
 */
public static String  _setsetting(final BA ba,String Name,String Value) throws Exception{ 
if (_mpsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
_mpsettings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
 }else {
_mpsettings.Initialize();
 }
 }
_mpsettings.Put((Object)(Name.toLowerCase()),(Object)(Value));
_savesettings(ba);
return "";
}
/**
 * Encodes str as UTF-8 Base64, the inverse of _frombase64, and returns "" on failure.
 */
public static String  _tobase64(final BA ba,String str) throws Exception{ 
try {anywheresoftware.b4a.agraham.encryption.Base64 Base64 = new anywheresoftware.b4a.agraham.encryption.Base64();
 
 return Base64.EncodeStoS(str,"UTF8");
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
 return "";
}
/**
 * Sets column fieldname of the tblAccessories row with ID 1 to newnumber. The column name is
 * concatenated into the SQL, so it must be an existing column. It returns "" on success or the
 * exception message on failure.
 */
public static String  _updateaccessory(final BA ba,String fieldname,int newnumber) throws Exception{ 
try {

		 if (main._sql1.IsInitialized()==false)
			 main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "dbkidedu.jpeg", false);
		
	} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); 
		}
try {
		 main._sql1.ExecNonQuery("Update tblAccessories Set "+fieldname+" = "+BA.NumberToString(newnumber)+" where ID =1");
		
		 return "";
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
		}
}
/**
 * Deducts the price only when the balance covers it. Example: with a balance of 30, a price of 25
 * writes "5" and returns true; a price of 35 leaves the file unchanged and returns false. A price
 * equal to the balance leaves 0.
 */
public static boolean  _usecoin(final BA ba,int npricecoin) throws Exception{ 
try {
 int coincount;
		  coincount = _readcoin(ba);
		if (npricecoin<=coincount){
			 anywheresoftware.b4a.objects.streams.File.TextWriterWrapper t = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
			t.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilenamecoin,false).getObject());
			 t.Write(BA.NumberToString((coincount-npricecoin)));
			 t.Flush();
			 t.Close();
		
		 return true;}
else
{
 return false;
}
       
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); return false;
		}
}
    /**
     * One tblAccessories row, holding a count for each item; filled by _getaccessory2.
     */
    public static class _accessories{
    public boolean IsInitialized;
    public int ID;
    public int Hammer;
    public int Gard;
    public int LuckyDice;
    public int KillCompetitor;
public void Initialize() {
IsInitialized=true;
ID=0;
Hammer=0;
Gard=0;
LuckyDice=0;
KillCompetitor=0;
}
/**
 * BA.TypeToString renders the record's fields as text, which is what logging the record shows.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    /**
     * State record for a player's piece, covering board position, lives, destination, item counts
     * and identity; none of the methods in this class fills it.
     */
    public static class _bead{
    public boolean IsInitialized;
    public int Color;
    public int Position;
    public int Lives;
    public int Destination;
    public String UserID;
    public int Hammer;
    public int Gard;
    public int LuckyDice;
    public int KillCompetitor;
    public String Name;
    public String Avatar;
public void Initialize() {
IsInitialized=true;
Color=0;
Position=0;
Lives=0;
Destination=0;
UserID="";
Hammer=0;
Gard=0;
LuckyDice=0;
KillCompetitor=0;
Name="";
Avatar="";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One tblExamples row, filled by _getexamples and _findexample; parentId ties it to a parent
 * entry.
 */
public static class _examples{
    public boolean IsInitialized;
    public int ID;
    public String img;
    public int parentId;
public void Initialize() {
IsInitialized=true;
ID=0;
img="";
parentId=0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One tblLedders row; Start and EndPoint come from the Start and End columns for a given Level and
 * Image.
 */
public static class _ledder{
    public boolean IsInitialized;
    public int ID;
    public int Image;
    public int Level;
    public int Start;
    public int EndPoint;
public void Initialize() {
IsInitialized=true;
ID=0;
Image=0;
Level=0;
Start=0;
EndPoint=0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One tblMain row, holding Persian and English image and sound names, the category in cat and the
 * type column in ObjectType.
 */
public static class _mainobjects{
    public boolean IsInitialized;
    public int ID;
    public int cat;
    public String imgPers;
    public String soundPers;
    public int ObjectType;
    public String imgEnglish;
    public String soundEnglish;
public void Initialize() {
IsInitialized=true;
ID=0;
cat=0;
imgPers="";
soundPers="";
ObjectType=0;
imgEnglish="";
soundEnglish="";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Message record with body and sender text; Initialize sets both to empty strings.
 */
public static class _message{
    public boolean IsInitialized;
    public String Body;
    public String From;
public void Initialize() {
IsInitialized=true;
Body="";
From="";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Notification record with title, body and link text; Initialize sets all three to empty strings.
 */
public static class _notificationstructure{
    public boolean IsInitialized;
    public String Title;
    public String Body;
    public String Link;
public void Initialize() {
IsInitialized=true;
Title="";
Body="";
Link="";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One tblPhoneBook row; its fields match the columns inserted by _addcontact after the first.
 */
public static class _phonebookstructure{
    public boolean IsInitialized;
    public int ID;
    public String ImgContact;
    public String Name;
    public String Tel;
    public String Sound;
public void Initialize() {
IsInitialized=true;
ID=0;
ImgContact="";
Name="";
Tel="";
Sound="";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One tblSetting row as read by _checksetting; _changesilentmode and _changelanguage write the two
 * flags.
 */
public static class _settingstructure{
    public boolean IsInitialized;
    public int ID;
    public int silentmode; // 0 or 1
    public int languagemode; // 0 or 1
public void Initialize() {
IsInitialized=true;
ID=0;
silentmode=0;
languagemode=0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One tblSnakes row, shaped like _ledder, with Start and EndPoint for a Level and Image.
 */
public static class _snake{
    public boolean IsInitialized;
    public int ID;
    public int Image;
    public int Level;
    public int Start;
    public int EndPoint;
public void Initialize() {
IsInitialized=true;
ID=0;
Image=0;
Level=0;
Start=0;
EndPoint=0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Settings for a big-picture notification; Initialize gives empty arrays for vibration and light
 * rather than null, so code reading their lengths needs no null check.
 */
public static class _notificationbigpicturestructure{
    public boolean IsInitialized;
    public String BigContentTitle;
    public String SummaryText;
    public String BigPicture;
    public String ContentInfo;
    public String ContentText;
    public String ContentTitle;
    public long[] CustomVibrate;
    public boolean AutoCancel;
    public String ID;
    public String Action1Title;
    public String Action1Tag;
    public String Action2Title;
    public String Action2Tag;
    public String Action3Title;
    public String Action3Tag;
    public String Ticker;
    public int Priority;
    public String LargeIcon;
    public int[] SetCustomLight;
    public String sActivity;
public void Initialize() {
IsInitialized=true;
BigContentTitle="";
SummaryText="";
BigPicture="";
ContentInfo="";
ContentText="";
ContentTitle="";
CustomVibrate=new long[0];
SetCustomLight=new int[0];
AutoCancel=false;
ID="";
Action1Title="";
Action1Tag="";
Action2Title="";
Action2Tag="";
Action3Title="";
Action3Tag="";
Ticker="";
Priority=0;
LargeIcon="";
sActivity="";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
