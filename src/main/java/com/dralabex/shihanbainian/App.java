package com.dralabex.shihanbainian;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * The application. Holds the one Picasso every screen loads images with, and the application
 * context for code that has no activity at hand (the update download and install).
 */
public class App extends Application {

    public static Picasso picasso;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        picasso = new Picasso.Builder(context).build();
    }
}
