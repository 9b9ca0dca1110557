package com.lanretec.ui;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
