/*
 * Builds and animates a chameleon-like model with a humped body, a head carrying a jaw, a hidden
 * tongue and two eyes, four legs and a five-segment tail that curls downward. getTexturedModelData
 * declares parts by name, the constructor fetches them by those names, and method_2819 poses them
 * each frame. The pose comes from walk inputs, animationProgress and two entity values:
 * tongueTicks, which drives a stretch-and-retract tongue, and method_6172, which swaps in a fixed
 * pose. Later assignments in method_2819 override earlier ones, so step order matters. method_2828
 * draws only the top-level parts.
 */
package com.quadador.model;

import com.quadador.entity.TamedChameleonEntity;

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
 * 驯服巨蜥 3D 模型:陆地变色龙造型 — 宽扁身体+圆头+长出肉质长舌
 * 结构: 躯干(含背部鬃毛) → 头部(含下颚/长舌/眼) → 4腿 → 长尾(5节)
 */
public class TamedChameleonModel extends class_583<TamedChameleonEntity> {
	public static final class_5601 MODEL_LAYER =
			new class_5601(new class_2960("quadador", "tamed_chameleon"), "main");

	private final class_630 body;
	private final class_630 head;
	private final class_630 jaw;
	private final class_630 tongue;
	private final class_630 leftEye;
	private final class_630 rightEye;
	private final class_630 frontLeftLeg;
	private final class_630 frontRightLeg;
	private final class_630 backLeftLeg;
	private final class_630 backRightLeg;
	private final class_630 tail1;
	private final class_630 tail2;
	private final class_630 tail3;
	private final class_630 tail4;
	private final class_630 tail5;

	/**
	 * The tail chain is walked one link at a time because each segment is a child of the previous
	 * one.
	 */
	public TamedChameleonModel(class_630 root) {
		this.body = root.method_32086("body");
		this.head = root.method_32086("head");
		this.jaw = head.method_32086("jaw");
		this.tongue = head.method_32086("tongue");
		this.leftEye = head.method_32086("left_eye");
		this.rightEye = head.method_32086("right_eye");
		this.frontLeftLeg = root.method_32086("front_left_leg");
		this.frontRightLeg = root.method_32086("front_right_leg");
		this.backLeftLeg = root.method_32086("back_left_leg");
		this.backRightLeg = root.method_32086("back_right_leg");
		this.tail1 = root.method_32086("tail1");
		this.tail2 = tail1.method_32086("tail2");
		this.tail3 = tail2.method_32086("tail3");
		this.tail4 = tail3.method_32086("tail4");
		this.tail5 = tail4.method_32086("tail5");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		// The body cuboid spans y 10 to 18, so legs pivoted at y 18 hang from its underside down
		// to 24, and the hump (-8 to -4 relative) rests on its top. The head pivot at z -10 meets
		// the body's front face. The tongue is 24 units long in z at scale 1, while method_2819
		// hides it or scales it in z. The right eye reuses the left eye's UV with the mirror flag
		// set.
		class_5610 modelPartData = modelData.method_32111();

		// ===== 躯干: 宽扁, 带脊背鬃毛 =====
		class_5610 body = modelPartData.method_32117("body",
				class_5606.method_32108().method_32101(0, 0).method_32097(-6.0f, -4.0f, -10.0f, 12.0f, 8.0f, 20.0f),
				class_5603.method_32090(0.0f, 14.0f, 0.0f));
		// 背部鬃毛脊
		body.method_32117("hump",
				class_5606.method_32108().method_32101(64, 40).method_32097(-5.0f, -8.0f, -6.0f, 10.0f, 4.0f, 12.0f),
				class_5603.method_32090(0.0f, 0.0f, 0.0f));

		// ===== 头部: 短宽圆头 + 下颚 + 长舌 + 眼睛 =====
		class_5610 head = modelPartData.method_32117("head",
				class_5606.method_32108().method_32101(44, 0).method_32097(-3.0f, -3.0f, -8.0f, 6.0f, 5.0f, 8.0f),
				class_5603.method_32090(0.0f, 12.0f, -10.0f));
		// 下颚
		head.method_32117("jaw",
				class_5606.method_32108().method_32101(44, 13).method_32097(-2.5f, 0.0f, -7.0f, 5.0f, 2.0f, 7.0f),
				class_5603.method_32090(0.0f, 2.0f, -1.0f));
		// 长舌 — 平时隐藏, 攻击时拉长
		head.method_32117("tongue",
				class_5606.method_32108().method_32101(74, 60).method_32097(-1.5f, -0.5f, -24.0f, 3.0f, 2.0f, 24.0f),
				class_5603.method_32090(0.0f, 1.5f, -2.0f));
		// 左眼 — 像变色龙一样凸出在头侧面
		head.method_32117("left_eye",
				class_5606.method_32108().method_32101(44, 28).method_32097(0.0f, -1.0f, -1.0f, 2.0f, 2.0f, 2.0f),
				class_5603.method_32090(3.0f, -1.0f, -4.0f));
		// 右眼 — 像变色龙一样凸出在头侧面 (镜像贴图)
		head.method_32117("right_eye",
				class_5606.method_32108().method_32101(44, 28).method_32100(-2.0f, -1.0f, -1.0f, 2.0f, 2.0f, 2.0f, true),
				class_5603.method_32090(-3.0f, -1.0f, -4.0f));

		// ===== 四条腿: 粗壮短腿 =====
		modelPartData.method_32117("front_left_leg",
				class_5606.method_32108().method_32101(0, 34).method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 6.0f, 4.0f),
				class_5603.method_32090(6.0f, 18.0f, -7.0f));
		modelPartData.method_32117("front_right_leg",
				class_5606.method_32108().method_32101(16, 34).method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 6.0f, 4.0f),
				class_5603.method_32090(-6.0f, 18.0f, -7.0f));
		// Back legs are 5 wide against 4 for the front.
		modelPartData.method_32117("back_left_leg",
				class_5606.method_32108().method_32101(32, 34).method_32097(-2.5f, 0.0f, -2.5f, 5.0f, 6.0f, 5.0f),
				class_5603.method_32090(6.0f, 18.0f, 7.0f));
		modelPartData.method_32117("back_right_leg",
				class_5606.method_32108().method_32101(52, 34).method_32097(-2.5f, 0.0f, -2.5f, 5.0f, 6.0f, 5.0f),
				class_5603.method_32090(-6.0f, 18.0f, 7.0f));

		// ===== 长尾: 5节, 逐渐变细 =====
		class_5610 tail1 = modelPartData.method_32117("tail1",
				class_5606.method_32108().method_32101(0, 48).method_32097(-2.5f, -2.0f, 0.0f, 5.0f, 5.0f, 6.0f),
				class_5603.method_32090(0.0f, 13.0f, 10.0f));
		// 接着 4 节尾巴（每节微微递减并向下卷曲，形成长细尾）
		class_5610 tail2 = tail1.method_32117("tail2",
				class_5606.method_32108().method_32101(0, 60).method_32097(-2.0f, -1.5f, 0.0f, 4.0f, 4.0f, 6.0f),
				class_5603.method_32091(0.0f, 0.0f, 5.5f, 0.5f, 0.0f, 0.0f));
		// Segments 2 to 5 are built with a downward pitch of 0.5, 0.8, 1.0 and 1.2 radians, which
		// add up along the chain to form the curl. Each pivot z (5.5, 5.5, 4.5, 3.5) lies just
		// short of its parent's length (6, 6, 5, 4), so the joints overlap.
		class_5610 tail3 = tail2.method_32117("tail3",
				class_5606.method_32108().method_32101(0, 72).method_32097(-1.5f, -1.5f, 0.0f, 3.0f, 3.0f, 5.0f),
				class_5603.method_32091(0.0f, 0.0f, 5.5f, 0.8f, 0.0f, 0.0f));
		class_5610 tail4 = tail3.method_32117("tail4",
				class_5606.method_32108().method_32101(0, 82).method_32097(-1.0f, -1.0f, 0.0f, 2.0f, 2.0f, 4.0f),
				class_5603.method_32091(0.0f, 0.0f, 4.5f, 1.0f, 0.0f, 0.0f));
		tail4.method_32117("tail5",
				class_5606.method_32108().method_32101(0, 90).method_32097(-0.5f, -0.5f, 0.0f, 1.0f, 1.0f, 3.0f),
				class_5603.method_32091(0.0f, 0.0f, 3.5f, 1.2f, 0.0f, 0.0f));

		// UV offsets above, such as the tongue's at (74, 60), must fit this 128 by 128 texture.
		return class_5607.method_32110(modelData, 128, 128);
	}

	@Override
	public void method_2819(TamedChameleonEntity entity, float limbAngle, float limbDistance, float animationProgress,
						  float headYaw, float headPitch) {
		// Head pitch adds a slow bob of up to 0.03 radians to the converted look angle.
		this.head.field_3675 = headYaw * 0.017453292f;
		this.head.field_3654 = headPitch * 0.017453292f + class_3532.method_15374(animationProgress * 0.08f) * 0.03f;

		// Each eye mixes sine and cosine at its own rate, so the two roam on their own, up to 0.5
		// radians in yaw and 0.3 in pitch.
		this.leftEye.field_3675 = class_3532.method_15374(animationProgress * 0.15f) * 0.5f;
		this.leftEye.field_3654 = class_3532.method_15362(animationProgress * 0.2f) * 0.3f;
		this.rightEye.field_3675 = class_3532.method_15362(animationProgress * 0.12f) * 0.5f;
		this.rightEye.field_3654 = class_3532.method_15374(animationProgress * 0.18f) * 0.3f;

		// 舌头攻击动画 — 从待机姿态渐变到射出再收回
		if (entity.tongueTicks > 0) {
			// tongueTicks counts down, so progress rises: 20 gives 0, 10 gives 0.5, 1 gives 0.95.
			// Any value of 20 or more gives 0 or less and falls to the last branch.
			float attackProgress = 1.0f - entity.tongueTicks / 20.0f;
			this.jaw.field_3654 = 0.6f;
			this.tongue.field_3665 = true;
			// 舌头延长动画：0-60% 伸出, 60-100% 收回
			if (attackProgress > 0.0f && attackProgress <= 0.6f) {
				// Scaling by 1/0.6 maps the first 60% to 0 through 1. Example: tongueTicks 14
				// gives progress 0.3, outProgress 0.5 and a z scale of 0.75, so 18 units of
				// tongue; the scale peaks at 1.5, which is 36 units.
				float outProgress = attackProgress * 1.6666666f;
				// 舌头从 0 缩放到 1.5 倍
				this.tongue.field_37940 = Math.max(0.01f, outProgress * 1.5f);
			} else if (attackProgress > 0.6f && attackProgress <= 1.0f) {
				// Example: tongueTicks 4 gives progress 0.8, retractProgress 0.5 and a scale of
				// 0.75, shrinking toward the 0.01 floor.
				float retractProgress = (attackProgress - 0.6f) * 2.5f;
				this.tongue.field_37940 = Math.max(0.01f, 1.5f - retractProgress * 1.5f);
			} else {
				// The z scale never drops below 0.01 in any branch.
				this.tongue.field_37940 = 0.01f;
			}
			// 舌头跟随头部位置（缩放后应朝前方延伸）
			this.tongue.field_3655 = -2.0f;
		} else {
			// The max clamps the negative half of the sine, so at idle the jaw opens between 0 and
			// 0.12 radians and stays shut for half of each cycle.
			this.jaw.field_3654 = Math.max(0.0f, class_3532.method_15374(animationProgress * 0.08f) * 0.12f);
			// 收回舌头 — 缩到不可见
			this.tongue.field_3655 = -2.0f;
			this.tongue.field_37940 = 0.01f;
			this.tongue.field_3665 = false;
		}

		// Same diagonal swing as a walking quadruped: 1.4 radians at limbAngle 0 and limbDistance
		// 1.
		float legSwing = class_3532.method_15362(limbAngle * 0.6662f) * 1.4f * limbDistance;
		this.frontLeftLeg.field_3654 = legSwing;
		this.frontRightLeg.field_3654 = -legSwing;
		this.backLeftLeg.field_3654 = -legSwing;
		this.backRightLeg.field_3654 = legSwing;

		// 长尾摆动
		float tailSway = class_3532.method_15374(animationProgress * 0.08f) * 0.15f;
		// The uncoil term varies by up to 0.1 radians around the build-time base pitches of 0.8,
		// 1.0 and 1.2, with larger factors toward the tip. tail2 keeps its built 0.5 pitch because
		// only its yaw is set.
		float uncoil = class_3532.method_15362(animationProgress * 0.05f) * 0.1f;
		this.tail1.field_3675 = tailSway;
		this.tail2.field_3675 = tailSway * 1.2f;
		this.tail3.field_3654 = 0.8f + uncoil;
		this.tail4.field_3654 = 1.0f + uncoil * 1.2f;
		this.tail5.field_3654 = 1.2f + uncoil * 1.5f;

		// This runs after the leg swing, so its fixed pitches replace the walk values, the body
		// tilts back 0.3 radians, and tail sway drops to 30%.
		if (entity.method_6172()) {
			this.body.field_3654 = -0.3f;
			this.frontLeftLeg.field_3654 = -0.6f;
			this.frontRightLeg.field_3654 = -0.6f;
			this.backLeftLeg.field_3654 = -1.0f;
			this.backRightLeg.field_3654 = -1.0f;
			this.tail1.field_3675 = tailSway * 0.3f;
			this.tail2.field_3675 = tailSway * 0.3f;
		} else {
			this.body.field_3654 = class_3532.method_15374(animationProgress * 0.05f) * 0.02f;
		}
		// Body yaw is reset every frame, so no earlier value carries over.
		this.body.field_3675 = 0.0f;
	}

	/**
	 * Jaw, tongue, eyes, hump and tail segments 2 to 5 are drawn through their parents, so only
	 * root-level parts are listed.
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
