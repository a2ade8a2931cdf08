// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** MatrixStack: a stack of JOML position matrices; the top one moves what is drawn. */
public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Matrix4f());
    }

    /** push */
    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    /** pop */
    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack popped more often than pushed");
        stack.pop();
    }

    /** translate */
    public void method_46416(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }

    /** scale */
    public void method_22905(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    /** multiply */
    public void method_22907(Quaternionf rotation) {
        stack.peek().rotate(rotation);
    }

    // Host hooks.

    /** The live top matrix. */
    public Matrix4f peekPosition() {
        return stack.peek();
    }

    /** How many pushes are still open (0 when every push was popped). */
    public int depth() {
        return stack.size() - 1;
    }
}
