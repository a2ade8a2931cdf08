/*
 * Builds and animates a four-legged lizard model with a flat plated body, a jawed and horned head,
 * four legs and a two-segment tail. getTexturedModelData declares every cuboid with its texture
 * offset and pivot, and the constructor then looks parts up in the baked tree by the same string
 * names, so the two must stay in step. method_2819 rewrites part rotations each frame from walk
 * and time inputs, and method_2828 draws only the top-level parts, which carry their children with
 * them.
 */
package com.quadador.model;

import com.quadador.entity.MagmaSkinkEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * 巨蜥模型:长而扁平的身体
 * 结构: 躯干 → 头部(含上下颚) → 4腿 → 长尾(2节)
 */
public class MagmaSkinkModel extends class_583<MagmaSkinkEntity> {
	public static final class_5601 MODEL_LAYER =
			new class_5601(new class_2960("quadador", "magma_skink"), "main");

	/**
	 * Handles cached once from the root tree; the animated ones get their rotation fields
	 * overwritten on every method_2819 call.
	 */
	private final class_630 body;
	private final class_630 head;
	private final class_630 upperJaw;
	private final class_630 lowerJaw;
	private final class_630 frontLeftLeg;
	private final class_630 frontRightLeg;
	private final class_630 backLeftLeg;
	private final class_630 backRightLeg;
	private final class_630 tail1;
	private final class_630 tail2;

	/**
	 * Each lookup goes through the part's real parent: the jaws hang under head and tail2 under
	 * tail1, so they are fetched from those parts rather than from root, and any name missing from
	 * the tree fails here.
	 */
	public MagmaSkinkModel(class_630 root) {
		this.body = root.method_32086("body");
		this.head = root.method_32086("head");
		this.upperJaw = head.method_32086("upper_jaw");
		this.lowerJaw = head.method_32086("lower_jaw");
		this.frontLeftLeg = root.method_32086("front_left_leg");
		this.frontRightLeg = root.method_32086("front_right_leg");
		this.backLeftLeg = root.method_32086("back_left_leg");
		this.backRightLeg = root.method_32086("back_right_leg");
		this.tail1 = root.method_32086("tail1");
		this.tail2 = tail1.method_32086("tail2");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		// Root children are placed in absolute model space with y growing downward: the body
		// cuboid spans y 15 to 21 and z -8 to 8, so the head pivot at z -8 meets the body's front
		// face and tail1 at z 8 meets its back face.
		class_5610 modelPartData = modelData.method_32111();

		// ===== 躯干: 长且扁平 =====
		class_5610 body = modelPartData.method_32117("body",
				class_5606.method_32108().method_32101(0, 0).method_32097(-5.0f, -3.0f, -8.0f, 10.0f, 6.0f, 16.0f),
				class_5603.method_32090(0.0f, 18.0f, 0.0f));
		// 背部骨板
		body.method_32117("plate1",
				class_5606.method_32108().method_32101(0, 22).method_32097(-2.0f, -1.5f, -6.0f, 4.0f, 2.0f, 4.0f),
				class_5603.method_32090(0.0f, -3.0f, 0.0f));
		// All three plates pivot at y -3 relative to body, which is the body's top face, and are
		// spread along z only by their cuboid offsets (-6 to -2, 0 to 5, 5.5 to 8.5).
		body.method_32117("plate2",
				class_5606.method_32108().method_32101(16, 22).method_32097(-2.5f, -2.0f, 0.0f, 5.0f, 2.0f, 5.0f),
				class_5603.method_32090(0.0f, -3.0f, 0.0f));
		body.method_32117("plate3",
				class_5606.method_32108().method_32101(36, 22).method_32097(-1.5f, -1.5f, 5.5f, 3.0f, 2.0f, 3.0f),
				class_5603.method_32090(0.0f, -3.0f, 0.0f));
		// 脊骨尖刺
		body.method_32117("spine1",
				class_5606.method_32108().method_32101(0, 28).method_32097(-0.5f, -2.0f, -0.5f, 1.0f, 2.0f, 1.0f),
				class_5603.method_32090(0.0f, -4.5f, -4.0f));
		// Spines are placed by pivot instead (z -4, 2.5, 7); spine2 is one unit taller, so its tip
		// reaches y -8 relative to body against -6.5 for the other two.
		body.method_32117("spine2",
				class_5606.method_32108().method_32101(4, 28).method_32097(-0.5f, -3.0f, -0.5f, 1.0f, 3.0f, 1.0f),
				class_5603.method_32090(0.0f, -5.0f, 2.5f));
		body.method_32117("spine3",
				class_5606.method_32108().method_32101(8, 28).method_32097(-0.5f, -2.0f, -0.5f, 1.0f, 2.0f, 1.0f),
				class_5603.method_32090(0.0f, -4.5f, 7.0f));

		// ===== 头部: 含上下颚和突出的眼睛凸起 + 角 =====
		class_5610 head = modelPartData.method_32117("head",
				class_5606.method_32108().method_32101(0, 34).method_32097(-3.5f, -3.0f, -5.0f, 7.0f, 5.0f, 5.0f),
				class_5603.method_32090(0.0f, 18.0f, -8.0f));
		// 上颚
		head.method_32117("upper_jaw",
				class_5606.method_32108().method_32101(24, 34).method_32097(-2.5f, -1.5f, -3.0f, 5.0f, 3.0f, 3.0f),
				class_5603.method_32090(0.0f, 0.0f, -5.0f));
		// 下颚
		head.method_32117("lower_jaw",
				class_5606.method_32108().method_32101(0, 44).method_32097(-2.0f, 0.0f, -2.5f, 4.0f, 2.0f, 3.0f),
				class_5603.method_32090(0.0f, 2.0f, -5.0f));
		// 左眼凸起
		head.method_32117("left_eye_bump",
				class_5606.method_32108().method_32101(44, 34).method_32097(-0.5f, -1.5f, -0.5f, 2.0f, 2.0f, 2.0f),
				class_5603.method_32090(2.5f, -3.0f, -2.5f));
		// 右眼凸起
		head.method_32117("right_eye_bump",
				class_5606.method_32108().method_32101(52, 34).method_32097(-1.5f, -1.5f, -0.5f, 2.0f, 2.0f, 2.0f),
				class_5603.method_32090(-2.5f, -3.0f, -2.5f));
		// 左侧角
		head.method_32117("horn_left",
				class_5606.method_32108().method_32101(44, 38).method_32097(0.0f, -2.0f, -0.5f, 1.0f, 2.0f, 1.0f),
				class_5603.method_32090(3.0f, -3.0f, -1.0f));
		// 右侧角
		head.method_32117("horn_right",
				class_5606.method_32108().method_32101(48, 38).method_32097(-1.0f, -2.0f, -0.5f, 1.0f, 2.0f, 1.0f),
				class_5603.method_32090(-3.0f, -3.0f, -1.0f));

		// ===== 四条腿 =====
		modelPartData.method_32117("front_left_leg",
				class_5606.method_32108().method_32101(0, 52).method_32097(-1.5f, 0.0f, -1.5f, 3.0f, 5.0f, 3.0f),
				class_5603.method_32090(5.0f, 19.0f, -6.0f));
		// Left legs sit at x 5 and right legs at x -5, on the body's side faces, and hang from a
		// pivot at their top (cuboid y 0 to 5), so pitch swings them about the hip; the back pair
		// is thicker, 4 against 3.
		modelPartData.method_32117("front_right_leg",
				class_5606.method_32108().method_32101(12, 52).method_32097(-1.5f, 0.0f, -1.5f, 3.0f, 5.0f, 3.0f),
				class_5603.method_32090(-5.0f, 19.0f, -6.0f));
		modelPartData.method_32117("back_left_leg",
				class_5606.method_32108().method_32101(24, 52).method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 5.0f, 4.0f),
				class_5603.method_32090(5.0f, 19.0f, 6.0f));
		modelPartData.method_32117("back_right_leg",
				class_5606.method_32108().method_32101(40, 52).method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 5.0f, 4.0f),
				class_5603.method_32090(-5.0f, 19.0f, 6.0f));

		// ===== 长尾 (2节, 逐渐变细) =====
		class_5610 tail1 = modelPartData.method_32117("tail1",
				class_5606.method_32108().method_32101(0, 62).method_32097(-3.0f, -1.5f, 0.0f, 6.0f, 3.0f, 10.0f),
				class_5603.method_32090(0.0f, 19.5f, 8.0f));
		// The pivot z of 10 equals tail1's cuboid length, so tail2 starts at tail1's tip and turns
		// with it.
		tail1.method_32117("tail2",
				class_5606.method_32108().method_32101(32, 62).method_32097(-2.0f, -1.0f, 0.0f, 4.0f, 2.0f, 12.0f),
				class_5603.method_32090(0.0f, 0.0f, 10.0f));

		// Every UV offset above indexes into this 128 by 128 texture.
		return class_5607.method_32110(modelData, 128, 128);
	}

	@Override
	public void method_2819(MagmaSkinkEntity entity, float limbAngle, float limbDistance, float animationProgress,
						  float headYaw, float headPitch) {
		// Multiplying by 0.017453292 turns the degree inputs into radians.
		this.head.field_3675 = headYaw * 0.017453292f;
		this.head.field_3654 = headPitch * 0.017453292f;

		// 四条腿交替摆动
		float legSwing = class_3532.method_15362(limbAngle * 0.6662f) * 1.4f * limbDistance;
		// Example: at limbAngle 0 and limbDistance 1 the swing is cos(0) times 1.4, giving 1.4
		// radians, and at limbDistance 0 every leg rests at 0. Diagonal legs share a sign, so
		// front-left moves with back-right.
		this.frontLeftLeg.field_3654 = legSwing;
		this.frontRightLeg.field_3654 = -legSwing;
		this.backLeftLeg.field_3654 = -legSwing;
		this.backRightLeg.field_3654 = legSwing;

		// 长尾摆动 (幅度更大)
		float tailSway = class_3532.method_15374(animationProgress * 0.1f) * 0.2f;
		// The sway runs between -0.2 and 0.2 radians and repeats every 2π/0.1, about 62.8 units of
		// animationProgress.
		this.tail1.field_3675 = tailSway;
		// tail2's yaw stacks on its parent's, so at the peak the tip turns 0.2 plus 0.3, which is
		// 0.5 radians from the body; the lower jaw that follows only wobbles by up to 0.05
		// radians.
		this.tail2.field_3675 = tailSway * 1.5f;

		// 下颚微动
		this.lowerJaw.field_3654 = class_3532.method_15374(animationProgress * 0.15f) * 0.05f;
	}

	/**
	 * Only root-level parts are drawn here; plates, spines, jaws, eye bumps, horns and tail2 are
	 * drawn through their parents.
	 */
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
					   float red, float green, float blue, float alpha) {
		this.body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		this.head.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		this.frontLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		this.frontRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		this.backLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		this.backRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		this.tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
	}
}
