package storage;

import android.content.Context;

import app.prefs.EncryptedStore;

/**
 * Keeps the tid and its client key handed out by the payment protocol, encrypted in their own
 * preference file.
 */
public class TidStorage {
    private static final String FILE_NAME = "tid_storage";
    private static TidStorage instance;

    private final Context context;

    private TidStorage(Context context) {
        this.context = context;
    }

    public static synchronized TidStorage getInstance(Context context) {
        if (instance == null) {
            instance = new TidStorage(context.getApplicationContext());
        }
        return instance;
    }

    public void save(String tid, String clientKey) {
        EncryptedStore.storeEncrypted(context, FILE_NAME, "tid", tid);
        EncryptedStore.storeEncrypted(context, FILE_NAME, "client_key", clientKey);
    }
}
