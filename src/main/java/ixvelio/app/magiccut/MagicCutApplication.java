package ixvelio.app.magiccut;

import android.app.Application;

import ixvelio.app.magiccut.util.LogBuffer;

import logging.Logger;

public class MagicCutApplication extends Application {
    public static MagicCutApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.plant(LogBuffer.INSTANCE);
    }
}
