package com.belnodex.zbwx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
