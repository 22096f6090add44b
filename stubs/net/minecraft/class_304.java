// Stand-in for Minecraft's key binding; KeyBindingHelper fills registered.
package net.minecraft;

import java.util.*;

public class class_304 {
    public static final List<class_304> registered = new ArrayList<>();
    private final int keyCode;
    private int presses;

    /**
     * Only the key code is kept; Minecraft's binding also keeps its name, type and category.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) { this.keyCode = keyCode; }

    public static void press(int keyCode) { for (class_304 key : registered) if (key.keyCode == keyCode) key.presses++; }
    public boolean method_1436() { if (presses == 0) return false; presses--; return true; }
}
