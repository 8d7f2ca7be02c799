package addresspicker;

import com.zalsalia.rider.addresspicker.AddressPickerItem;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import functions.ExecutorProvider;

public final class SearchResultsCallback implements Action1, ExecutorProvider {
    public final AddressPickerPresenter owner;
    public SearchResultsCallback(AddressPickerPresenter addressPickerPresenter) {
        this.owner = addressPickerPresenter;
    }
    /**
     * Groups the saved-location list by category into headed sections.
     */
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Map<AddressPickerItem.Header, List<AddressPickerItem.Address>> map = owner.groupByCategory(list);
        return new AddressPickerPresenter.SearchResult.Grouped(map);
    }
    /**
     * The argument is ignored, and each call only shows the loading indicator.
     */
    @Override
    public void call(Object obj) {
        owner.view.showLoading();
    }
}
