package search;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Carries the search box's queries to whoever searches: each publish() is one query, in order.
 */
public final class SearchQueryPublisher {
    private final PublishSubject<String> queries = PublishSubject.create();

    public void publish(String query) {
        queries.onNext(query);
    }

    /** The published queries, from the moment of subscription. */
    public Observable<String> queries() {
        return queries;
    }
}
