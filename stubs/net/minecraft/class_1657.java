// Stand-in for Minecraft's player; the host prints its messages.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public class class_1657 {
    public final GameProfile profile = new GameProfile(UUID.randomUUID());
    private final double x, y, z;
    public class_2561 lastMessage;

    public class_1657(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public float method_5739(class_1657 other) { return (float) Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z); }

    /**
     * The overlay flag is ignored here; Minecraft shows overlay messages above the hotbar, not in
     * chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        lastMessage = message;
        System.out.println(message.string());
    }
}
