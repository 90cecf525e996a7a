package ixvelio.app.magiccut;

import android.app.Application;

public class MagicCutApplication extends Application {
    public static MagicCutApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
