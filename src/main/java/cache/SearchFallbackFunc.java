package cache;

import com.zalsalia.rider.autocomplete.AutocompletePresenter;
import com.zalsalia.rider.autocomplete.SearchQueryFunc;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/** A search that still fails shows no results rather than ending the search box's stream. */
public class SearchFallbackFunc implements Func1<Throwable, Observable<List>> {
    public final SearchQueryFunc query;

    public SearchFallbackFunc(SearchQueryFunc query) {
        this.query = query;
    }

    @Override
    public Observable<List> call(Throwable error) {
        return Observable.just((List) AutocompletePresenter.EMPTY_RESULTS);
    }
}
