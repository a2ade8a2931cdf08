// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Host side: hands out one recording consumer per render layer and keeps them, in the order first asked for. */
public class RecordingVertexConsumerProvider implements class_4597 {
    private final Map<class_1921, RecordingVertexConsumer> buffers = new LinkedHashMap<>();

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        return buffers.computeIfAbsent(layer, RecordingVertexConsumer::new);
    }

    /** Every layer asked for, with what was drawn into it. */
    public Map<class_1921, RecordingVertexConsumer> buffers() {
        return Collections.unmodifiableMap(buffers);
    }

    /** The textures of the layers asked for, in order. */
    public List<class_2960> textures() {
        List<class_2960> textures = new ArrayList<>();
        for (class_1921 layer : buffers.keySet()) textures.add(layer.texture());
        return textures;
    }

    /** All vertices drawn with the given texture (any layer). */
    public List<RecordingVertexConsumer.Vertex> vertices(class_2960 texture) {
        List<RecordingVertexConsumer.Vertex> out = new ArrayList<>();
        buffers.forEach((layer, consumer) -> {
            if (texture.equals(layer.texture())) out.addAll(consumer.vertices);
        });
        return out;
    }

    /** All vertices drawn into any layer. */
    public List<RecordingVertexConsumer.Vertex> allVertices() {
        List<RecordingVertexConsumer.Vertex> out = new ArrayList<>();
        for (RecordingVertexConsumer consumer : buffers.values()) out.addAll(consumer.vertices);
        return out;
    }
}
