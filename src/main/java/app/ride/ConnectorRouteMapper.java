package app.ride;

/** The walk from the start to the pick-up, as map points. */
public class ConnectorRouteMapper extends DropoffRouteMapper {
    public ConnectorRouteMapper(TripListPresenter presenter) {
        super(presenter);
    }
}
