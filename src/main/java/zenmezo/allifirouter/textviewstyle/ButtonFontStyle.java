/*
 * Makes a Button whose every constructor loads the Limerick font from the app's assets and sets it
 * as the typeface. Buttons built in code and buttons inflated from XML therefore show the same
 * font.
 */
package zenmezo.allifirouter.textviewstyle;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFontStyle extends Button {

    public ButtonFontStyle(Context context) {
        super(context);
        applyCustomFont();

    }

    public ButtonFontStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public ButtonFontStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

public final void applyCustomFont() {
    // Reads the asset again for each button; createFromAsset throws if fonts/Limerick-Regular.ttf
    // is missing.
    Typeface lemirick = Typeface.createFromAsset(getContext().getAssets(), "fonts/Limerick-Regular.ttf");
    setTypeface(lemirick);
}
}
