package com.galtanix.master.clone;

/**
 * Told once when a clone ends: success, or the code of the step that failed.
 */
public interface ResultListener {
    void onResult(boolean success, int errorCode);
}
