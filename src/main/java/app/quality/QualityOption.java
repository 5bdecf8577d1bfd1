package app.quality;

/**
 * One quality an extractor resolved for a link: the address to play and the quality's name
 * ("Normal", "Auto", "720p", ...).
 */
public final class QualityOption {
    public String url;
    public String quality;
}
