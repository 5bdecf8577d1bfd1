package app.vpn;

/**
 * VPN status injected into the player; created once per component.
 */
public final class VpnStatus {
}
