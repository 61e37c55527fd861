/*
 * Build constants of the app, as the Android build would generate them.
 */
package com.alretra.drone;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
