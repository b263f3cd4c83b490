/*
 * Application object that holds two lazily built values and one scope; getAppComponent returns the
 * second lazy's value as an AppComponent.
 */
package com.lanvitor.taldano.db;

import android.app.Application;

import data.AppComponent;
import data.LazyInitializer;

import jobs.RootJob;

import scope.ContextScope;

import lazy.SynchronizedLazy;

import scopes.ScopeFactory;

public final class PocketTrainerApplication extends Application {
    public final SynchronizedLazy primaryLazy = new SynchronizedLazy(new LazyInitializer(this, 0));
    public final SynchronizedLazy appComponentLazy = new SynchronizedLazy(new LazyInitializer(this, 1));
    public final ContextScope scope = ScopeFactory.create(new RootJob(null));

    public final AppComponent getAppComponent() {
        // The cast relies on the initializer with selector 1 producing an AppComponent.
        return (AppComponent) this.appComponentLazy.getValue();
    }
}
