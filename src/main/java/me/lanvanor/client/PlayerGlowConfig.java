/*
 * Holds two client-side on/off switches as static state, both starting on; playerGlowClient flips
 * them on key presses and PlayerListHudMixin reads them each time it draws an entry.
 */
package me.lanvanor.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PlayerGlowConfig {
    private static boolean overlayEnabled = true;
    private static boolean distanceEnabled = true;

    public static boolean isOverlayEnabled() { return overlayEnabled; }
    public static void toggleOverlay() { overlayEnabled = !overlayEnabled; }
    
    public static boolean isDistanceEnabled() { return distanceEnabled; }
    public static void toggleDistance() { distanceEnabled = !distanceEnabled; }
}
