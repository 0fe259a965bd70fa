package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompatActivity, so screens get the support action bar,
 * the support fragment manager and the AppCompat theme.
 */
public class AppActivity extends AppCompatActivity {
}
