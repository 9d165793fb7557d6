package com.prinotec.dastan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
