// Stand-in for the agraham ByteConverter library (anywheresoftware.b4a.agraham.byteconverter): array copies and
// string/byte conversions.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
    /** System.arraycopy; srcOffset is a number. */
    public void ArrayCopy(Object src, Object srcOffset, Object dest, int destOffset, int count) {
        System.arraycopy(src, ((Number) srcOffset).intValue(), dest, destOffset, count);
    }

    public Object StringToBytes(String s, String charset) throws UnsupportedEncodingException { return s.getBytes(charset); }

    public String StringFromBytes(Object bytes, String charset) throws UnsupportedEncodingException {
        return new String((byte[]) bytes, charset);
    }
}
