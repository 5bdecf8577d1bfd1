/*
 * Mutable holder for one Queries.Query, which TaskDispatcher's kind 0 reads and closes.
 */
package app.callbacks2;

public final class QueryHolder implements i4.QuerySource {
    public Queries.Query query;
}
