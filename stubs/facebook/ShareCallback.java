/* Stand-in for the Facebook SDK's share callback (a social service, not rebuilt). */
package facebook;

public interface ShareCallback<T> {
    void onCancel();

    void onError(ShareException error);
}
