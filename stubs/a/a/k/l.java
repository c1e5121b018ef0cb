/* Stand-in for AppCompat's activity base class (not served here): a plain framework Activity. */
package a.a.k;

import android.app.Activity;

public class l extends Activity {
}
