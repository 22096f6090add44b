/*
 * Drives the mod through the loader and start in the stubs: each case runs Main.run on a 20×28
 * image, which holds two tab-list rows, then checks the chat message or the pixels. The overlay
 * and distance toggles are static in PlayerGlowConfig and outlive each run's fresh client, so
 * restoreToggles switches both back on after every test.
 */
package me.lanvanor;

import static me.lanvanor.client.PlayerGlowConfig.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import net.fabricmc.loader.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

/** Through the stand-in loader and start, as the game joins the mod. */
class PlayerGlowTest {
    static final int WHITE = 0xFFFFFFFF, BACKGROUND = 0xFF202020;
    final BufferedImage image = new BufferedImage(20, 28, BufferedImage.TYPE_INT_RGB);

    /**
     * Each run gives the client a new player, so this message can only come from the key pressed
     * in this run.
     */
    String press(String key) throws Exception { return Main.run(image, key).field_1724.lastMessage.string(); }

    /** Row r: an untouched head in a frame whose top bar holds the distance row, x+2 to x+5. */
    void assertHead(int r, int frame, int distanceRow) {
        for (int i = -1; i < 9; i++)
            for (int j = -1; j < 9; j++)
                assertEquals(j < 0 && i > 1 && i < 6 ? distanceRow : i < 0 || i > 7 || j < 0 || j > 7 ? frame : BACKGROUND, image.getRGB(6 + i, 4 + 12 * r + j));
    }

    @AfterEach
    void restoreToggles() {
        if (!isOverlayEnabled()) toggleOverlay();
        if (!isDistanceEnabled()) toggleDistance();
    }

    @Test
    void keysToggleAndReport() throws Exception {
        // The overlay starts on, because restoreToggles turns it back on after every test, so the
        // first O turns it off.
        assertEquals("Player Glow Overlay: OFF", press("O"));
        assertEquals("Player Glow Overlay: ON", press("O"));
        assertEquals("Distance Indicator: OFF", press("P"));
        assertEquals("Distance Indicator: ON", press("P"));
        // The key bindings and tick listeners are static, so a press made outside run is used up
        // by the tick of any new client.
        class_304.press('O');
        new class_310().tick();
        assertEquals(false, isOverlayEnabled());
    }

    @Test
    void overlayFramesHeadsAndColoursDistance() throws Exception {
        // Row 0 is the viewing player itself at distance 0, and row 1 is a player 20 blocks away.
        Main.run(image, "20");
        assertHead(0, WHITE, 0xFFFF0000);
        assertHead(1, WHITE, 0xFFFF7F00);
        Main.run(image, "60");
        assertHead(1, WHITE, 0xFF00FF00);
        // A listed player who is missing from the world gets no frame and no distance colour.
        Main.run(image, "x");
        assertHead(1, BACKGROUND, BACKGROUND);
        // With the distance indicator off, the top bar keeps the frame colour.
        Main.run(image, "P", "20");
        assertHead(1, WHITE, WHITE);
        // With the overlay off, nothing is drawn around the head.
        Main.run(image, "O", "20");
        assertHead(1, BACKGROUND, BACKGROUND);
    }

    /**
     * The fabric-datagen entrypoints in fabric.mod.json must create exactly one pack.
     */
    @Test
    void datagenCreatesOnePack() throws Exception { assertEquals(1, Loader.datagen()); }
}
