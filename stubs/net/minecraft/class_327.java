// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** TextRenderer: a fixed-width font, 6 pixels a character; section-sign formatting codes take no room. */
public class class_327 {
    public static final int CHAR_WIDTH = 6;

    // Host hook.
    public int width(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                count++;
            }
        }
        return count * CHAR_WIDTH;
    }
}
