// Stand-in for AndroidX AppCompat's AppCompatActivity, which Google's Maven repository serves and
// this machine cannot reach: a plain Activity, enough for the screens that extend it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
