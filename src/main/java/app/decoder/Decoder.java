package app.decoder;

/**
 * Decoder held by the main media repository (CompositeState.decoder); created once per component.
 */
public final class Decoder {
}
