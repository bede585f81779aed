// Stand-in for the B4A platform runtime (anywheresoftware.b4a): URL encoding and text measuring.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;
import java.net.URLEncoder;

public class StringUtils {
    public String EncodeUrl(String text, String charset) {
        try {
            return URLEncoder.encode(text, charset);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** The height of text laid out at tv's width (layout params first) with tv's paint. */
    public int MeasureMultilineTextHeight(TextView tv, Object text) {
        int w = tv.getLayoutParams() != null && tv.getLayoutParams().width >= 0 ? tv.getLayoutParams().width : tv.getWidth();
        w = Math.max(1, w - tv.getPaddingLeft() - tv.getPaddingRight());
        CharSequence cs = text instanceof CharSequence ? (CharSequence) text : String.valueOf(text);
        StaticLayout l = StaticLayout.Builder.obtain(cs, 0, cs.length(), tv.getPaint(), w)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding()).build();
        return l.getHeight();
    }
}
