package errors;

/**
 * Thrown when a downloaded file can't be read or unpacked by the code it was handed to.
 */
public class FileProcessingException extends Exception {

    public FileProcessingException(String message) {
        super(message);
    }

    public FileProcessingException(Throwable cause) {
        super(cause);
    }
}
