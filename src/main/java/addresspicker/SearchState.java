package addresspicker;

/** A combined search's query and results, as the address picker keeps them. */
public class SearchState {
    public String query;
    public Object results;
}
