// Stand-in for Minecraft's tab list, which PlayerListHudMixin injects into.
package net.minecraft;

public class class_355 {
    private final class_310 field_2155;

    public class_355(class_310 client) { field_2155 = client; }

    /**
     * Empty here, so only injected code draws; Minecraft's method draws part of the tab list
     * itself.
     */
    public void method_1923(class_332 context, int width, int x, int y, class_640 entry) {}
}
