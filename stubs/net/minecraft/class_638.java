// Stand-in for Minecraft's client world.
package net.minecraft;

import java.util.*;

public class class_638 {
    public final List<class_1657> players = new ArrayList<>();

    public class_1657 method_18470(UUID id) {
        for (class_1657 player : players) if (player.profile.getId().equals(id)) return player;
        return null;
    }
}
