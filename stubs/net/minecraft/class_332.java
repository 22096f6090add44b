// Stand-in for Minecraft's draw context and renderer, painting an image.
package net.minecraft;

import java.awt.image.BufferedImage;

public record class_332(BufferedImage image) {
    /**
     * There is no alpha blending and no swap of reversed corners here, unlike Minecraft's fill.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        for (int x = x1; x < x2; x++) for (int y = y1; y < y2; y++) image.setRGB(x, y, argb);
    }
}
