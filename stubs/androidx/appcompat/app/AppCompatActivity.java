package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat, an AAR no registry serves as a
 * jar). The app's callers use only what FragmentActivity and ComponentActivity give it; the action
 * bar comes from the platform theme.
 */
public class AppCompatActivity extends FragmentActivity {
}
