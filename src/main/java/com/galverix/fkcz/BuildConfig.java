package com.galverix.fkcz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
