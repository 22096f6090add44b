// Stand-in for the Minecraft client.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public class_1657 field_1724;
    public class_638 field_1687 = new class_638();

    /**
     * This only fires the end-tick listeners; Minecraft's tick updates the game first.
     */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
}
