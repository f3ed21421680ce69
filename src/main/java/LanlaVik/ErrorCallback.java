/*
 * Callback reporting a player error with a message, a numeric code and a fatal flag.
 */
package LanlaVik;

import com.google.android.exoplayer2.Player;

public interface ErrorCallback {

    void onError(Player source, String message, int what, boolean fatal);
}
