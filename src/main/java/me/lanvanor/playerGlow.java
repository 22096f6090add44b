/*
 * Common initializer whose onInitialize is empty, so it sets up nothing.
 */
package me.lanvanor;

import net.fabricmc.api.ModInitializer;

public class playerGlow implements ModInitializer {

	public void onInitialize() {
	}
}
