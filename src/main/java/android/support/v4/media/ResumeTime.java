package android.support.v4.media;

import com.quabevia.data.model.media.Resume;

/**
 * The app's resume-time arithmetic.
 */
public final class ResumeTime {
    private ResumeTime() {
    }

    /** Time left to watch: the duration minus the saved position. */
    public static int remaining(Resume resume, int duration) {
        return duration - resume.getPosition();
    }
}
