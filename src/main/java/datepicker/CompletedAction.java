package datepicker;

public final class CompletedAction implements lo.a_2
{
    public final DateTimePresenterImpl owner;

    public CompletedAction(final DateTimePresenterImpl owner) {
        this.owner = owner;
    }

    /**
     * Completion callback that only logs a debug line under the presenter's tag.
     */
    public final void call() {
        final DateTimePresenterImpl owner = this.owner;
        o5.r_2.g((Object)owner, "this$0");
        owner.logger.debug(owner.tag, "onCompleted()");
    }
}
