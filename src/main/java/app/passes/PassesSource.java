/*
 * Base for a passes source whose model field depends on the constructor used. Built from a
 * PassesHost, model is a TaggedValue wrapping a journey list; built with a tag, it is a request
 * client; built from a set, it is a CriticalHeaderParamsDeferral. refreshJourneys and hasJourneys
 * cast model to TaggedValue, and execute casts it to BaseRequestClient, so each method works only
 * with the matching constructor.
 */
package app.passes;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.passes.PassesGroup;

import input.RequestInput;

import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;

import requests.BaseRequestClient;
import requests.Request;
import requests.RequestClient;
import requests.RequestHandler;
import requests.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class PassesSource implements RequestHandler {

    public Object name;
    public Object model;

    //use this constructor for the passes group
    public PassesSource(PassesHost passesHost) {
        // The host goes into name. The TaggedValue gets a new empty list as its value, so
        // hasJourneys returns false until refreshJourneys adds to it.
        this.name = passesHost;
        ArrayList<Journey> journeys = new ArrayList<>();
        TaggedValue taggedValue = new TaggedValue(0, (android.support.v4.media.c_2) null);
        this.model = taggedValue;
        taggedValue.value = journeys;
    }
    public PassesSource(RequestClient model, String tag) {
        this.model = model;
        this.name = tag;
    }


    @Override
    public Response execute(RequestInput data) {
        Request req = buildRequest(data);
        return ((BaseRequestClient) model).send(req);
    }

    /** The request the handler side sends for the input: the input's data as its body. */
    public Request buildRequest(RequestInput data) {
        return new Request(data.data);
    }

    public abstract PassesGroup getPassesGroup();

    public void refreshJourneys(List<Journey> newJourneys) {
        TaggedValue taggedValue = (TaggedValue) this.model;
        if ((List) taggedValue.value != null && newJourneys != null) {
            //update passes
            for (Journey journey : newJourneys) {
                List<Journey> current = (List<Journey>) taggedValue.value;
                // Removing and then appending moves an equal journey to the end as the new
                // instance. For example, [A, B] refreshed with [B', C], where B' equals B, becomes
                // [A, B', C]. Journeys missing from newJourneys stay in the list.
                current.remove(journey);
                current.add(journey);
            }
        }
    }

    public boolean hasJourneys() {
        List<Journey> current = (List<Journey>) ((TaggedValue) this.model).value;
        return (current!=null && !current.isEmpty());
    }
    public PassesSource(Set sgs) {
        this.model =  new CriticalHeaderParamsDeferral();
        // A null set is rejected; otherwise name holds an unmodifiable view of the set.
        if (sgs == null) {
            throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
        } else {
            this.name = Collections.unmodifiableSet(sgs);
        }
    }
}
