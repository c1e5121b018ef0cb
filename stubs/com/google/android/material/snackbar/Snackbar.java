/* Stand-in for Material Components' Snackbar (not served here): shows its message as a Toast. */
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public final Toast toast;

    public Snackbar(Toast toast) {
        this.toast = toast;
    }

    /**
     * Uses only view.getContext(); Material's make throws when no suitable parent exists.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(Toast.makeText(view.getContext(), text, duration));
    }

    /** The action is not shown by this stand-in. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        return this;
    }

    /** Shows the message. */
    public void show() {
        toast.show();
    }
}
