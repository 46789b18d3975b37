package com.telsavio.wgregionplugin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
	private R() {}
}
