/*
 * Stores itself in the static instance on creation, so instance is null before then, and plants
 * LogBuffer as Timber's tree.
 */
package ixvelio.app.magiccut;

import android.app.Application;

import ixvelio.app.magiccut.util.LogBuffer;

public class MagicCutApplication extends Application {
    public static MagicCutApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        timber.log.Timber.Forest.plant(LogBuffer.INSTANCE);
    }
}
