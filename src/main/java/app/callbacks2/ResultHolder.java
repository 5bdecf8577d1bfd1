package app.callbacks2;

/**
 * Mutable holder whose public handle field carries a Queries.Query for other code to read.
 */
public final class ResultHolder implements i4.ResultSink {
    public Queries.Query handle;
}
