/* Stand-in for AppCompat's button (not served here): a plain framework Button. */
package a.a.o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class f_2 extends Button {
    public f_2(Context context) {
        super(context);
    }

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public f_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
