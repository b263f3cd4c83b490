package com.lanvitor.taldano.util;

/**
 * Receives a dialog's answer.
 */
public interface BooleanCallback {
    void onResult(Boolean value);
}
