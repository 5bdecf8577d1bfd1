package app.player;

/**
 * The player's state controller, one per component, injected into the player and returned by its
 * getPlayerInfo(). Its state and controls (player map §2.4) belong to the player part.
 */
public class PlayerInfo {
}
