// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects): wraps the exception passed to Application_Error.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
}
