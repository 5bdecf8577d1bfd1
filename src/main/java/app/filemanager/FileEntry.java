package app.filemanager;

/** One row of the file manager: a directory (type 0, ".." for the parent) or a file (type 1). */
public final class FileEntry {
    public static final int TYPE_DIRECTORY = 0;
    public static final int TYPE_FILE = 1;

    public final String name;
    public final int type;

    public FileEntry(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
