// Stand-in of Minecraft 1.19.2 (the host): a player's game mode on the server; survival to begin with.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public GameType m_9290_() {
		return gameModeForPlayer;
	}

	/**
	 * Vanilla also updates the player's abilities and returns whether the mode changed.
	 */
	public void changeGameModeForPlayer(GameType gameType) {
		this.gameModeForPlayer = gameType;
	}
}
