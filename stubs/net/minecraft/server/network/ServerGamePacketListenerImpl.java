// Stand-in of Minecraft 1.19.2 (the host): a player's connection; a teleport moves the player and is counted.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	private int teleports;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		teleports++;
		player.m_7678_(x, y, z, yRot, xRot);
	}

	public int getTeleports() {
		return teleports;
	}
}
