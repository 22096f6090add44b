// Example start standing in for the game: launches the loader, plays the arguments, draws the tab list to tab-list.png.
package net.fabricmc.loader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        if (List.of(args).contains("datagen")) System.out.println("Packs created: " + Loader.datagen());
        else {
            BufferedImage image = new BufferedImage(20, 12 * args.length + 16, BufferedImage.TYPE_INT_RGB);
            run(image, args);
            ImageIO.write(image, "png", new File("tab-list.png"));
        }
    }

    /** Letter: press (GLFW's code is the capital), tick. Number: a player that far. x: one not in the world. Row r: (6, 4 + 12r). */
    public static class_310 run(BufferedImage image, String... args) throws Exception {
        Loader.launch();
        class_310 client = new class_310();
        client.field_1724 = new class_1657(0, 0, 0);
        client.field_1687.players.add(client.field_1724);
        List<class_1657> listed = new ArrayList<>(List.of(client.field_1724));
        for (String arg : args) {
            if (arg.equals("x")) listed.add(new class_1657(0, 0, 0));
            else if (Character.isLetter(arg.charAt(0))) {
                class_304.press(Character.toUpperCase(arg.charAt(0)));
                client.tick();
            } else {
                class_1657 player = new class_1657(Double.parseDouble(arg), 0, 0);
                client.field_1687.players.add(player);
                listed.add(player);
            }
        }
        class_332 context = new class_332(image);
        context.method_25294(0, 0, image.getWidth(), image.getHeight(), 0xFF202020);
        class_355 tabList = new class_355(client);
        for (int i = 0; i < listed.size(); i++) tabList.method_1923(context, image.getWidth(), 6, 4 + 12 * i, new class_640(listed.get(i).profile));
        return client;
    }
}
