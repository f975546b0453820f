// Stand-in for RxPermissions, written for this build: answers, when subscribed, with the grants the system
// already gives (ContextCompat.checkSelfPermission); it shows no request dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per name. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Permission> list = new ArrayList<>();
                for (String name : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
                    list.add(new Permission(name, granted,
                            !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
                }
                return Observable.fromIterable(list);
            }
        });
    }

    /** true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        // Unlike the library, nothing is requested, so a permission not yet granted yields false
        // at once and the loop stops at it.
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                        return Observable.just(false);
                    }
                }
                return Observable.just(true);
            }
        });
    }
}
