// Stand-in for the B4A JSON library (anywheresoftware.b4a.objects.collections): JSONParser and JSONGenerator,
// handing on to Android's org.json.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Parses JSON text: objects become Map.MyMap, arrays ArrayList, integers Integer (Long when large), other numbers Double. */
public class JSONParser {
    private String text;

    public void Initialize(String text) { this.text = text; }

    /** The text as an object; throws unless it is one. */
    public Map NextObject() throws org.json.JSONException {
        Map m = new Map();
        m.setObject((Map.MyMap) toJava(new JSONObject(text)));
        return m;
    }

    /** The text as an array; throws unless it is one. */
    public List NextArray() throws org.json.JSONException {
        List l = new List();
        l.setObject((java.util.List<?>) toJava(new JSONArray(new JSONTokener(text))));
        return l;
    }

    private static Object toJava(Object o) throws org.json.JSONException {
        if (o instanceof JSONObject) {
            Map.MyMap m = new Map.MyMap();
            JSONObject j = (JSONObject) o;
            for (java.util.Iterator<String> k = j.keys(); k.hasNext();) {
                String key = k.next();
                m.put(key, toJava(j.get(key)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            java.util.ArrayList<Object> l = new java.util.ArrayList<>();
            for (int i = 0; i < ((JSONArray) o).length(); i++)
                l.add(toJava(((JSONArray) o).get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }

    /** Writes a Map as compact JSON, in insertion order. */
    public static class JSONGenerator {
        private java.util.Map<?, ?> map;

        public void Initialize(Map m) { map = m.getObject(); }

        public String ToString() { return toJson(map).toString(); }

        private static Object toJson(Object o) {
            if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObject();
            if (o instanceof java.util.Map) {
                JSONObject j = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                    try {
                        j.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                    } catch (org.json.JSONException x) {
                        throw new IllegalArgumentException(x);
                    }
                }
                return j;
            }
            if (o instanceof java.util.Collection) {
                JSONArray a = new JSONArray();
                for (Object v : (java.util.Collection<?>) o)
                    a.put(toJson(v));
                return a;
            }
            return o == null ? JSONObject.NULL : o;
        }
    }
}
