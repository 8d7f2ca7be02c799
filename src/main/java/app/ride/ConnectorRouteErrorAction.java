package app.ride;

/** The walk to the pick-up that cannot be had is only logged. */
public class ConnectorRouteErrorAction extends DropoffRouteErrorAction {
    public ConnectorRouteErrorAction(TripListPresenter presenter) {
        super(presenter);
    }
}
