package com.meldelia.zhaoqin.zenvoza;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
