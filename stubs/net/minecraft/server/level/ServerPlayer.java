// Stand-in of Minecraft 1.19.2 (the host): a connected player on the server, with its game mode and connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

	public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
		// Vanilla sets the connection at login, not in the constructor.
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
	}

	@Override
	public boolean isCreative() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return f_8941_.m_9290_() == GameType.SPECTATOR;
	}
}
