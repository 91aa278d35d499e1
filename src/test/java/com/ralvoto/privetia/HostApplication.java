/*
 * Test Application whose onCreate sets process-wide state before any activity starts.
 */
package com.ralvoto.privetia;

import android.app.Application;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * The app's process as the host starts it (robolectric.properties): as on a device, the VM is named
 * Dalvik, which Retrofit reads to deliver its answers on the main thread, and the content providers of the
 * manifest exist before anything runs (Robolectric creates them only when asked).
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so it is in place before any activity builds a client that reads it.
        System.setProperty("java.vm.name", "Dalvik");
        // The provider's authority is the package name followed by ".com.squareup.picasso".
        Robolectric.setupContentProvider(PicassoProvider.class, getPackageName() + ".com.squareup.picasso");
    }
}
