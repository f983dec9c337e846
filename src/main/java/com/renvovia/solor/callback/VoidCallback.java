/*
 * Callback with no arguments and no result, run through execute.
 */
package com.renvovia.solor.callback;

public interface VoidCallback {
    void execute();
}
