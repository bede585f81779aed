// Stand-in for the agraham Encryption library (anywheresoftware.b4a.agraham.encryption): Base64, standard alphabet with
// padding and no line breaks.
package anywheresoftware.b4a.agraham.encryption;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class Base64 {
    public String EncodeBtoS(byte[] data, int offset, int length) {
        return java.util.Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, offset, offset + length));
    }

    public String EncodeStoS(String s, String charset) throws UnsupportedEncodingException {
        return java.util.Base64.getEncoder().encodeToString(s.getBytes(charset));
    }

    public Object DecodeStoB(String s) { return java.util.Base64.getDecoder().decode(s); }

    public String DecodeStoS(String s, String charset) throws UnsupportedEncodingException {
        return new String(java.util.Base64.getDecoder().decode(s), charset);
    }
}
