package com.zenrarex.rehwasi;

import android.app.Application;
import android.content.Context;

import app.di.AppComponent;
import app.di.AppContextModule;
import app.di.ApplicationComponent;
import app.state.NetworkState;

/**
 * The application: builds the dependency graph once and keeps the shared context and the cached
 * connectivity state.
 */
public class RehwasiApp extends Application {

    public static Context context;
    public static RehwasiApp instance;
    public NetworkState networkState = new NetworkState();
    public ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        appComponent = AppComponent.builder().setAppContextModule(new AppContextModule(this)).build();
        appComponent.inject(this);
    }
}
