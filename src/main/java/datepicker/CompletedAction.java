/*
 * Rx callback that, when invoked, writes "onCompleted()" to the presenter's logger under the
 * presenter's tag; it takes no arguments and changes no state.
 */
package datepicker;

public final class CompletedAction implements rx.functions.Action0
{
    public final DateTimePresenterImpl owner;

    public CompletedAction(final DateTimePresenterImpl owner) {
        this.owner = owner;
    }

    public final void call() {
        final DateTimePresenterImpl owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)owner, "this$0");
        owner.getLogger().log(owner.getTag(), "onCompleted()");
    }
}
