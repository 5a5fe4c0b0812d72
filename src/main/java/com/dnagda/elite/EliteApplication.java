/*
 * Creates one AppOpenManager per process when the application starts and keeps it for activities
 * to reach.
 */
package com.dnagda.elite;

import android.app.Application;

import app.main.AppOpenManager;

public class EliteApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
