package com.ralvalor.anam.suprobhatbangladesh;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean(null);
}
