/*
 * Injects at the head of method_1923 in class_355. For each entry it draws a white one-pixel frame
 * around the 8-pixel square at x, y and, when the distance switch is on, a four-pixel bar coloured
 * by distance. The entry's player is found in field_2155.field_1687 through method_18470, and its
 * distance from field_2155.field_1724 sets the colour, running from red at 10 through yellow at 30
 * to green at 50.
 */
package me.lanvanor.mixin.client;

import me.lanvanor.client.PlayerGlowConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_355.class)
public abstract class PlayerListHudMixin {
    @Shadow @Final private class_310 field_2155;
    
    /**
     * require = 0 keeps a failed match on this method from being fatal; in that case nothing here
     * is drawn. Nothing cancels ci.
     */
    @Inject(method = "method_1923(Lnet/minecraft/class_332;IIILnet/minecraft/class_640;)V",
            at = @At("HEAD"), cancellable = false, require = 0)
    private void onRenderPlayerEntry(class_332 context, int width, int x, int y, class_640 entry, CallbackInfo ci) {
        // Every failure inside, errors included, is caught and dropped, so this hook never lets a
        // Throwable out to the list drawing.
        try {
            // Early return checks
            if (!PlayerGlowConfig.isOverlayEnabled()) return;
            if (context == null || entry == null) return;
            // The world is needed for the player lookup and field_1724 for the distance, so both
            // must be present.
            if (field_2155 == null || field_2155.field_1724 == null || field_2155.field_1687 == null) return;
            if (entry.method_2966() == null || entry.method_2966().getId() == null) return;

            class_1657 targetPlayer = field_2155.field_1687.method_18470(entry.method_2966().getId());
            // Entries whose player is not found in field_1687 get neither frame nor bar.
            if (targetPlayer == null) return;

            // The reference check gives 0 for the viewer's own entry, which the colour ramp turns
            // into red.
            double distance = (targetPlayer == field_2155.field_1724) ? 0 :
                             field_2155.field_1724.method_5739(targetPlayer);

            // Draw an outline around the player's head
            int headSize = 8;

            // The outline must be drawn first. The distance row at y - 1 lies on the outline's
            // top bar and overwrites its middle pixels.
            drawOutline(context, x, y, headSize);
            if (PlayerGlowConfig.isDistanceEnabled()) {
                drawDistanceIndicator(context, x, y - 1, headSize, distance);
            }
        } catch (Throwable t) {
            // Silently ignore any errors during rendering
        }
    }

    private void drawOutline(class_332 context, int x, int y, int size) {
        int outlineColor = 0xFFFFFFFF;
        // The top and bottom bars run from x - 1 to x + size + 1, wider than the side bars, which
        // span only y to y + size, so the corners come from the horizontal bars.
        context.method_25294(x - 1, y - 1, x + size + 1, y, outlineColor);
        context.method_25294(x - 1, y + size, x + size + 1, y + size + 1, outlineColor);
        context.method_25294(x - 1, y, x, y + size, outlineColor);
        context.method_25294(x + size, y, x + size + 1, y + size, outlineColor);
    }

    private void drawDistanceIndicator(class_332 context, int x, int y, int headSize, double distance) {
        // These two bounds set where the colour ramp starts and ends; its midpoint falls at 30.
        double closeDistance = 10.0;
        double farDistance = 50.0;
        int color = getDistanceColor(distance, closeDistance, farDistance);
        
        // Draw a 4-pixel horizontal row centered above the head
        int pixelSize = 1;
        int totalWidth = 4;
        // (8 - 4) / 2 = 2, so with x = 100 the pixels start at 102, 103, 104 and 105, centred over
        // the 8-pixel head.
        int startX = x + (headSize - totalWidth) / 2;
        
        for (int i = 0; i < totalWidth; i++) {
            context.method_25294(
                startX + i,
                y,
                startX + i + pixelSize,
                y + pixelSize,
                color
            );
        }
    }

    private int getDistanceColor(double distance, double closeDistance, double farDistance) {
        distance = class_3532.method_15350(distance, 0, farDistance);
        // For distance 20, factor is (20 - 10) / 40 = 0.25.
        double factor = (distance - closeDistance) / (farDistance - closeDistance);
        factor = class_3532.method_15350(factor, 0, 1);
        
        int red, green, blue;
        
        // The first half raises green with red full: 0.25 gives localFactor 0.5 and green 127. The
        // second half lowers red with green full, so 0.75 gives red 127.
        if (factor < 0.5) {
            double localFactor = factor * 2;
            red = 255;
            green = (int)(255 * localFactor);
            blue = 0;
        } else {
            double localFactor = (factor - 0.5) * 2;
            red = (int)(255 * (1 - localFactor));
            green = 255;
            blue = 0;
        }
        
        // Alpha, red, green and blue fill the bytes from high to low, giving 0xFFFF0000 at factor
        // 0.
        return (0xFF << 24) | (red << 16) | (green << 8) | blue;
    }
}
