/*
 * Shows the speed tester layout under a fixed title; it has no logic beyond inflating that layout.
 */
package zenmezo.allifirouter;

import android.app.Activity;
import android.os.Bundle;

public class SpeedTester extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_tester);

        setTitle("Speed Tester");
    }
}
