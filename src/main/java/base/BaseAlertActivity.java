package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the full-screen ring screen.
 */
public abstract class BaseAlertActivity extends AppCompatActivity {
}
