/*
 * Every tenth call while the entity passes m_6084_, this picks a multiplier from how its current
 * attack target's health compares with its own and stores it as the double MBATAGAA in the
 * entity's persistent data. The call counter MBATAGAATICK and the flag MBATAGTF are kept in that
 * same persistent data, so state is per entity and carries over between calls. Each sweep lists
 * the entities in a box around the caller and keeps only the one that is the Mob's target.
 * Creative and spectator players and MechMonstrosityEntity are skipped. The difference in health
 * fractions is then mapped to a banded value, which is bounded.
 */
package net.telbemex.judica.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.telbemex.judica.entity.MechMonstrosityEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MBATAGProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing, so the counter is not advanced either.
		if (entity == null)
			return;
		// While m_6084_ is false, nothing runs, not even the counter, so the ten-call cadence
		// pauses and resumes where it stopped.
		if (entity.m_6084_()) {
			// A missing key reads as 0, so the counter starts at 0. The increment at the end of
			// the method still runs after the reset below, so the first sweep happens on the 11th
			// call and every 10th call after that.
			if (entity.getPersistentData().m_128459_("MBATAGAATICK") >= 10) {
				entity.getPersistentData().m_128347_("MBATAGAATICK", 0);
				// Re-arms the flag for this sweep. The first qualifying entity clears it, so at
				// most one entity writes MBATAGAA per sweep.
				entity.getPersistentData().m_128379_("MBATAGTF", (true));
				{
					// The search is centred at 60% of the entity's height above its feet.
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.6, entity.m_20189_());
					// The box reaches 50 blocks each way from the centre, a 100-block cube.
					// Results are sorted nearest first by squared distance, so the closest match
					// is the one that uses up the flag.
					List<Entity> _entfound = world
							.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream()
							.sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// An entity qualifies only if it is exactly the Mob's current target. A
						// caller that is not a Mob compares null with a listed entity and never
						// matches, so only Mobs change MBATAGAA. Non-players pass directly, and
						// players pass only when neither game-mode check reports creative or
						// spectator.
						if ((((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null) == entityiterator)
								&& (!(entityiterator instanceof ServerPlayer) && !(entityiterator instanceof Player)
										|| (!new Object() {
											// A server player's game mode is read from its own
											// game-mode holder. A player on a client-side level is
											// looked up in the client connection by its profile
											// id.
											public boolean checkGamemode(Entity _ent) {
												if (_ent instanceof ServerPlayer _serverPlayer)
													return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
												else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
													// The connection entry is fetched twice. The first
													// fetch only guards against a missing entry, which
													// counts as not creative, before the game mode is
													// read.
													return Minecraft.m_91087_().m_91403_()
															.m_104949_(_player.m_36316_().getId()) != null
															&& Minecraft.m_91087_().m_91403_()
																	.m_104949_(_player.m_36316_().getId())
																	.m_105325_() == GameType.CREATIVE;
												}
												// Any other entity, including a plain Player on a
												// server-side level, counts as not creative.
												return false;
											}
										}.checkGamemode(entityiterator))
												&& (!new Object() {
													// Same two-way lookup as the creative check, but it
													// tests for spectator mode.
													public boolean checkGamemode(Entity _ent) {
														if (_ent instanceof ServerPlayer _serverPlayer)
															return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
														else if (_ent.f_19853_.m_5776_()
																&& _ent instanceof Player _player) {
															return Minecraft.m_91087_().m_91403_()
																	.m_104949_(_player.m_36316_().getId()) != null
																	&& Minecraft.m_91087_().m_91403_()
																			.m_104949_(_player.m_36316_().getId())
																			.m_105325_() == GameType.SPECTATOR;
														}
														return false;
													}
												}.checkGamemode(entityiterator)))) {
							// The caller is known to be a Mob here, and a Mob is a LivingEntity,
							// so the -1 fallbacks in the health reads below never apply to either
							// side.
							if (!(entityiterator instanceof MechMonstrosityEntity) && entityiterator instanceof LivingEntity
									&& (entity.getPersistentData().m_128471_("MBATAGTF"))) {
								// Cleared before the bands are computed, so any later entity in
								// this sweep skips this block.
								entity.getPersistentData().m_128379_("MBATAGTF", (false));
								// scale by how far the target's health fraction lies above this entity's
								if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) > 0
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) <= 0.1) {
									// Let d be the target's health divided by its max health,
									// minus the same fraction for this entity. Every test in the
									// chain recomputes d, and the positive bands are closed at the
									// top: (0,0.1] gives 1, and each later branch covers the next
									// slice up to 0.9. Example: target 75/100 and self 50/100 give
									// d = 0.25, which lands in (0.2,0.3] and stores 1.3.
									entity.getPersistentData().m_128347_("MBATAGAA", 1);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) > 0.1
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) <= 0.2) {
									entity.getPersistentData().m_128347_("MBATAGAA", 1.2);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) > 0.2
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) <= 0.3) {
									entity.getPersistentData().m_128347_("MBATAGAA", 1.3);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) > 0.3
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) <= 0.4) {
									entity.getPersistentData().m_128347_("MBATAGAA", 1.4);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) > 0.4
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) <= 0.5) {
									entity.getPersistentData().m_128347_("MBATAGAA", 1.7);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) > 0.5
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) <= 0.6) {
									entity.getPersistentData().m_128347_("MBATAGAA", 2);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) > 0.6
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) <= 0.8) {
									// This band, (0.6,0.8], is twice as wide as the others and
									// repeats the value 2. A d above 0.9 matches no branch here or
									// in the next chain.
									entity.getPersistentData().m_128347_("MBATAGAA", 2);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) > 0.8
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) <= 0.9) {
									entity.getPersistentData().m_128347_("MBATAGAA", 3);
								}
								// The negative bands are closed at the bottom: [-0.1,0) gives 0.9,
								// and each later branch covers the next slice down to -0.8. The
								// positive and negative ranges never overlap, so at most one
								// branch of the two chains writes. A d of exactly 0 or below -0.8
								// matches nothing.
								if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) < 0
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) >= -0.1) {
									entity.getPersistentData().m_128347_("MBATAGAA", 0.9);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) < -0.1
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) >= -0.2) {
									entity.getPersistentData().m_128347_("MBATAGAA", 0.8);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) < -0.2
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) >= -0.3) {
									entity.getPersistentData().m_128347_("MBATAGAA", 0.7);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) < -0.3
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) >= -0.4) {
									entity.getPersistentData().m_128347_("MBATAGAA", 0.6);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) < -0.4
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) >= -0.5) {
									// Example: target 50/100 with this entity at full health gives
									// d = -0.5. Because the lower end is inclusive, that lands
									// here and stores 0.45, not 0.3.
									entity.getPersistentData().m_128347_("MBATAGAA", 0.45);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) < -0.5
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) >= -0.6) {
									entity.getPersistentData().m_128347_("MBATAGAA", 0.3);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) < -0.6
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) >= -0.7) {
									entity.getPersistentData().m_128347_("MBATAGAA", 0.2);
								} else if (((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
										/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
										- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entity instanceof LivingEntity
														_entGetHealth ? _entGetHealth.m_21233_() : -1)) < -0.7
										&& ((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
												/ (entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21233_() : -1)
												- (entity instanceof LivingEntity _entGetHealth ? _entGetHealth.m_21223_() : -1)
														/ (entity instanceof LivingEntity
																_entGetHealth ? _entGetHealth.m_21233_() : -1)) >= -0.8) {
									// Example: target 25/100 with this entity at full health gives
									// d = -0.75, which falls in [-0.8,-0.7).
									entity.getPersistentData().m_128347_("MBATAGAA", 0.1);
								}
								// A value never set (equal fractions and nothing stored) becomes 1.
								// The result is then clamped to [0.2, 2.5], so the 0.1 band is
								// stored as 0.2 and the 3 band as 2.5.
								if (entity.getPersistentData().m_128459_("MBATAGAA") == 0) {
									entity.getPersistentData().m_128347_("MBATAGAA", 1);
								}
								// These bounds run after the zero check, so the 1 set there is
								// already in range. Every value from 0.2 to 2.5 passes through
								// unchanged.
								if (entity.getPersistentData().m_128459_("MBATAGAA") < 0.2) {
									entity.getPersistentData().m_128347_("MBATAGAA", 0.2);
								}
								if (entity.getPersistentData().m_128459_("MBATAGAA") > 2.5) {
									entity.getPersistentData().m_128347_("MBATAGAA", 2.5);
								}
							}
						}
					}
				}
			}
			// This runs on every live call, including the one that just reset the counter, so
			// right after a sweep the counter holds 1 rather than 0.
			entity.getPersistentData().m_128347_("MBATAGAATICK", (entity.getPersistentData().m_128459_("MBATAGAATICK") + 1));
		}
	}
}
