// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Host side: a vertex consumer that keeps every vertex it is given, for the layer it was made for. */
public class RecordingVertexConsumer implements class_4588 {
    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                         float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
    }

    /** The layer this consumer was handed out for (null when made directly). */
    public final class_1921 layer;
    public final List<Vertex> vertices = new ArrayList<>();

    public RecordingVertexConsumer() {
        this(null);
    }

    public RecordingVertexConsumer(class_1921 layer) {
        this.layer = layer;
    }

    @Override
    public void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                       float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ));
    }

    /** The layer's texture, or null. */
    public class_2960 texture() {
        return layer == null ? null : layer.texture();
    }

}
