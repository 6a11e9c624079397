/*
 * Builds a fixed entity model from one part named "bone", with twenty-four child boxes, cube_r1 to
 * cube_r24, attached under it. createBodyLayer builds the mesh. The constructor then takes the
 * "bone" part out of the root it is given, using the same name, so the two strings must match.
 * m_6973_ leaves every part alone, and m_7695_ hands each draw call to bone. What appears on
 * screen is therefore exactly the geometry and poses fixed in createBodyLayer.
 */
package net.telbemex.judica.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelRocket<T extends Entity> extends EntityModel<T> {
	/**
	 * A single public constant, so every caller refers to this layer through one shared key made
	 * of the resource location and the name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("mechmonstrosity", "model_sdhdf"), "main");
	/**
	 * This is the only part the model keeps. Being final, it is set once in the constructor and
	 * every render goes through it.
	 */
	public final ModelPart bone;

	/**
	 * Precondition: root must hold a part registered as "bone", as createBodyLayer builds it. If
	 * the name differs in either place, the lookup cannot return the intended part.
	 */
	public ModelRocket(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}

	/**
	 * Each call builds a fresh mesh from scratch. No state is kept between calls, and the instance
	 * field bone is not used here.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// This is the top of the part tree. Only "bone" hangs from it directly, and each cube_rN
		// below is attached to bone, so they all sit relative to bone's pose at y -30.2017.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The stacked boxes line up end to end. In the first box call, -9.7983 + 11.0 = 1.2017,
		// which is the y where the second box starts. That box's 1.2017 + 5.0 = 6.2017 leaves a
		// gap of 1 before the third box at 7.2017.
		PartDefinition bone = partdefinition.m_171599_("bone",
				CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(-1.5F, -9.7983F, -1.5F, 3.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(0, 0)
						.m_171488_(-1.5F, 1.2017F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(12, 0)
						.m_171488_(-1.0F, 7.2017F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(12, 39)
						.m_171488_(-0.625F, -12.7983F, -0.625F, 1.25F, 1.0F, 1.25F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -30.2017F, 0.0F));

		// cube_r1 to cube_r8 share the pivot 0, 0.8318, 0 and reuse just two box shapes. They
		// differ only in the last three pose values. Some of them also wrap the box in an
		// m_171480_ … m_171555_(false) pair, which the others omit.
		bone.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(6, 30).m_171480_()
						.m_171488_(-0.5F, 0.4194F, -1.7598F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.8318F, 0.0F, 1.1778F, -0.0403F, 0.0167F));

		bone.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(12, 14).m_171480_()
						.m_171488_(-0.5F, -1.535F, 0.382F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.8318F, 0.0F, 0.4796F, -0.0403F, 0.0167F));

		bone.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(12, 14)
						.m_171488_(-0.5F, -1.535F, 0.382F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.8318F, 0.0F, -2.662F, -0.0403F, -3.1249F));

		bone.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(6, 30)
						.m_171488_(-0.5F, 0.4194F, -1.7598F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.8318F, 0.0F, -1.9638F, -0.0403F, -3.1249F));

		bone.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(12, 14).m_171480_()
						.m_171488_(-0.5F, -1.535F, 0.382F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.8318F, 0.0F, 0.8727F, 1.5272F, 0.3927F));

		bone.m_171599_("cube_r6",
				CubeListBuilder.m_171558_().m_171514_(6, 30).m_171480_()
						.m_171488_(-0.5F, 0.4194F, -1.7598F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.8318F, 0.0F, 1.5708F, 1.5272F, 0.3927F));

		bone.m_171599_("cube_r7",
				CubeListBuilder.m_171558_().m_171514_(6, 30)
						.m_171488_(-0.5F, 0.4194F, -1.7598F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.8318F, 0.0F, 1.5708F, -1.5272F, -0.3927F));

		bone.m_171599_("cube_r8",
				CubeListBuilder.m_171558_().m_171514_(12, 14)
						.m_171488_(-0.5F, -1.535F, 0.382F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.8318F, 0.0F, 0.8727F, -1.5272F, -0.3927F));

		// cube_r9 to cube_r16 all pivot at 0, 13.7269, 0 and alternate between two box sizes. The
		// box offsets come in pairs: -1.3186 with 0.0686, and -1.858 with 0.858.
		bone.m_171599_("cube_r9",
				CubeListBuilder.m_171558_().m_171514_(4, 35).m_171488_(-0.548F, -0.3632F, -1.3186F, 1.0F, 3.0F, 1.25F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 13.7269F, 0.0F, 1.5708F, -1.5272F, -2.4435F));

		bone.m_171599_("cube_r10",
				CubeListBuilder.m_171558_().m_171514_(0, 39)
						.m_171488_(-0.548F, -0.7111F, -1.858F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 13.7269F, 0.0F, 1.789F, -1.5272F, -2.4435F));

		bone.m_171599_("cube_r11",
				CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-0.548F, -0.3632F, 0.0686F, 1.0F, 3.0F, 1.25F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 13.7269F, 0.0F, 1.5708F, -1.5272F, -0.6981F));

		bone.m_171599_("cube_r12",
				CubeListBuilder.m_171558_().m_171514_(16, 35)
						.m_171488_(-0.548F, -0.7111F, 0.858F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 13.7269F, 0.0F, 1.3526F, -1.5272F, -0.6981F));

		bone.m_171599_("cube_r13",
				CubeListBuilder.m_171558_().m_171514_(22, 38).m_171488_(-0.548F, -0.3632F, -1.3186F, 1.0F, 3.0F, 1.25F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 13.7269F, 0.0F, -0.8722F, -0.0334F, -0.0281F));

		bone.m_171599_("cube_r14",
				CubeListBuilder.m_171558_().m_171514_(4, 39)
						.m_171488_(-0.548F, -0.7111F, -1.858F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 13.7269F, 0.0F, -0.654F, -0.0334F, -0.0281F));

		bone.m_171599_("cube_r15",
				CubeListBuilder.m_171558_().m_171514_(8, 35).m_171488_(-0.548F, -0.3632F, 0.0686F, 1.0F, 3.0F, 1.25F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 13.7269F, 0.0F, 0.8722F, 0.0334F, -0.0281F));

		bone.m_171599_("cube_r16",
				CubeListBuilder.m_171558_().m_171514_(8, 39)
						.m_171488_(-0.548F, -0.7111F, 0.858F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 13.7269F, 0.0F, 0.654F, 0.0334F, -0.0281F));

		// cube_r17 to cube_r20 pivot at y -10.3969. Their boxes mirror across x = 0. -1.2311 + 1.0
		// gives the span -1.2311 to -0.2311, while the 0.2311 boxes span 0.2311 to 1.2311.
		// cube_r17 and cube_r19 also flip the last pose value, 0.1745 against -0.1745.
		bone.m_171599_("cube_r17",
				CubeListBuilder.m_171558_().m_171514_(18, 20)
						.m_171488_(-1.2311F, -1.6289F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -10.3969F, 0.0F, 3.1416F, 0.0F, 0.1745F));

		bone.m_171599_("cube_r18",
				CubeListBuilder.m_171558_().m_171514_(12, 20)
						.m_171488_(0.2311F, -1.6289F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -10.3969F, 0.0F, -1.5708F, -1.3963F, -1.5708F));

		bone.m_171599_("cube_r19",
				CubeListBuilder.m_171558_().m_171514_(6, 20)
						.m_171488_(0.2311F, -1.6289F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -10.3969F, 0.0F, 3.1416F, 0.0F, -0.1745F));

		bone.m_171599_("cube_r20",
				CubeListBuilder.m_171558_().m_171514_(0, 20)
						.m_171488_(-1.2311F, -1.6289F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -10.3969F, 0.0F, 1.5708F, -1.3963F, 1.5708F));

		// cube_r21 and cube_r22 repeat the same mirrored pair of boxes at y 7.6031. The first and
		// last pose values change sign between them, and the middle value stays at 1.3963.
		bone.m_171599_("cube_r21",
				CubeListBuilder.m_171558_().m_171514_(6, 25)
						.m_171488_(0.2311F, -1.6289F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.6031F, 0.0F, 1.5708F, 1.3963F, 1.5708F));

		bone.m_171599_("cube_r22",
				CubeListBuilder.m_171558_().m_171514_(0, 25)
						.m_171488_(-1.2311F, -1.6289F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.6031F, 0.0F, -1.5708F, 1.3963F, -1.5708F));

		// cube_r23 and cube_r24 are also mirror images of each other. Their pivots sit at x
		// -0.7423 and 0.7423, and the last pose value changes sign (-0.1745 against 0.1745), on
		// identical centred boxes.
		bone.m_171599_("cube_r23",
				CubeListBuilder.m_171558_().m_171514_(12, 25)
						.m_171488_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.7423F, 7.6031F, 0.0F, 0.0F, 0.0F, -0.1745F));

		bone.m_171599_("cube_r24",
				CubeListBuilder.m_171558_().m_171514_(18, 25)
						.m_171488_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.7423F, 7.6031F, 0.0F, 0.0F, 0.0F, 0.1745F));

		return LayerDefinition.m_171565_(meshdefinition, 48, 48);
	}

	/**
	 * None of the entity, limb, age or head arguments are read. bone and its children keep the
	 * poses from createBodyLayer on every frame, whatever entity is passed.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// static model, no animation
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// All eight arguments are passed on unchanged, so the light, overlay and colour values
		// reach bone exactly as given. bone is the only part this model holds, so the children
		// built under it are reached only through this call.
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
