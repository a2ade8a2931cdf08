// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** ModelPartData: one node of a model description, with its boxes, transform and named children. */
public class class_5610 {
    private final class_5606 builder;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(class_5606 builder, class_5603 transform) {
        this.builder = builder;
        this.transform = transform;
    }

    /** addChild: a child of the same name is replaced. */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder, transform);
        children.put(name, child);
        return child;
    }

    /** Builds the live part tree against a texture of the given size. */
    class_630 createPart(int textureWidth, int textureHeight) {
        List<class_630.Cuboid> cuboids = new ArrayList<>();
        for (class_5606.CuboidSpec spec : builder.cuboids) {
            cuboids.add(new class_630.Cuboid(spec, textureWidth, textureHeight));
        }
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, data) -> parts.put(name, data.createPart(textureWidth, textureHeight)));
        class_630 part = new class_630(cuboids, parts);
        part.field_3657 = transform.pivotX;
        part.field_3656 = transform.pivotY;
        part.field_3655 = transform.pivotZ;
        part.field_3654 = transform.pitch;
        part.field_3675 = transform.yaw;
        part.field_3674 = transform.roll;
        return part;
    }
}
