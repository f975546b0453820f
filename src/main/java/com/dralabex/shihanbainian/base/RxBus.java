package com.dralabex.shihanbainian.base;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus by tag. Each register gives its caller its own stream; post reaches every stream of
 * the tag. unregister ends the latest stream the calling class registered for the tag, so one
 * screen leaving does not silence the others listening to the same tag.
 */
public class RxBus {

    private static RxBus instance;

    private final Map<String, List<Registration>> subjects = new ConcurrentHashMap<>();

    private static class Registration {
        final String owner;
        final Subject<Object> subject = PublishSubject.create().toSerialized();

        Registration(String owner) {
            this.owner = owner;
        }
    }

    public static synchronized RxBus $() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public Observable<Object> register(String tag) {
        Registration registration = new Registration(caller());
        List<Registration> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        list.add(registration);
        return registration.subject;
    }

    public void unregister(String tag) {
        List<Registration> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        String owner = caller();
        for (int i = list.size() - 1; i >= 0; i--) {
            Registration registration = list.get(i);
            if (registration.owner.equals(owner)) {
                list.remove(i);
                registration.subject.onComplete();
                break;
            }
        }
    }

    public void post(String tag, Object content) {
        List<Registration> list = subjects.get(tag);
        if (list != null) {
            for (Registration registration : list) {
                registration.subject.onNext(content);
            }
        }
    }

    /**
     * Posts the tag itself as the event.
     */
    public void post(String tag) {
        post(tag, tag);
    }

    /**
     * Delivers the events of a registered stream to the consumer on the main thread.
     */
    public void OnEvent(Observable<Object> observable, Consumer<Object> consumer) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> Log.e("RxBus", "event failed", throwable));
    }

    // The top-level class that called register/unregister (inner and anonymous classes count as
    // their outer class).
    private static String caller() {
        String name = new Throwable().getStackTrace()[2].getClassName();
        int inner = name.indexOf('$');
        return inner < 0 ? name : name.substring(0, inner);
    }
}
