package com.vellalin.qh.demo;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
