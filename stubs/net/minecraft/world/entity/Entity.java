// Stand-in of Minecraft 1.19.2 (the host): an entity's position, rotation, motion and plain physics (moved by its
// delta movement each tick, stopped by non-air blocks, pulled down unless it has no gravity).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	public enum RemovalReason {
		KILLED, DISCARDED
	}

	private static int nextId;
	private final int id = ++nextId;
	private final EntityType<?> type;
	public Level f_19853_;
	public int f_19802_;
	public boolean f_19811_;
	public float f_19793_ = 0.6F;
	public float f_19859_;
	public float f_19860_;
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private Vec3 stuckSpeedMultiplier = Vec3.ZERO;
	private boolean onGround;
	private boolean noGravity;
	private RemovalReason removalReason;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
	}

	public int getId() {
		return id;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public boolean m_6084_() {
		return !m_213877_();
	}

	public final boolean m_213877_() {
		return removalReason != null;
	}

	public final void m_146870_() {
		remove(RemovalReason.DISCARDED);
	}

	public void remove(RemovalReason reason) {
		if (removalReason == null) {
			removalReason = reason;
			f_19853_.entityRemoved(this);
		}
	}

	public final double m_20185_() {
		return x;
	}

	public final double m_20186_() {
		return y;
	}

	public final double m_20189_() {
		return z;
	}

	public BlockPos m_20183_() {
		return new BlockPos(x, y, z);
	}

	public final float m_20206_() {
		return type.getHeight();
	}

	public AABB getBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public void m_6021_(double x, double y, double z) {
		m_7678_(x, y, z, yRot, xRot);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	/** Head and body turn only on living entities. */
	public void m_5616_(float yHeadRot) {
	}

	public void m_5618_(float yBodyRot) {
	}

	/** The unit vector of the rotation: yaw 0 faces +Z, yaw -90 faces +X, pitch 90 faces down. */
	public Vec3 m_20154_() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public double m_20238_(Vec3 point) {
		double dx = x - point.f_82479_, dy = y - point.f_82480_, dz = z - point.f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_20096_() {
		return onGround;
	}

	/** Nothing burns in the stand-in. */
	public void m_20095_() {
	}

	/** Nothing rides in the stand-in, so there is nothing to dismount. */
	public void m_8127_() {
	}

	/** Scales the next move, as cobweb does; the motion is dropped after that move. */
	public void m_7601_(BlockState state, Vec3 speedMultiplier) {
		this.stuckSpeedMultiplier = speedMultiplier;
	}

	/** A plain entity takes no damage. */
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	/**
	 * In vanilla a plain entity's tick only runs baseTick; this stub also moves every entity
	 * through aiStep.
	 */
	public void m_8119_() {
		m_6075_();
		aiStep();
	}

	public void m_6075_() {
	}

	/** Moves by the delta movement, then applies gravity and drag to it. */
	protected void aiStep() {
		move(deltaMovement);
		double friction = onGround ? 0.546 : 0.91;
		deltaMovement = new Vec3(deltaMovement.f_82479_ * friction, (deltaMovement.f_82480_ - (noGravity ? 0 : 0.08)) * 0.98,
				deltaMovement.f_82481_ * friction);
	}

	public void move(Vec3 movement) {
		if (stuckSpeedMultiplier != Vec3.ZERO) {
			movement = new Vec3(movement.f_82479_ * stuckSpeedMultiplier.f_82479_, movement.f_82480_ * stuckSpeedMultiplier.f_82480_,
					movement.f_82481_ * stuckSpeedMultiplier.f_82481_);
			stuckSpeedMultiplier = Vec3.ZERO;
			deltaMovement = Vec3.ZERO;
		}
		// Axes are resolved y, then x, then z, with no step-up; vanilla resolves the larger of x
		// and z first and lets entities step onto low ledges.
		AABB box = getBoundingBox();
		double dy = collide(box, 1, movement.f_82480_);
		box = box.move(0, dy, 0);
		double dx = collide(box, 0, movement.f_82479_);
		box = box.move(dx, 0, 0);
		double dz = collide(box, 2, movement.f_82481_);
		m_6034_(x + dx, y + dy, z + dz);
		onGround = dy != movement.f_82480_ && movement.f_82480_ < 0;
		deltaMovement = new Vec3(dx != movement.f_82479_ ? 0 : deltaMovement.f_82479_, dy != movement.f_82480_ ? 0 : deltaMovement.f_82480_,
				dz != movement.f_82481_ ? 0 : deltaMovement.f_82481_);
	}

	/** How far the box can go along the axis (0 x, 1 y, 2 z) before it meets a non-air block. */
	private double collide(AABB box, int axis, double distance) {
		if (distance == 0)
			return 0;
		AABB swept = box.move(axis == 0 ? distance : 0, axis == 1 ? distance : 0, axis == 2 ? distance : 0);
		double[] min = {Math.min(box.minX, swept.minX), Math.min(box.minY, swept.minY), Math.min(box.minZ, swept.minZ)};
		double[] max = {Math.max(box.maxX, swept.maxX), Math.max(box.maxY, swept.maxY), Math.max(box.maxZ, swept.maxZ)};
		double[] lo = {box.minX, box.minY, box.minZ};
		double[] hi = {box.maxX, box.maxY, box.maxZ};
		// Every non-air block counts as a full cube here, whereas vanilla collides with each
		// block's own shape, so slabs, fences and even water block as whole cells.
		for (int bx = (int) Math.floor(min[0]); bx < max[0]; bx++)
			for (int by = (int) Math.floor(min[1]); by < max[1]; by++)
				for (int bz = (int) Math.floor(min[2]); bz < max[2]; bz++) {
					if (f_19853_.m_8055_(new BlockPos(bx, by, bz)).m_60734_() == Blocks.f_50016_)
						continue;
					int[] cell = {bx, by, bz};
					boolean overlaps = true;
					for (int other = 0; other < 3; other++)
						if (other != axis && (cell[other] >= hi[other] || cell[other] + 1 <= lo[other]))
							overlaps = false;
					if (!overlaps)
						continue;
					if (distance > 0 && cell[axis] >= hi[axis] - 1e-7)
						distance = Math.min(distance, cell[axis] - hi[axis]);
					else if (distance < 0 && cell[axis] + 1 <= lo[axis] + 1e-7)
						distance = Math.max(distance, cell[axis] + 1 - lo[axis]);
				}
		return distance;
	}

	/**
	 * Vanilla prints the class, name, id, level and position; this stub prints the type and the
	 * number, as minecraft:arrow#3.
	 */
	@Override
	public String toString() {
		return type + "#" + id;
	}
}
