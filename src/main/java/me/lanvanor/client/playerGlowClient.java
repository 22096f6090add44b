/*
 * Registers two key bindings at client start-up, defaulting to O and P, and checks both at the end
 * of every client tick. When method_1436 returns true for a binding, the matching switch in
 * PlayerGlowConfig is flipped. A message built from the new state is then passed to method_7353
 * when client.field_1724 is set.
 */
package me.lanvanor.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class playerGlowClient implements ClientModInitializer {
    private static class_304 toggleOverlayKey;
    private static class_304 toggleDistanceKey;

    @Override
    public void onInitializeClient() {
        // Both bindings share one category string, and their first arguments are translation keys
        // rather than display text.
        toggleOverlayKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.playerglow.toggle_overlay",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_O,
            "category.playerglow"
        ));
        
        toggleDistanceKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.playerglow.toggle_distance",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_P,
            "category.playerglow"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (toggleOverlayKey.method_1436()) {
                PlayerGlowConfig.toggleOverlay();
                // The switch is flipped even when field_1724 is null; only the message is skipped,
                // so the state can change with nothing shown.
                if (client.field_1724 != null) {
                    // The text reads the switch after toggling, so it names the new state:
                    // pressing O while the overlay is on yields "Player Glow Overlay: OFF".
                    client.field_1724.method_7353(class_2561.method_43470("Player Glow Overlay: " + 
                        (PlayerGlowConfig.isOverlayEnabled() ? "ON" : "OFF")), 
                        true);
                }
            }
            
            if (toggleDistanceKey.method_1436()) {
                PlayerGlowConfig.toggleDistance();
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470("Distance Indicator: " + 
                        (PlayerGlowConfig.isDistanceEnabled() ? "ON" : "OFF")), 
                        true);
                }
            }
        });
    }
}
