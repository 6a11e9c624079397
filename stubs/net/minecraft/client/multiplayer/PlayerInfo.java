// Stand-in of Minecraft 1.19.2 (the host): one tab-list entry as the client knows it.
package net.minecraft.client.multiplayer;

import javax.annotation.Nullable;
import net.minecraft.world.level.GameType;

public class PlayerInfo {
	@Nullable
	private final GameType gameMode;

	public PlayerInfo(@Nullable GameType gameMode) {
		this.gameMode = gameMode;
	}

	/** getGameMode */
	@Nullable
	public GameType m_105325_() {
		return gameMode;
	}
}
