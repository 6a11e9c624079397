// Stand-in of Minecraft 1.19.2 (the host): a flat world (stone below y = 0, air above, unless a block is set), its
// entities, and a record of the sounds played, hurts and entities added and removed, for a run to print and a test
// to read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public record PlayedSound(SoundEvent sound, BlockPos pos, SoundSource source, float volume, float pitch) {
	}

	public record Hurt(LivingEntity entity, DamageSource source, float amount, float healthAfter) {
	}

	public final boolean f_46443_;
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<Hurt> hurts = new ArrayList<>();
	public final List<Entity> added = new ArrayList<>();
	public final List<Entity> removed = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	protected Level(boolean isClientSide) {
		this.f_46443_ = isClientSide;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		return (pos.getY() < 0 ? Blocks.STONE : Blocks.f_50016_).m_49966_();
	}

	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	@Override
	public FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).getFluidState();
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (!entity.m_213877_() && type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	@Override
	public boolean m_7967_(Entity entity) {
		// Refuses the same object twice; the game's server level refuses a second entity with the
		// same UUID.
		if (entity.m_213877_() || entities.contains(entity))
			return false;
		entity.f_19853_ = this;
		entities.add(entity);
		added.add(entity);
		return true;
	}

	/** Plays the sound to everyone near; a sound that is not registered is an error, as in the game. */
	@Override
	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(Objects.requireNonNull(sound, "sound"), pos, source, volume, pitch));
	}

	/** Plays a sound on this client only; a server plays nothing. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (f_46443_)
			sounds.add(new PlayedSound(Objects.requireNonNull(sound, "sound"), new BlockPos(x, y, z), source, volume, pitch));
	}

	public void entityRemoved(Entity entity) {
		removed.add(entity);
	}

	public void entityHurt(LivingEntity entity, DamageSource source, float amount) {
		hurts.add(new Hurt(entity, source, amount, entity.m_21223_()));
	}
}
