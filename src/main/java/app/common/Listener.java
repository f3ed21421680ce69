package app.common;

/**
 * Hands one value back to the caller, e.g. the clicked position of a list item.
 */
public interface Listener<T> {
    void onListen(T value);
}
