// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/** BlockRenderManager: records each block state it is asked to draw, with the matrix it was drawn at. */
public class class_776 {
    public final List<class_2680> drawnStates = new ArrayList<>();
    public final List<Matrix4f> drawnPoses = new ArrayList<>();

    /** renderBlockAsEntity */
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        drawnStates.add(state);
        drawnPoses.add(new Matrix4f(matrices.peekPosition()));
    }

    // Host hook.
    public void clear() {
        drawnStates.clear();
        drawnPoses.clear();
    }
}
