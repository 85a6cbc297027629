// Stand-in for afinal's FinalActivity (afinal is not served by Maven Central). The app uses no
// view injection, so it is a plain Activity.
package net.tsz.afinal;

import android.app.Activity;

public class FinalActivity extends Activity {
}
