// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** KeyBinding: a named key that counts its presses until they are consumed. */
public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
    }

    /** wasPressed: consumes one queued press. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    // Host hooks.

    /** Queues one press, as the key going down once would. */
    public void press() {
        timesPressed++;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public class_3675.class_307 getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

}
