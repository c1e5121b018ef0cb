/*
 * Makes a TextView that applies the Limerick font from the app's assets in each of its three
 * constructors. The same font is then used whether the view is built in code or inflated from XML
 * with or without a style attribute.
 */
package zenmezo.allifirouter.textviewstyle;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

//extend a textView class here
public class TextViewFontStyle extends TextView {
    public TextViewFontStyle(Context context) {
        super(context);
        applyCustomFont();
    }

    public TextViewFontStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public TextViewFontStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

public final void applyCustomFont() {
    // Loads the typeface anew per instance; the asset path must match the file under assets/fonts
    // or creation fails.
    Typeface lemirick = Typeface.createFromAsset(getContext().getAssets(), "fonts/Limerick-Regular.ttf");
    setTypeface(lemirick);
}
}
