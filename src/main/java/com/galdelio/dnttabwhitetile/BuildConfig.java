package com.galdelio.dnttabwhitetile;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
