package app.dialogs;

/**
 * What the download manager's alert dialogs report to the screen that showed them: which dialog
 * (its fragment tag) and what happened. Screens act only on the events whose tag is theirs.
 */
public interface AlertDialogEvents {
    public enum EventType {
        POSITIVE_BUTTON_CLICKED,
        NEGATIVE_BUTTON_CLICKED,
        NEUTRAL_BUTTON_CLICKED,
        DIALOG_SHOWN
    }

    public static final class Event {
        public final String tag;
        /** The same tag, under the name the download list reads it. */
        public final String dialogTag;
        public final EventType type;

        public Event(String tag, EventType type) {
            this.tag = tag;
            this.dialogTag = tag;
            this.type = type;
        }
    }
}
