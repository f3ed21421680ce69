package com.valrifen.cn.uitls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件总线: one LiveData per event name ("LOGIN", "CHILD", "DETECT_SUCCESS", "we_chat_pay" ...).
 * Events are not sticky: an observer only gets values set after it subscribed, so a screen opened
 * later (ChooseActivity waiting for "DETECT_SUCCESS") is not closed by an old event.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, BusMutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusMutableLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusMutableLiveData<T> extends MutableLiveData<T> {
        // counts setValue calls; postValue ends in setValue on the main thread
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, new NewValueObserver<>(this, observer));
        }
    }

    /**
     * Drops the value that was already there when the observer subscribed.
     */
    private static class NewValueObserver<T> implements Observer<T> {
        private final BusMutableLiveData<T> liveData;
        private final Observer<? super T> observer;
        private final int startVersion;

        NewValueObserver(BusMutableLiveData<T> liveData, Observer<? super T> observer) {
            this.liveData = liveData;
            this.observer = observer;
            this.startVersion = liveData.version;
        }

        @Override
        public void onChanged(T t) {
            if (liveData.version > startVersion) {
                observer.onChanged(t);
            }
        }
    }
}
