package androidx.activity;

/** androidx.activity.ComponentActivity under the name the release build gave it. */
public class k_2 extends ComponentActivity {
}
