package com.telsavio.wizigonplugin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
	private R() {}
}
