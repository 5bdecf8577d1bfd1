package quality;


/**
 * A quality a video can be fetched in: its label, the video and the key to fetch it with.
 */
public final class VideoQuality {

    public String quality;

    public String videoId;

    public String key;

    public VideoQuality(String quality, String videoId, String key) {
        this.quality = quality;
        this.videoId = videoId;
        this.key = key;
    }

    public String getQuality() {
        return quality;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getKey() {
        return key;
    }

}
