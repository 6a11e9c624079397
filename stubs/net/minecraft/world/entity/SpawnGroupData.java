// Stand-in of Minecraft 1.19.2 (the host): data shared by a group spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
