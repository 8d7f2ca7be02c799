/*
 * Stand-in for AndroidX Data Binding's DataBinderMapper (served only as an AAR): a module's mapper
 * names the mappers of the modules it depends on.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
